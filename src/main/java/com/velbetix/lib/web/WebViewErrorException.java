/*
 * Carries one web-load failure as a Throwable, joining the page URL, error code, description and
 * failing URL into its message.
 */
package com.velbetix.lib.web;

/**
 * 自定义异常
 *
 */
public class WebViewErrorException extends Throwable {

    /**
     * 带消息的构造函数
     */
    public WebViewErrorException(String url, int errorCode, CharSequence description, String failingUrl){
        super("url: " + url + ", errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
    }
}
