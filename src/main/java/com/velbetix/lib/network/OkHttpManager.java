/*
 * Holds one OkHttpClient for speed tests. It shares the API clients' DNS, dispatcher executor and
 * TLS setup, but has none of their interceptors, proxy selector or per-operation timeouts.
 */
package com.velbetix.lib.network;

import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.network.domain.OkHttpDns;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkHttpManager {
    private static final OkHttpClient.Builder getBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(OkHttpDns.getInstance()).dispatcher(new Dispatcher(ExecutorUtils.getGlobalPoolExecutor()));
        builder.connectionSpecs(HttpSafeUtil.getConnectionSpec());
        HttpSafeUtil.setSSLSocketFactory(builder);
        // callTimeout caps the whole call, from DNS lookup to reading the body, at 10 seconds.
        builder.callTimeout(10, TimeUnit.SECONDS);
        return builder;
    }

    private static final OkHttpClient okHttpClient = getBuilder().build();

    /**
     * Returns the same instance every time, built when the class loads.
     */
    public static OkHttpClient getTestSpeedClient() {
        return okHttpClient;
    }
}
