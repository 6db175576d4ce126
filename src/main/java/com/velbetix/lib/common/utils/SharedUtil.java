/*
 * Reads and writes a test-mode number in a private preferences file, opened on each call through
 * the application instance.
 */
package com.velbetix.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbetix.lib.base.BaseApplication;

/**
 * Developer settings kept in the preferences file "app_config".
 */
public final class SharedUtil {
    private static final String KEY_TEST_MODE = "test_mode";

    private SharedUtil() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static int getTestMode() {
        // Returns 0 when no value was ever stored.
        return prefs().getInt(KEY_TEST_MODE, 0);
    }

    public static void setTestMode(int mode) {
        // apply writes to disk in the background. The new value is readable at once through the
        // same preferences.
        prefs().edit().putInt(KEY_TEST_MODE, mode).apply();
    }
}
