/*
 * Kinds of rows in the safety settings list; each list delegate picks its rows by comparing
 * against one of these values.
 */
package com.velbetix.account.ui.safety.delegate;

public enum ItemTypeEnum {
    SMS,
    GOOGLE,
    TWO,
    PWD,
    OTHER_BIND,
    EMAL,
    FUNDSPWD,
    CHANGEFUNDSPWD,
    IDENTIRY,
    SPACE,
    PHISHING,
    TRADEVERIFY,
    TWO_VERIFY_TITLE,
    SAFETY_TITLE,
    PHISHING_HINT,
    GESTURE_LOCK_SWITCH, // 手势锁开关
    GESTURE_LOCK_SET, // 手势密码设置 , (项目中简称：手势锁)
    EQUIPMENT_MANAGE,
    bac_cancel_account, // 注销帐号
    PW_GET


}
