package com.velbetix.account.model;

import java.io.Serializable;

/**
 * Account check before removing a security item (checkUserAccount). infoFlag bits: 1 local
 * account, 2 phone bound, 4 Google authenticator bound.
 */
public class SecurityItemCheckAccountBean implements Serializable {
    public int infoFlag;
    public String phone;
    public String email;
}
