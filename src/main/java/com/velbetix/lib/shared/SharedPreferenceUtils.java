/*
 * Lazily caches the default SharedPreferences and one Editor in static fields, both built from
 * BaseApplication.instance; putString writes through that cached Editor and getString reads
 * through the cached preferences.
 */
package com.velbetix.lib.shared;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velbetix.lib.base.BaseApplication;

@Deprecated
public class SharedPreferenceUtils {
    private static SharedPreferences settings;
    /**
     * The one Editor is reused by every putString call.
     */
    private static SharedPreferences.Editor editor;

    public static SharedPreferences.Editor getEd() {
        if (editor == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance).edit();
        }
        return editor;
    }

    public static SharedPreferences getSP() {
        if (settings == null) {
            settings = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance);
        }
        return settings;
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, blocking the caller until stored.
        getEd().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }
}
