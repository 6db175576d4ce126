package com.velbetix.kline.model;

/**
 * One language entry of a token's describe_summary JSON list.
 */
public class TokenInfoBean {

    private String lang;
    private String text;

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }
}
