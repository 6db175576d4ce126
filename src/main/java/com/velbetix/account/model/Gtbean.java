/*
 * Holds a reply with an int success code, gt and challenge strings, and new_captcha and fallback
 * booleans, each with one getter and one setter.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

public class Gtbean extends BaseModelBean {

    /**
     * success : 1
     * gt : YOUR_GT_ID
     * new_captcha : false
     * challenge : YOUR_CHALLENGE
     * fallback : false
     */

    private int success;
    private String gt;
    private boolean new_captcha;
    private String challenge;
    private boolean fallback;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    /**
     * The boolean getters use the is prefix and keep the underscore of the field name.
     */
    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }
}
