/*
 * Holds one support item: an image string, plus a title, a description and a from text, each kept
 * in CN, EN and KR variants, for ten string fields in all. No method picks a variant; the caller
 * uses the getter for the language it wants, and any field left unset returns null.
 */
package com.velbetix.lib.model;

public class SupportBean {


    /**
     * The order here has no meaning. The nine language fields pair off as title, desc and from for
     * each of CN, EN and KR, and the accessors below are listed alphabetically rather than in this
     * order.
     */
    private String title_lang_KR;
    private String desc_lang_CN;
    private String desc_lang_KR;
    private String title_lang_CN;
    /**
     * The only field with no language variant.
     */
    private String img;
    private String from_lang_CN;
    private String from_lang_EN;
    private String title_lang_EN;
    private String from_lang_KR;
    private String desc_lang_EN;

    public String getDesc_lang_CN() {
        return desc_lang_CN;
    }

    public String getDesc_lang_EN() {
        return desc_lang_EN;
    }

    public String getDesc_lang_KR() {
        return desc_lang_KR;
    }

    public String getFrom_lang_CN() {
        return from_lang_CN;
    }

    public String getFrom_lang_EN() {
        return from_lang_EN;
    }

    public String getFrom_lang_KR() {
        return from_lang_KR;
    }

    public String getImg() {
        return img;
    }

    public String getTitle_lang_CN() {
        return title_lang_CN;
    }

    public String getTitle_lang_EN() {
        return title_lang_EN;
    }

    public String getTitle_lang_KR() {
        return title_lang_KR;
    }

    public void setDesc_lang_CN(String desc_lang_CN) {
        this.desc_lang_CN = desc_lang_CN;
    }

    public void setDesc_lang_EN(String desc_lang_EN) {
        this.desc_lang_EN = desc_lang_EN;
    }

    public void setDesc_lang_KR(String desc_lang_KR) {
        this.desc_lang_KR = desc_lang_KR;
    }

    public void setFrom_lang_CN(String from_lang_CN) {
        this.from_lang_CN = from_lang_CN;
    }

    public void setFrom_lang_EN(String from_lang_EN) {
        this.from_lang_EN = from_lang_EN;
    }

    public void setFrom_lang_KR(String from_lang_KR) {
        this.from_lang_KR = from_lang_KR;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle_lang_CN(String title_lang_CN) {
        this.title_lang_CN = title_lang_CN;
    }

    public void setTitle_lang_EN(String title_lang_EN) {
        this.title_lang_EN = title_lang_EN;
    }

    public void setTitle_lang_KR(String title_lang_KR) {
        this.title_lang_KR = title_lang_KR;
    }
}
