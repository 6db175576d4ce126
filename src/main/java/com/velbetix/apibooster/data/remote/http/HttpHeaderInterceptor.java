/*
 * OkHttp interceptor that tags every outgoing request with fixed client headers and, when a
 * session exists, the session cookie, then passes the rebuilt request down the chain.
 */
package com.velbetix.apibooster.data.remote.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.account.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器,为请求加上客户端标识与登录会话
 */
public final class HttpHeaderInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any value the request already had under these names rather than adding
        // a second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("isClient", "4")
                .header("clientId", "4");
        String sessionID = AccountManager.getSessionID();
        // With a null or empty session id no cookie header is set, so any cookie the request
        // already carries is kept.
        if (!TextUtils.isEmpty(sessionID)) {
            builder.header("cookie", "session_id=" + sessionID);
        }
        return chain.proceed(builder.build());
    }
}
