/*
 * Routes every outgoing OkHttp request through HttpServerManager's domain replacement before it
 * continues down the chain. The request is rebuilt only when the replaced URL differs from the
 * original.
 */
package com.velbetix.lib.network.interceptor;

import com.velbetix.lib.network.domain.HttpServerManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/*
 * 适配动态域名机制
 */
public class DynamicDomainInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String originalUrl = request.url().toString();
        String dynamicUrl = HttpServerManager.getInstance().replaceDomain(request.url());
        // Both URLs are compared in full string form. When they match, the original Request object
        // passes on untouched and no new request is built.
        if (!dynamicUrl.equals(originalUrl)) {
            request = request.newBuilder()
                    .url(dynamicUrl)
                    .build();
        }
        return chain.proceed(request);
    }
}
