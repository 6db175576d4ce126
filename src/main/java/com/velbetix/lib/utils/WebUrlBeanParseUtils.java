/*
 * Decodes a JSON array of WebUrlBean entries with Gson and picks the entry whose lang matches the
 * app's language flag or a given flag, then exposes its url or title. If no entry is picked,
 * parseUrl falls back to OFFICE and parseTitle to an empty string. Each call decodes the JSON
 * again. Malformed JSON is not caught here.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.model.WebUrlBean;

import java.util.List;

/**
 * API网页返回数据工具
 */

public class WebUrlBeanParseUtils {
    private static final String OFFICE = "https://www.exchange.example/";

    /**
     * 取网页地址
     *
     * @param webUrlBean 为空时返回官网地址
     */
    public static String parseUrl(WebUrlBean webUrlBean) {
        // A picked bean whose url is null yields null, not the OFFICE fallback.
        String url;
        if (webUrlBean == null) {
            url = OFFICE;
        } else {
            url = webUrlBean.getUrl();
        }
        return url;
    }

    public static WebUrlBean parseWebUrlBean(String webUrlBeanString) {
        // Gson returns null for null or empty input, which the isEmpty check below treats like an
        // empty list.
        List<WebUrlBean> webUrlBeanList = new Gson().fromJson(webUrlBeanString, new TypeToken<List<WebUrlBean>>() {
        }.getType());
        WebUrlBean webUrlBean;
        if (CollectionUtils.isEmpty(webUrlBeanList)) {
            webUrlBean = null;
        } else {
            webUrlBean = null;
            // The first entry whose lang matches wins.
            for (int x = 0; x < webUrlBeanList.size(); x++) {
                if (LanguageUtils.getLanguageFlag().equals(webUrlBeanList.get(x).getLang())) {
                    webUrlBean = webUrlBeanList.get(x);
                    break;
                }
            }
        }
        return webUrlBean;
    }

    public static String parseTitle(String webUrlBeanString) {
        String title;
        WebUrlBean webUrlBean = parseWebUrlBean(webUrlBeanString);
        if (webUrlBean == null || TextUtils.isEmpty(webUrlBean.getTitle())) {
            title = "";
        } else {
            title = webUrlBean.getTitle();
        }
        return title;
    }

    public static String parseUrl(String webUrlBeanString) {
        return parseUrl(parseWebUrlBean(webUrlBeanString));
    }

    public static WebUrlBean parseWebUrlBeanDefault(String webUrlBeanString) {
        List<WebUrlBean> webUrlBeanList = new Gson().fromJson(webUrlBeanString, new TypeToken<List<WebUrlBean>>() {
        }.getType());
        WebUrlBean webUrlBean = null;
        if (!CollectionUtils.isEmpty(webUrlBeanList)) {
            // Remembers an "en-ww" entry while scanning, and a language match replaces it and
            // stops the scan. With [en-ww, zh-cn], flag zh-cn gives zh-cn and flag ja gives en-ww.
            // If there are several en-ww entries, the last one seen before any match is kept.
            for (int x = 0; x < webUrlBeanList.size(); x++) {
                if ("en-ww".equals(webUrlBeanList.get(x).getLang())) {
                    webUrlBean = webUrlBeanList.get(x);
                }
                if (LanguageUtils.getLanguageFlag().equals(webUrlBeanList.get(x).getLang())) {
                    webUrlBean = webUrlBeanList.get(x);
                    break;
                }
            }
        }
        return webUrlBean;
    }

    public static WebUrlBean parseWebUrlBean(String webUrlBeanString, String languageFlag) {
        List<WebUrlBean> webUrlBeanList = new Gson().fromJson(webUrlBeanString, new TypeToken<List<WebUrlBean>>() {
        }.getType());
        WebUrlBean webUrlBean = null;
        if (!CollectionUtils.isEmpty(webUrlBeanList)) {
            for (int x = 0; x < webUrlBeanList.size(); x++) {
                // languageFlag must not be null, since equals is called on it.
                if (languageFlag.equals(webUrlBeanList.get(x).getLang())) {
                    webUrlBean = webUrlBeanList.get(x);
                    break;
                }
            }
        }
        return webUrlBean;
    }
}
