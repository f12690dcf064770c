// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no registry here serves: one
// sticker on a StickerView. Its matrix places its own box, from (0, 0) to its width and height, on the
// view.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract Sticker setAlpha(int alpha);

    /**
     * Tints the sticker with the colour: a logo's drawable, a text sticker's letters.
     */
    public abstract Sticker setTextcolorfilter(int color);

    /**
     * Where the point (x, y) of the sticker's own box lies on the view.
     */
    PointF mapPoint(Matrix by, float x, float y) {
        float[] point = {x, y};
        by.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        PointF own = matrix.invert(inverse) ? mapPoint(inverse, x, y) : new PointF(-1, -1);
        return own.x >= 0 && own.x <= getWidth() && own.y >= 0 && own.y <= getHeight();
    }
}
