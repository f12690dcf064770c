/*
 * Moves an EditText's cursor to just after its last character.
 */
package com.calterel.colorpicker;

import android.widget.EditText;

class editsUtils {
    static void keepCursorToRight(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
