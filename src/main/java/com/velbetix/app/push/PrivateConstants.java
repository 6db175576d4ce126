/*
 * Groups push-vendor settings, with a long business ID per vendor and, for most vendors, string
 * app IDs and keys. Every field is a public static final compile-time constant, so the compiler
 * inlines the values into callers, and callers must be recompiled after a value changes.
 */
package com.velbetix.app.push;

/**
 * 厂商push业务的私密信息
 */
public class PrivateConstants {

    public static final long HW_PUSH_BUZID = 14400L;

    //小米push相关
    public static final long XM_PUSH_BUZID = 14621L;
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";

    //vivo push相关
    public static final long VIVO_PUSH_BUZID = 0L;
    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";

    //oppo push相关
    public static final long OPPO_PUSH_BUZID = 0L;
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    /**
     * OPPO is the only vendor here with an app-secret constant besides its ID and key.
     */
    public static final String OPPO_PUSH_APPSECRET = "";

    //mz push相关
    public static final long MZ_PUSH_BUZID = 0L;
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";

    /**
     * The Huawei app ID is kept apart from HW_PUSH_BUZID, which is declared at the top.
     */
    public static final String HW_PUSH_APPID = "";

    //google fcm 业务ID
    public static final long GOOGLE_FCM_PUSH_BUZID = 0L;


}
