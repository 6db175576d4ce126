package com.velbetix.account.model;

/**
 * Answer of removeUserVerifyByCustomer: the application id and the key for the photo upload step.
 */
public class SecurityItemRemoveVerifyBean {
    public String applyId;
    public String key;
}
