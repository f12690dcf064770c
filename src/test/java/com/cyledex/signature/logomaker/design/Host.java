package com.cyledex.signature.logomaker.design;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: a screen started as the host starts it, the main looper run, touches, and a
 * canvas that records what a view draws.
 */
final class Host {
    static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    static void tap(View view, float x, float y, long time) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, time);
        touch(view, MotionEvent.ACTION_UP, x, y, time + 50);
    }

    /** Taps the middle of a list's row. */
    static void tapChild(View list, View child) {
        tap(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f, 0);
    }

    static Drawn drawn(View view) {
        Drawn canvas = new Drawn();
        view.draw(canvas);
        return canvas;
    }

    /** Records the bitmaps and texts drawn on it, with their paints, and each matrix. */
    static class Drawn extends Canvas {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();
        final List<Matrix> matrices = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        @Override
        public void concat(Matrix matrix) {
            matrices.add(new Matrix(matrix));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(bitmap);
            paints.add(paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            paints.add(paint);
        }

        /** Where the last sticker drawn puts the point (x, y) of its own box. */
        PointF map(float x, float y) {
            float[] point = {x, y};
            matrices.get(matrices.size() - 1).mapPoints(point);
            return new PointF(point[0], point[1]);
        }
    }
}
