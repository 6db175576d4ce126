/*
 * Sends each outgoing request to UrlManager's current HTTP API URL, keeping its path and query. A
 * request whose URL already contains that base passes through unchanged.
 */
package com.velbetix.apibooster.data.remote.http;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.remote.domain.UrlManager;
import com.velbetix.apibooster.util.log.MyLog;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器,用于把url转换到当前domainUrl
 */
public final class DynamicDomainInterceptor implements Interceptor {
    private static final String TAG = "DynamicDomainInterceptor";

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String currentUrl = url.toString();
        String domainUrl = UrlManager.getHttpAPIUrl();
        String requestUrl = currentUrl;
        // This is a substring test, so the base may appear anywhere in the URL. UrlManager must
        // hold a non-null URL, since contains(null) throws.
        if (!currentUrl.contains(domainUrl)) {
            StringBuilder host = new StringBuilder(url.host());
            int port = url.port();
            // Ports 80 and 443 are not counted, because for the default ports of http and https
            // the URL string has no port.
            if (port != 443 && port != 80) {
                host.append(":").append(port);
            }
            // 去掉 "scheme://host[:port]" 部分，只保留路径及参数
            requestUrl = domainUrl + url.toString().substring(host.length() + url.scheme().length() + 3);
            request = request.newBuilder().url(requestUrl).build();
        }
        MyLog.d(TAG, "currentUrl", currentUrl, "requestUrl", requestUrl, "thread", Thread.currentThread().getName());
        return chain.proceed(request);
    }
}
