// Stand-in for the sticker library (com.xiaopo.flying.sticker): a logo sticker of its drawable's size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        // Its own copy of the state, so the alpha and tint stay on this sticker.
        this.drawable = drawable.mutate();
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public DrawableSticker setTextcolorfilter(int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }
}
