/*
 * Holds one process-wide okhttp3.Dns chosen by init. An empty or null class name, or any failure
 * to load, instantiate or cast the named class, falls back to Dns.SYSTEM. getDnsInstance returns
 * null until init has run, and APIHttpClient reads it when it builds its clients.
 */
package com.velbetix.apibooster.data.remote.domain;

import android.text.TextUtils;

import com.velbetix.apibooster.util.CastUtils;
import com.velbetix.apibooster.util.log.MyLog;

import okhttp3.Dns;

/**
 * 自定义dns
 */
public final class OkHttpDnsWrapper {
    private static final String TAG = "OkHttpDnsWrapper";
    private static Dns sDnsInstance;

    public static Dns getDnsInstance() {
        return sDnsInstance;
    }

    public static void init(String okHttpDnsClassName) {
        if (TextUtils.isEmpty(okHttpDnsClassName)) {
            sDnsInstance = Dns.SYSTEM;
        } else {
            try {
                Class<?> dnsClass = Class.forName(okHttpDnsClassName);
                // newInstance needs an accessible no-argument constructor; a missing one or a
                // class that is not a Dns ends in the catch below.
                sDnsInstance = (Dns) CastUtils.cast(dnsClass.newInstance());
            } catch (Exception e) {
                MyLog.printStackTrace(e);
                sDnsInstance = Dns.SYSTEM;
            }
        }
        MyLog.d(TAG, "init", "okHttpDnsClassName", okHttpDnsClassName, "sDnsInstance", sDnsInstance);
    }
}
