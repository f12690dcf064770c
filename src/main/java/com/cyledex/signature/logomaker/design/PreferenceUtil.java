/*
 * Gives access to one private preferences file named "file", created on first use and cached in a
 * static field, so both methods share a single instance.
 */
package com.cyledex.signature.logomaker.design;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static SharedPreferences sharedPreferences;

    public static SharedPreferences.Editor putData(Context con) {

        if (sharedPreferences == null)
            sharedPreferences = con.getSharedPreferences("file", Context.MODE_PRIVATE);
        // Each call returns a new Editor, and its changes are saved only once the caller commits
        // or applies it.
        return sharedPreferences.edit();
    }

    public static SharedPreferences getData(Context con) {
        if (sharedPreferences == null)
            sharedPreferences = con.getSharedPreferences("file", Context.MODE_PRIVATE);
        return sharedPreferences;
    }
}
