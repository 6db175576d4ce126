/*
 * Stores API responses as JSON rows in a LitePal table keyed by a cmd string and reads them back.
 * Every reader looks only at the first row that matches the cmd. The language-aware pair
 * (saveCacheWithLang and readCacheEasyV2) appends the language flag to the cmd on both the write
 * and the read, so data saved by one is found only through the other.
 */
package com.velbetix.lib.network.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.velbetix.lib.common.cryptutils.Md5Utils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.db.ApiCacheBean;
import com.velbetix.lib.utils.LanguageUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class CacheManager {

    /**
     * Durations in milliseconds: 1000 * 60 * 60 = 3,600,000 for one hour. The int product is
     * widened to long, and even the 4-hour value of 14,400,000 fits in an int.
     */
    public static long HOUR_1 = 1000 * 60 * 60 * 1;//1小时
    public static long SECOND_10 = 1000 * 10;//10秒
    public static long HOUR_4 = 1000 * 60 * 60 * 4;//4小时

    private CacheManager() {
    }

    public static String getKeyByParams(Map<String, Object> map) {
        // The key is the MD5 of the map's toString(), so maps that print the same text share one
        // key.
        return Md5Utils.md5(map.toString());
    }

    /**
     * True only when the first row has non-empty json and that row reports itself as still valid.
     */
    public static boolean hasCache(String cmd) {
        List<ApiCacheBean> beans = LitePal.where("cmd=?", cmd).find(ApiCacheBean.class);
        if (beans == null) {
            return false;
        }
        if (beans.isEmpty()) {
            return false;
        }
        ApiCacheBean bean = beans.get(0);
        if (TextUtils.isEmpty(bean.json)) {
            return false;
        }
        return bean.isCacheValid();
    }

    @Nullable
    public static ApiCacheBean readCache(String cmd) {
        List<ApiCacheBean> beans = LitePal.where("cmd=?", cmd).find(ApiCacheBean.class);
        if (beans == null) {
            return null;
        }
        if (beans.isEmpty()) {
            return null;
        }
        ApiCacheBean bean = beans.get(0);
        boolean cacheValid = bean.isCacheValid();
        if (cacheValid) {
            return bean;
        }
        return null;
    }

    @Nullable
    public static ApiCacheBean readCacheEasy(String cmd) {
        List<ApiCacheBean> beans = LitePal.where("cmd=?", cmd).find(ApiCacheBean.class);
        if (beans == null) {
            return null;
        }
        if (beans.isEmpty()) {
            return null;
        }
        return beans.get(0);
    }

    /**
     * Returns null when no row exists for cmd plus the language flag; an expired row is still
     * deserialized.
     */
    public static <T> T readCacheEasyV2(String cmd, Type type) {
        ApiCacheBean bean = readCacheEasy(cmd + LanguageUtils.getLanguageFlag());
        if (bean == null) {
            return null;
        }
        Gson g = GsonUtils.getGson();
        return g.fromJson(bean.json, type);
    }


    public static void saveCache(String cmd, String jsonString) {
        ApiCacheBean bean = new ApiCacheBean(cmd, jsonString);
        // The write is asynchronous, so a read issued right after this call may not see it yet.
        bean.saveOrUpdateAsync();
    }

    public static <T> void saveCacheWithLang(String cmd, T bean) {
        Gson g = GsonUtils.getGson();
        String json = g.toJson(bean);
        saveCache(cmd + LanguageUtils.getLanguageFlag(), json);
    }

    /**
     * The same as the two-argument saveCache, but passes an explicit expireTime to the row.
     */
    public static void saveCache(String cmd, String jsonString, long expireTime) {
        ApiCacheBean bean = new ApiCacheBean(cmd, jsonString, expireTime);
        bean.saveOrUpdateAsync();
    }
}
