/*
 * Application subclass that holds editing state shared for the life of the process: two bitmaps, a
 * text string, a position, a boolean flag and two colors, each read and written through a matching
 * getter and setter.
 */
package com.cyledex.signature.logomaker.design;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

public class Global extends Application {
    /**
     * These three fields are package-private, so code in this package can bypass the accessors;
     * they stay null until set.
     */
    Bitmap image;
    Bitmap image1;
    String text_name;
    private int position = 0;
    private boolean sticker_bool;
    /**
     * Both colors start as Color.RED until their setters replace them.
     */
    private int color = Color.RED;
    private int color1 = Color.RED;

    public Bitmap getfinalImage() {
        // The "final" image accessors use image1, kept apart from the bitmap behind getImage.
        return this.image1;
    }

    public void setfinalImage(Bitmap image) {
        this.image1 = image;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor1() {
        return this.color1;
    }

    public void setColor1(int color) {
        this.color1 = color;
    }

    public String gettext() {
        return this.text_name;
    }

    public void settext(String text) {
        this.text_name = text;
    }
    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;

    }
    public boolean getBool() {
        return this.sticker_bool;
    }

    public void setBool(boolean sticker_bool) {
        this.sticker_bool = sticker_bool;
    }

}
