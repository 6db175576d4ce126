/*
 * Gives callers d, i, e, w and printStackTrace entry points whose bodies do nothing, so arguments,
 * including any varargs array built at the call site, are simply dropped.
 */
package com.velbetix.lib.common.utils;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public class LogUtils {

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Object... args) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Object... args) {
    }

    public static void e(String tag, String msg, Object... args) {
    }

    public static void w(String tag, String msg, Object... args) {
    }

    public static void printStackTrace(Throwable tr) {
    }
}
