/*
 * Stores pending error reports as strings keyed by report key in a private SharedPreferences file
 * named "ErrorReport". Each write uses commit, so it is on disk before the method returns.
 */
package com.velbetix.lib.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbetix.lib.base.BaseApplication;

import java.util.Map;

public class ReportPreferences {
    private final SharedPreferences preferences;

    public ReportPreferences() {
        preferences = BaseApplication.instance.getSharedPreferences("ErrorReport", Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    public Map<String, ?> getAllReport() {
        return preferences.getAll();
    }

    public int getCount() {
        return preferences.getAll().size();
    }

    /**
     * A missing key yields "{}", an empty JSON object, rather than null.
     */
    public String getReport(String key) {
        return preferences.getString(key, "{}");
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void saveReport(String key, String report) {
        preferences.edit().putString(key, report).commit();
    }
}
