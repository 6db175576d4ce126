/*
 * Parses the query part of a URL into a key/value map, and builds a coin icon address by filling a
 * symbol into a format constant.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import com.velbetix.lib.config.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * url参数解析与币种图标地址
 */

public class UrlUtils {

    //截取url中?后面的参数部分
    private static String TruncateUrlPage(String s) {
        String strAllParam = null;
        String reg = "[?]";
        String[] array = null;
        // The whole URL is lowercased, so both keys and values in the resulting map are lowercase:
        // A.com/p?X=1&y=Two gives x=1&y=two. Only the text between the first and second "?" is
        // kept; anything after a second "?" is dropped.
        s = s.trim().toLowerCase();
        array = s.split(reg);
        if (s.length() > 1 && (array.length > 1 && array[1] != null)) {
            strAllParam = array[1];
        }
        return strAllParam;
    }

    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        if (TextUtils.isEmpty(URL)) {
            return mapRequest;
        }
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = null;

        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // A piece with no "=" is skipped. For "a=b=c" only a to b is kept, and a repeated key
            // keeps its last value.
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            }

        }
        return mapRequest;

    }

    public static String getSymbolIconUrl(String intramonth) {
        try {
            // Strips one leading 4 or 5 before encoding, e.g. 4BTC becomes BTC. A null symbol
            // throws, since only UnsupportedEncodingException is caught.
            if (intramonth.startsWith("4")) {
                intramonth = intramonth.replaceFirst("4", "");
            } else if (intramonth.startsWith("5")) {
                intramonth = intramonth.replaceFirst("5", "");
            }
            intramonth = URLEncoder.encode(intramonth, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return String.format(UrlConstant.COIN_LOGO_FMT, intramonth);
    }
}
