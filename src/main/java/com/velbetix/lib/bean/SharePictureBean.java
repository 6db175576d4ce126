package com.velbetix.lib.bean;

import androidx.annotation.DrawableRes;

/**
 * Data for a share picture. It is built either from two drawables plus QR content, or from a
 * remote image plus a display drawable, QR content and an invite code.
 */
public class SharePictureBean {
    public String shareImage;
    @DrawableRes
    public int showResId;
    @DrawableRes
    public int shareResId;
    public String qrContent;//二维码链接
    public String inviteCode;//邀请码

    /**
     * shareImage and inviteCode stay null on this path.
     */
    public SharePictureBean(int showResId, int shareResId, String qrContent) {
        this.showResId = showResId;
        this.shareResId = shareResId;
        this.qrContent = qrContent;
    }

    /**
     * shareResId stays 0 on this path, so the share drawable is unset.
     */
    public SharePictureBean(String shareImage, @DrawableRes int showResId, String qrContent, String inviteCode) {
        this.shareImage = shareImage;
        this.showResId = showResId;
        this.qrContent = qrContent;
        this.inviteCode = inviteCode;
    }
}
