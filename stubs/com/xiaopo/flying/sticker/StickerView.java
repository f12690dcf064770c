// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no registry here serves: the
// canvas that draws its stickers over what lies behind it. A touch makes the sticker under it current
// and drags it; the current sticker shows the handles at its corners; a second tap on the same sticker
// within the double-tap timeout is a double tap.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends View {
    /**
     * Where addSticker puts a sticker: in the centre of the view, or centred at its top.
     */
    public static final int CENTER = 1;
    public static final int TOP = 2;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = Collections.emptyList();
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private boolean moved;
    private float downX;
    private float downY;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * A locked view draws no handles and moves nothing.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * A constrained view keeps each sticker's centre inside it.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, CENTER);
    }

    /**
     * The new sticker goes on top of the others and becomes the current one.
     */
    public void addSticker(Sticker sticker, int position) {
        float top = position == TOP ? 0 : (getHeight() - sticker.getHeight()) / 2f;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, top);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void remove(Sticker sticker) {
        if (stickers.remove(sticker)) {
            if (sticker == currentSticker) {
                currentSticker = null;
            }
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
            invalidate();
        }
    }

    /**
     * The stickers as an image, with no handles. The view is left with no current sticker, so it
     * draws no handles either until a sticker is touched again.
     */
    public Bitmap createBitmap() {
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        invalidate();
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            for (BitmapStickerIcon icon : icons) {
                PointF corner = corner(icon);
                icon.draw(canvas, corner.x, corner.y);
            }
        }
    }

    /**
     * Where the icon stands: its corner of the current sticker.
     */
    private PointF corner(BitmapStickerIcon icon) {
        float x = icon.gravity == BitmapStickerIcon.LEFT_TOP ? 0 : currentSticker.getWidth();
        float y = icon.gravity == BitmapStickerIcon.RIGHT_BOTOM ? currentSticker.getHeight() : 0;
        return currentSticker.mapPoint(currentSticker.matrix, x, y);
    }

    /**
     * Only one finger is tracked: ACTION_POINTER_DOWN and other multi-touch actions fall through
     * the switch. So two fingers neither zoom nor rotate the current sticker, unlike the library's
     * StickerView, where they do; here scaling and turning come only through
     * zoomAndRotateCurrentSticker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                currentIcon = iconAt(downX, downY);
                if (currentIcon == null) {
                    currentSticker = stickerAt(downX, downY);
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                    if (currentIcon == null && currentSticker == lastTapped
                            && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapped = null;
                        if (listener != null) {
                            listener.onStickerDoubleTapped(currentSticker);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null && moved) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        PointF centre = currentSticker.mapPoint(currentSticker.matrix,
                                currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
                        currentSticker.matrix.postTranslate(clamp(centre.x, getWidth()) - centre.x,
                                clamp(centre.y, getHeight()) - centre.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                    lastTapped = null;
                    break;
                }
                if (currentSticker != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                    }
                }
                lastTapped = moved ? null : currentSticker;
                lastTapTime = event.getEventTime();
                break;
        }
        invalidate();
        return true;
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (currentSticker != null) {
            for (BitmapStickerIcon icon : icons) {
                PointF corner = corner(icon);
                if (Math.hypot(x - corner.x, y - corner.y) <= icon.getRadius()) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Scales and turns the current sticker about its centre, as the finger has moved from where it
     * went down.
     */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        PointF centre = currentSticker.mapPoint(downMatrix, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        float scale = (float) (Math.hypot(event.getX() - centre.x, event.getY() - centre.y)
                / Math.hypot(downX - centre.x, downY - centre.y));
        double turn = Math.atan2(event.getY() - centre.y, event.getX() - centre.x)
                - Math.atan2(downY - centre.y, downX - centre.x);
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, centre.x, centre.y);
        currentSticker.matrix.postRotate((float) Math.toDegrees(turn), centre.x, centre.y);
    }

    void zoomFinished() {
        if (listener != null) {
            listener.onStickerZoomFinished(currentSticker);
        }
    }

    void flipCurrentSticker() {
        currentSticker.matrix.preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        if (listener != null) {
            listener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }
}
