// Stand-in for the sticker library (com.xiaopo.flying.sticker): a text sticker. Its box is two thirds
// of the screen wide and a third of that high; resizeText fits the text into it. Each setter acts on
// the text's paint when it is called.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE = 6;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DisplayMetrics metrics;
    private final int width;
    private final int height;
    private String text = "";
    private float maxTextSize;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels * 2 / 3;
        height = width / 3;
        maxTextSize = paint.getTextSize();
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    /**
     * The largest size, in sp, that resizeText may give the text.
     */
    public TextSticker setMaxTextSize(float size) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics);
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * The image fills the letters, repeated where the text is larger than it.
     */
    public TextSticker setTextshader(Bitmap bitmap) {
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        return this;
    }

    @Override
    public TextSticker setTextcolorfilter(int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return this;
    }

    /**
     * The largest text size, up to the max size, at which the text fits the box.
     */
    public TextSticker resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > MIN_TEXT_SIZE && (paint.measureText(text) > width || paint.getFontSpacing() > height)) {
            size--;
            paint.setTextSize(size);
        }
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        Paint.FontMetrics font = paint.getFontMetrics();
        canvas.drawText(text, (width - paint.measureText(text)) / 2, (height - font.ascent - font.descent) / 2, paint);
        canvas.restore();
    }
}
