/*
 * OkHttp interceptor that sets per-call timeouts and swaps the response body for a
 * DownloadResponseBody that reports byte progress to the given listener as the body is read.
 */
package com.velbetix.lib.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadInterceptor implements Interceptor{

    private DownloadProgressListener listener;

    public DownloadInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Per-chain timeouts take precedence over the client's own for this call, so the connect
        // limit becomes 20 seconds even when the client sets 10.
        chain = chain.withConnectTimeout(20, TimeUnit.SECONDS);
        chain = chain.withReadTimeout(60, TimeUnit.SECONDS);
        chain = chain.withWriteTimeout(60, TimeUnit.SECONDS);
        Request request = chain.request().newBuilder().build();
        // 获得chain将request请求传递给拦截器，经过一系列拦截器的递归调用并最终达到服务器，从服务器返回的过程中再一次通过拦截器，所返回的response中携带了服务器返回的信息
        Response response = chain.proceed(request);
        // Only the body is replaced; status and headers pass through from the original response.
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body(), listener))
                .build();
    }
}
