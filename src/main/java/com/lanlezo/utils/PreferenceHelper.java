/*
 * Wraps one private SharedPreferences file named after the app's package, with typed getters and
 * setters.
 */
package com.lanlezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferenceHelper {

    private final SharedPreferences preferences;

    @Inject
    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false, 0 or an empty string, so absent flags and counters start from
     * those values.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
