/*
 * Opens a private SharedPreferences file by name through the application singleton. getEd and
 * clearShared build on getSP, and clearShared commits synchronously, wiping every key in that
 * file.
 */
package com.velbetix.kline.utils.indexshared;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbetix.lib.base.BaseApplication;

public class BaseIndexSharedUtils {
    public static SharedPreferences getSP(String dbName){
        return BaseApplication.instance.getSharedPreferences(dbName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEd(String dbName){
        return getSP(dbName).edit();
    }

    public static void clearShared(String dbName) {
        getEd(dbName).clear().commit();
    }
}
