package com.velbetix.kline.model;

/**
 * One language entry of a token's white_paper JSON list.
 */
public class WhiteBookUrlBean {

    private String lang;
    private String link;

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }
}
