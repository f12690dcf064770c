/*
 * Shows a short toast with the given message on an activity.
 */
package com.calterel.colorpicker;

import android.app.Activity;
import android.widget.Toast;

class viewUtils {
    static void makeToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
