package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

/**
 * Google Authenticator binding data: the TOTP secret and the otpauth uri shown as a QR code.
 */
public class QrCodeBean extends BaseModelBean {

    public static class Result {
        public String secret;
        public String uri;
    }
}
