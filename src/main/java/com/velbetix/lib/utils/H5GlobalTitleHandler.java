/*
 * Picks the current-language text for an H5 page title from a JSON list of lang and text entries.
 * The parsed map is cached in the caller-owned single-slot array cacheMap, so each cache is parsed
 * at most once.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

public class H5GlobalTitleHandler {
    /**
     * 获取 h5 多语言
     *
     * @param title             默认值
     */
    public static String getH5GlobalTitle(String title, boolean canReturnDefValue, String mapJson, HashMap<String, String>[] cacheMap) {
        // When defaults are not allowed, any miss returns an empty string instead of the passed
        // title.
        if (!canReturnDefValue) {
            title = "";
        }

        HashMap<String, String> map = cacheMap[0];
        if (map != null) {
            String value = map.get(LanguageUtils.getLangForZendeskTitle());
            if (TextUtils.isEmpty(value)) {
                return title;
            }
            return value;
        }

        map = new HashMap<>();
        // The empty map is cached before parsing, so empty JSON or an empty list is not parsed
        // again and later calls simply miss.
        cacheMap[0] = map;

        if (TextUtils.isEmpty(mapJson)) {
            return title;
        }

        List<H5GlobalTitle> listValue = GsonUtils.getGson().fromJson(mapJson, new TypeToken<List<H5GlobalTitle>>() {
        }.getType());
        if (listValue.isEmpty()) {
            return title;
        }

        for (H5GlobalTitle temp : listValue) {
            map.put(temp.lang, temp.text);
        }

        // Recurses once, and because the cache is now set, the first branch answers.
        return getH5GlobalTitle(title, canReturnDefValue, mapJson, cacheMap);
    }

    public static String getH5GlobalTitle(String title, String mapJson, HashMap<String, String>[] cacheMap) {
        return getH5GlobalTitle(title, false, mapJson, cacheMap);
    }

    /**
     * h5 多语言 bean
     */
    public static class H5GlobalTitle {
        String lang;
        String text;
    }
}
