/*
 * Finds the name of the running process and compares it with the package name to tell the main
 * process from a ":apibooster" process. getCurrentProcessName tries three sources in order,
 * Application.getProcessName on API 28 and later, a reflective call to
 * ActivityThread.currentProcessName, then a pid lookup in ActivityManager's running-process list,
 * and takes the first non-empty answer; each source yields an empty string when it has no answer.
 */
package com.velbetix.lib.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取进程信息
 */
public class ProcessUtils {

    private ProcessUtils() {}

    /**
     * 是否是主进程
     * @param context        Context
     * @return boolean
     *     True:是        False:否
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        String mainPath = context.getPackageName();
        // An app's default process is named after its package, so an exact match marks the main
        // process.
        return TextUtils.equals(processName, mainPath);
    }

    /**
     * 是不是指API优化器进程
     */
    public static boolean isAPIBoosterProcess(Context context){
        String processName = getCurrentProcessName(context);
        // A component declared with android:process=":apibooster" runs in a process named by the
        // package name plus that suffix.
        String targetPath = context.getPackageName() + ":apibooster";
        return TextUtils.equals(processName, targetPath);
    }

    /**
     * 获取当前进程名称, 可以在多进程情况下获取到独立的进程名
     * @param context Context
     * @return Current ProcessName, if not found return empty string.
     */
    public static String getCurrentProcessName(Context context) {
        String name = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(name)) return name;

        name = getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(name)) return name;

        return getCurrentProcessNameByActivityManager(context);
    }

    private static String getCurrentProcessNameByApplication() {
        // Application.getProcessName exists only from API 28 (P); older devices get "" and fall
        // through to the next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return "";
    }

    private static String getCurrentProcessNameByActivityThread() {
        String processName = "";
        try {
            // Loads ActivityThread without initializing it and calls its static currentProcessName
            // with no arguments; any Throwable, such as a missing method, leaves the result empty.
            @SuppressLint("PrivateApi")
            final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    private static String getCurrentProcessNameByActivityManager(Context context) {

        if(context == null)
            return "";

        // Scans running processes for this process's pid; a null context, service or list, or no
        // match, all give "".
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null)
            return "";

        List<ActivityManager.RunningAppProcessInfo> info = mActivityManager.getRunningAppProcesses();
        if (info == null)
            return "";

        for (ActivityManager.RunningAppProcessInfo appProcess : info) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";

    }

}
