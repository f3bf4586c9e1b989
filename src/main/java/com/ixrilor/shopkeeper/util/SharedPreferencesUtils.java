/*
 * Opens one of the app's named private preference files, or an editor on it. Changes made through
 * getEditor take effect only once the caller applies or commits them.
 */
package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context, String name) {
        return getPrefs(context, name).edit();
    }
}
