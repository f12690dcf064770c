/*
 * Storing the Context from the constructor in a static field makes it shared by every instance,
 * and each new instance replaces the one stored before.
 */
package com.cyledex.signature.logomaker.design;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ProjectUtils {
    public Dialog dialog;
    public static ProgressDialog pDialog;
    public static Context context;
    public ProjectUtils(Context context1) {
        this.context = context1;
    }



}
