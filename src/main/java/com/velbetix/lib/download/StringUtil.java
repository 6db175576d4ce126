/*
 * Null-tolerant string helpers, plus a URL splitter that keeps the scheme and host for use as a
 * Retrofit base URL.
 */
package com.velbetix.lib.download;

import android.text.TextUtils;

/**
 * @Package com.velbetix.lib.download
 * @Description:
 */

public class StringUtil {
    public static String trim(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }

    public static boolean isEmpty(String s) {
        // Null, the empty string and the literal text "null" in any letter case all count as
        // empty.
        return s == null ? true
                : s.length() == 0
                || "null".equalsIgnoreCase(s)
                || s.isEmpty()
                || s.equals("");
    }


    public static String getHostName(String url) {
        int start = url.indexOf("://");
        String head = "";
        if (start != -1) {
            head = url.substring(0, start + 3);
            url = url.substring(start + 3);
        }
        int end = url.indexOf("/");
        if (end != -1) {
            url = url.substring(0, end + 1);
        }
        return head + url;
    }

    public static boolean equals(String a, String b) {
        // Reference equality lets two nulls compare equal, while equalsNotNull returns false when
        // only a is null.
        if (a == b) {
            return true;
        } else {
            return equalsNotNull(a, b);
        }
    }

    public static boolean equalsNotNull(String a, String b) {
        if (a != null) {
            return a.equals(b);
        } else {
            return false;
        }
    }

    /**
     *
     * @param possiblyNullStr 参数
     * @return 首字母，如果string为空，返回空
     */
    public static String getFirstText(String possiblyNullStr) {
        if (TextUtils.isEmpty(possiblyNullStr)){
            return "";
        }else {
            return possiblyNullStr.substring(0,1);
        }
    }
}
