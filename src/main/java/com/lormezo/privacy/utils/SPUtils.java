/*
 * Reads and writes booleans in the private privacy_sp preferences file; every instance works on
 * that same file's data.
 */
package com.lormezo.privacy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy settings, in their own SharedPreferences file.
 */
public class SPUtils {
    private static final String SP_NAME = "privacy_sp";

    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }
}
