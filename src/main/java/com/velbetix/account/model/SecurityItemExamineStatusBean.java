package com.velbetix.account.model;

/**
 * One application to remove a security item (getApplyList). status 1 in review, 3 refused with
 * the reason in content.
 */
public class SecurityItemExamineStatusBean {
    public int status;
    public String content;
}
