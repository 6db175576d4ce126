/*
 * Holds two values, whether a web page may be shared and its share source string. It implements
 * Serializable so it can travel as a serialized extra.
 */
package com.velbetix.lib.component.account;

import java.io.Serializable;

public class WebShareBean implements Serializable {
    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    /**
     * Defaults to false until setShare is called.
     */
    private boolean isShare;
    private String shareSrc;

    public String getShareSrc() {
        return shareSrc;
    }

    public void setShareSrc(String shareSrc) {
        this.shareSrc = shareSrc;
    }
}
