/*
 * Drives the colour picker through the editor: each test launches MainActivity, opens the text
 * dialog with its first text button, and from it opens the picker, each time taking the newest
 * dialog. The first test types channel values and follows the chosen colour into the text field,
 * into the text sticker drawn on the canvas, and into the value the picker shows when reopened.
 * The second checks the error toast for an out-of-range or empty channel, and that dragging a bar
 * writes its value back into its field.
 */
package com.cyledex.signature.logomaker.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The text colour picker of com.calterel.colorpicker, opened from the editor's text dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorDialogTest {
    private MainActivity main;
    private Dialog text;

    @Before
    public void open() {
        main = Host.launch(MainActivity.class);
        main.findViewById(R.id.text_btn1).performClick();
        // Taken right after the click, while the text dialog is still the newest; the picker later
        // opens on top of it.
        text = ShadowDialog.getLatestDialog();
    }

    private Dialog picker() {
        text.findViewById(R.id.text_color).performClick();
        // The picker is a DialogFragment shown through a fragment transaction, so the main looper
        // must run before it becomes the latest dialog.
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedChannelsMoveTheBarsAndSelectColoursTheText() {
        Dialog picker = picker();
        int[] fields = {R.id.colorpicker_red, R.id.colorpicker_green, R.id.colorpicker_blue};
        int[] bars = {R.id.colorpicker_red_bar, R.id.colorpicker_green_bar, R.id.colorpicker_blue_bar};
        int[] values = {0, 128, 255};
        for (int i = 0; i < 3; i++) {
            ((EditText) picker.findViewById(fields[i])).setText(String.valueOf(values[i]));
            assertEquals(values[i], ((SeekBar) picker.findViewById(bars[i])).getProgress());
        }
        int colour = Color.rgb(0, 128, 255);
        assertEquals(colour, ((ColorDrawable) picker.findViewById(R.id.colorpicker_preview).getBackground()).getColor());

        picker.findViewById(R.id.colorpicker_select).performClick();
        Host.idle();
        assertFalse(picker.isShowing());
        EditText input = text.findViewById(R.id.text_user_input1);
        assertEquals(colour, input.getCurrentTextColor());
        input.setText("Ravi");
        text.findViewById(R.id.textview_ok).performClick();
        assertEquals(colour, Host.drawn(MainActivity.stickerView).paints.get(0).getColor());

        // A fresh picker opens with green at 128, so it starts from the colour last selected.
        assertEquals("128", ((EditText) picker().findViewById(R.id.colorpicker_green)).getText().toString());
    }

    @Test
    public void badChannelValueToastsAndADraggedBarWritesItsField() {
        Dialog picker = picker();
        EditText red = picker.findViewById(R.id.colorpicker_red);
        SeekBar bar = picker.findViewById(R.id.colorpicker_red_bar);
        red.setText("300");
        assertEquals(main.getString(R.string.rgb_error), ShadowToast.getTextOfLatestToast());
        // The rejected value leaves the bar at its starting 0.
        assertEquals(0, bar.getProgress());
        ShadowToast.reset();
        red.setText("");
        assertEquals(main.getString(R.string.rgb_error), ShadowToast.getTextOfLatestToast());

        // A tap at the bar's right end counts as a user change, so onProgressChanged writes the
        // maximum, 255, into the field.
        Host.tap(bar, bar.getWidth() - 1, bar.getHeight() / 2f, 0);
        assertEquals("255", red.getText().toString());
    }
}
