package com.calterel.colorpicker;

import android.widget.SeekBar;

class seekbarUtils {
    /**
     * Throws IllegalArgumentException for a value outside the bar's range, leaving the bar as it
     * was.
     */
    static void updateSeekBarValue(SeekBar seekBar, int value) {
        if (value < 0 || value > seekBar.getMax()) {
            throw new IllegalArgumentException("Value " + value + " is outside 0.." + seekBar.getMax());
        }
        seekBar.setProgress(value);
    }
}
