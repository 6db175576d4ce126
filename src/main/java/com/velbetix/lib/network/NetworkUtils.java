/*
 * Builds and hands out Retrofit implementations of IRequestInterface and other API interfaces. Two
 * OkHttpClients are built once when the class loads: one retries on connection failure and one
 * does not. Both share one interceptor chain, DNS, dispatcher executor, TLS setup, timeouts and a
 * no-proxy selector, and the Gson converter and RxJava2 adapter are shared too. getRequestService
 * and getNoRetryService each lazily create and cache one service. The other factories build a
 * fresh Retrofit on every call, some with their own client or a string converter.
 */
package com.velbetix.lib.network;

import androidx.annotation.NonNull;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.network.domain.HttpServerManager;
import com.velbetix.lib.network.domain.OkHttpDns;
import com.velbetix.lib.network.interceptor.DynamicDomainInterceptor;
import com.velbetix.lib.network.interceptor.HeaderInterceptor;
import com.velbetix.lib.utils.LanguageUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtils {
    //per second
    private static final int CONNECT_TIME = 20;
    /**
     * The three limits are 20 s to connect, 40 s per write and 60 s per read, and each applies per
     * operation rather than to the whole call.
     */
    private static final int READ_TIME = 60;
    private static final int WRITE_TIME = 40;

    /**
     * volatile so the double-checked locking in the lazy getters publishes a fully built service
     * to other threads.
     */
    private static volatile IRequestInterface requestService;
    private static volatile IRequestInterface noRetryService;

    private static final OkHttpClient autoRetryClient;
    private static final OkHttpClient noRetryClient;
    private static final Converter.Factory gsonConverterFactory;
    private static final CallAdapter.Factory rxJavaCallAdapterFactory;

    static {
        // Runs once at class load, so both clients use whatever BaseApplication.instance,
        // OkHttpDns and the global executor provide at that moment.
        autoRetryClient = getBuilder(true).build();
        noRetryClient = getBuilder(false).build();
        gsonConverterFactory = GsonConverterFactory.create(new Gson());
        rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    }


    @NonNull
    private static OkHttpClient.Builder getBuilder(boolean retry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setLog(builder);
        // Application interceptors run in the order added, so Chucker sees each request after
        // DynamicDomainInterceptor and HeaderInterceptor have handled it.
        builder.addInterceptor(new DynamicDomainInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new ChuckerInterceptor(BaseApplication.instance));
        builder.dns(OkHttpDns.getInstance());
        // Every client built here runs calls on the global pool executor, so concurrency is
        // bounded by that pool together with the Dispatcher's own per-host and total limits.
        builder.dispatcher(new Dispatcher(ExecutorUtils.getGlobalPoolExecutor()));
        // With false, a failed connection attempt is reported to the caller instead of being
        // retried silently on another route.
        builder.retryOnConnectionFailure(retry);
        builder.connectionSpecs(HttpSafeUtil.getConnectionSpec());
        setOutTime(builder);
        // Every URI maps to a direct connection, so system proxy settings are bypassed;
        // connectFailed has nothing to do because no proxy is ever chosen.
        builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        HttpSafeUtil.setSSLSocketFactory(builder);
        return builder;
    }

    /**
     * 应用层设置日志
     *
     * @param builder okhttp  的builder
     */
    public static void setLog(@NonNull OkHttpClient.Builder builder) {

    }

    @NonNull
    private static OkHttpClient.Builder setOutTime(OkHttpClient.Builder builder) {
        builder.connectTimeout(CONNECT_TIME, TimeUnit.SECONDS).writeTimeout(WRITE_TIME, TimeUnit.SECONDS).readTimeout(READ_TIME, TimeUnit.SECONDS);
        return builder;
    }

    private static IRequestInterface debugRequestService(String port) {
        requestService = new Retrofit.Builder().client(autoRetryClient).baseUrl(ServerUrls.getHttpApiUrl(port)).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(rxJavaCallAdapterFactory).build().create(IRequestInterface.class);
        return requestService;
    }

    /**
     * The unsynchronised read serves the common case, and the second null check inside the lock
     * stops two racing threads from creating two services. The base URL is read from
     * HttpServerManager only on this first creation, and the cached service keeps it.
     */
    private static IRequestInterface releaseRequestService() {
        if (requestService != null) {
            return requestService;
        }
        synchronized (NetworkUtils.class) {
            if (requestService == null) {
                requestService = new Retrofit.Builder().client(autoRetryClient).baseUrl(HttpServerManager.getBaseApiUrl()).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(IRequestInterface.class);
            }
        }
        return requestService;
    }

    /**
     * @param port 特殊端口
     */
    public static <T> T debugRequestService(String port, Class<T> api) {
        // Not cached: every call builds a new Retrofit and proxy on the shared retrying client.
        return new Retrofit.Builder().client(autoRetryClient).baseUrl(ServerUrls.getHttpApiUrl(port)).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(rxJavaCallAdapterFactory).build().create(api);
    }

    public static <T> T releaseRequestService(Class<T> api) {
        return new Retrofit.Builder().client(autoRetryClient).baseUrl(HttpServerManager.getBaseApiUrl()).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(api);
    }

    /**
     * Returns the single cached service on the retrying client.
     */
    public static IRequestInterface getRequestService(String port) {
        return releaseRequestService();
    }

    /**
     * 不自动重试的请求服务
     */
    public static IRequestInterface getNoRetryService(String port) {
        // Same pattern on noRetryClient, for requests that must not be resent automatically after
        // a connection failure.
        return noRetryReleaseService();
    }

    private static IRequestInterface noRetryReleaseService() {
        if (noRetryService != null) {
            return noRetryService;
        }
        synchronized (NetworkUtils.class) {
            if (noRetryService == null) {
                noRetryService = new Retrofit.Builder().client(noRetryClient).baseUrl(HttpServerManager.getBaseApiUrl()).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(IRequestInterface.class);
            }
        }
        return noRetryService;
    }

    public static IRequestInterface testJsonService(String port) {
        return new Retrofit.Builder().client(autoRetryClient).baseUrl(ServerUrls.getHttpApiUrl(null)).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(IRequestInterface.class);
    }

    /**
     * Starts from getBuilder(false), so interceptors, DNS, TLS and proxy setup stay the same. It
     * then raises the limits for uploads: 60 s to connect and 120 s for reads, writes and the
     * whole call. Each call builds a new client and uses the string converter, so String results
     * such as upLoadPic's can be decoded.
     */
    public static IRequestInterface postFile() {
        String baseUrl = DynamicDomain.UPLOAD_HOST;
        OkHttpClient.Builder builder = getBuilder(false);
        builder.connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).callTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).retryOnConnectionFailure(false);

        return new Retrofit.Builder().client(builder.build()).baseUrl(baseUrl).addConverterFactory(StringConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(IRequestInterface.class);
    }

    public static IRequestInterface postKycInforToService(String serverPort) {
        // The argument is appended to "330", so "65" gives "33065"; results are read through the
        // string converter on the shared retrying client.
        String baseUrl = ServerUrls.getHttpApiUrl("330" + serverPort);
        return new Retrofit.Builder().client(autoRetryClient).baseUrl(baseUrl).addConverterFactory(StringConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(IRequestInterface.class);
    }

    /**
     * Starts with ";" so it can be appended to an existing cookie string; a language of "EN" gives
     * ";lang=en".
     */
    public static String getLangCookie() {
        return String.format(";lang=%s", LanguageUtils.getLangForCookie().toLowerCase());
    }

}
