/*
 * Static helpers for device and app details: the version name from PackageManager, the model,
 * brand and OS release from Build, a lasting device id, and manifest meta-data such as the
 * channel. The device id is held in memory, then in SharedStatusUtils. A random UUID is created
 * only when neither place has one.
 */
package com.velbetix.lib.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 获取应用程序版本标识
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return versionName;
    }

    /**
     * 获取手机型号，如：HUAWEI NXT-AL10
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }


    /**
     * 获取Android手机的品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 用户保存的公共获取设备
     */
    private static String deviceId;

    /**
     * 获取用户保存一个公共的deviceId
     */
    public static String getDeviceId() {
        // Lookup order is the in-memory field, then the stored value, then a new UUID. The new
        // UUID is saved through SharedStatusUtils, so a later call that finds the field empty
        // reads it back from there. An empty stored value counts as missing.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SharedStatusUtils.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                SharedStatusUtils.setDeviceId(deviceId);
            }
        }
        return deviceId;
    }


    /**
     * 获取Umeng 渠道
     */
    public static String getChannel(Context context) {
        return getMetaValue(context, "UMENG_CHANNEL");
    }

    public static String getMetaValue(Context context, String metaKey) {

        // Returns null for null input, an unknown package, a missing meta-data bundle or a missing
        // key. Bundle.getString also returns null when the value under the key is not a string.
        if (context == null || metaKey == null) {
            return null;
        }
        String metaValue = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
            if (null != metaData) {
                metaValue = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return metaValue;
    }
}
