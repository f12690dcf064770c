/*
 * Keeps a seek bar in step with a numeric text field: on each text change it parses the text as an
 * integer and passes it to the seek bar update, and shows an error toast when the text is not a
 * number.
 */
package com.calterel.colorpicker;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class rgbTextWatcher implements TextWatcher {
    private Activity activity;

    private EditText fromRGB;
    private SeekBar fromSeekbar;

    rgbTextWatcher(Activity activity, EditText fromRGB, SeekBar fromSeekbar) {
        this.activity = activity;
        this.fromRGB = fromRGB;
        this.fromSeekbar = fromSeekbar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keep the cursor to the right of the string
        editsUtils.keepCursorToRight(fromRGB);

        // update seekbar value
        try {
            // Empty or non-numeric text such as "" or "12a" makes parseInt throw
            // NumberFormatException, a subclass of IllegalArgumentException, so the catch below
            // shows the toast and the seek bar update is skipped.
            int channelValue = Integer.parseInt(s.toString());

            // update sb value
            seekbarUtils.updateSeekBarValue(fromSeekbar, channelValue);
        } catch (IllegalArgumentException e) {
            viewUtils.makeToast(
                    activity, activity.getResources().getString(R.string.rgb_error));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
