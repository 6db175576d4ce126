package com.velbetix.lib.model;

/**
 * What a verification dialog needs to ask for codes: the flow type (1 login, 3 and 4 other
 * flows), the account's phone with its country code, e-mail, password and invite code.
 */
public class LoginParams {
    public int type;
    public String phone;
    public String country;
    public String email;
    public String password;
    public String inviteCode;

    /**
     * True for a mainland China phone, country code "86" with or without the leading "+".
     */
    public boolean isCn() {
        return "86".equals(country) || "+86".equals(country);
    }
}
