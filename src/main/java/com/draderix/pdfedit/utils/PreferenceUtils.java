/*
 * Static helpers that read and write string and boolean settings in one private SharedPreferences
 * file named PREFS_NAME; each call looks the file up again through prefs, and writes go through
 * apply.
 */
package com.draderix.pdfedit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class PreferenceUtils {

    public static final String PREFS_NAME = "pdfedit_config";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app; Android caches the instance per name, so
        // repeated lookups are cheap.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getString already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
