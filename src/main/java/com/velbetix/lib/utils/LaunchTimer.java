/*
 * Provides static start and stop record hooks; stopRecord() forwards an empty message to
 * stopRecord(String).
 */
package com.velbetix.lib.utils;

/**
 * 启动时间记录器
 */
public class LaunchTimer {

    private static long sTime;

    public static void startRecord() {
    }


    public static void stopRecord() {
        stopRecord("");
    }


    public static void stopRecord(String msg) {
    }
}
