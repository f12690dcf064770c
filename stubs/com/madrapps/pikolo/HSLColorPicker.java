// Stand-in for the colour picker library's HSLColorPicker (com.madrapps.pikolo), which no registry
// here serves. It draws a hue ring at full saturation and half lightness; a touch or drag reports the
// colour of the ring at the finger's angle to the listener.
package com.madrapps.pikolo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;

public class HSLColorPicker extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SimpleColorSelectionListener listener;

    public HSLColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
    }

    public void setColorSelectionListener(SimpleColorSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient starts at three o'clock and turns clockwise, as the angle in onTouchEvent does.
        ring.setShader(new SweepGradient(w / 2f, h / 2f, HUES, null));
        ring.setStrokeWidth(Math.min(w, h) / 6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - ring.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            float hue = (float) ((angle + 360) % 360);
            if (listener != null) {
                listener.onColorSelected(Color.HSVToColor(new float[]{hue, 1f, 1f}));
            }
        }
        return true;
    }
}
