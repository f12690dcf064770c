/*
 * Shows an RGB colour dialog keyed by an integer picker id. showColorPicker puts the id into the
 * fragment's arguments and its tag; onCreateView reads the colour stored under that id in private
 * preferences, or black, and seeds three seek bars, three number fields and the preview from it.
 * Each field gets an rgbTextWatcher bound to its bar, and each bar's listener recolours the
 * preview from all three bars, so the bars hold the live colour. The select button passes that
 * colour to the hosting activity and dismisses. setPickerColor writes the stored colour that the
 * next opening reads.
 */
package com.calterel.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

/**
 * RGB colour picker: each channel is a number field tied to a seek bar from 0 to 255, above them a
 * preview of the colour. Its button hands the colour to the activity, which must implement
 * ColorSelectedListener, and closes.
 */
public class colorDialog extends DialogFragment {
    /**
     * Argument key for the picker id; onCreateView calls getArguments().getInt with it, so the
     * fragment needs the bundle that showColorPicker sets.
     */
    private static final String PICKER_ID = "pickerId";

    public interface ColorSelectedListener {
        void onColorSelection(DialogFragment dialogFragment, int color);
    }

    /**
     * The activity must be a FragmentActivity or the cast throws ClassCastException; the tag
     * differs per id, e.g. id 3 gives "colorDialog3".
     */
    public static void showColorPicker(Activity activity, int pickerId) {
        colorDialog dialog = new colorDialog();
        Bundle args = new Bundle();
        args.putInt(PICKER_ID, pickerId);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "colorDialog" + pickerId);
    }

    /**
     * Keeps the colour of this picker id, so the picker opens on it next time.
     */
    public static void setPickerColor(Activity activity, int pickerId, int color) {
        // The key is the id as text, the same key onCreateView reads; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        colors(activity).edit().putInt(String.valueOf(pickerId), color).apply();
    }

    private static SharedPreferences colors(Context context) {
        return context.getSharedPreferences("colorDialog", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.colorpicker_dialog, container, false);
        final View preview = view.findViewById(R.id.colorpicker_preview);
        final SeekBar[] bars = {view.findViewById(R.id.colorpicker_red_bar),
                view.findViewById(R.id.colorpicker_green_bar), view.findViewById(R.id.colorpicker_blue_bar)};
        EditText[] fields = {view.findViewById(R.id.colorpicker_red),
                view.findViewById(R.id.colorpicker_green), view.findViewById(R.id.colorpicker_blue)};

        // An id never stored falls back to black, so all three channels start at 0.
        int color = colors(getActivity()).getInt(String.valueOf(getArguments().getInt(PICKER_ID)), Color.BLACK);
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        preview.setBackgroundColor(color);
        for (int i = 0; i < 3; i++) {
            final EditText field = fields[i];
            bars[i].setProgress(channels[i]);
            field.setText(String.valueOf(channels[i]));
            // The watcher is attached after setText, so the initial text does not pass through it.
            field.addTextChangedListener(new rgbTextWatcher(getActivity(), field, bars[i]));
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // A typed number moves the bar through rgbTextWatcher; only a drag writes back.
                    if (fromUser) {
                        field.setText(String.valueOf(progress));
                    }
                    // Reads all three bars rather than this one, so the preview always shows what
                    // select would send.
                    preview.setBackgroundColor(colorOf(bars));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        view.findViewById(R.id.colorpicker_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ColorSelectedListener) getActivity()).onColorSelection(colorDialog.this, colorOf(bars));
                dismiss();
            }
        });
        return view;
    }

    /**
     * Example: bars at 0, 128 and 255 give Color.rgb(0, 128, 255), an opaque colour.
     */
    private static int colorOf(SeekBar[] bars) {
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }
}
