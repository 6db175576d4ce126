/*
 * Keeps the process-local HTTP API base URL and three WebSocket URL sets (private, public, proxy)
 * in static fields. They are filled one field at a time through the setters, or all at once from a
 * RemoteUrls passed across processes. APIHttpClient reads the HTTP URL once as its Retrofit base
 * URL, and DynamicDomainInterceptor reads it again on every request, so replacing it later
 * redirects calls without rebuilding the clients. The sets are stored and handed out as the same
 * objects they were given.
 */
package com.velbetix.apibooster.data.remote.domain;

import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.HashSet;

/**
 * url管理
 */
public final class UrlManager {
    private static final String TAG = "UrlManager";
    //http请求url前缀
    private static String sHttpAPIUrl;

    //websocket url
    private static HashSet<String> sPrivateWebSocketUrls;
    private static HashSet<String> sPublicWebSocketUrls;
    private static HashSet<String> sProxyWebSocketUrls;

    public static String getHttpAPIUrl() {
        return sHttpAPIUrl;
    }

    //根据推送类型获取对应websocket url set
    public static HashSet<String> getWebSocketUrls(PushType pushType) {
        HashSet<String> result;
        // Every type other than PRIVATE and PUBLIC gets the proxy set. A set whose setter never
        // ran comes back null, and a null pushType makes the switch throw NullPointerException.
        switch (pushType) {
            case PRIVATE: {
                result = sPrivateWebSocketUrls;
            }
            break;
            case PUBLIC: {
                result = sPublicWebSocketUrls;
            }
            break;
            default: {
                result = sProxyWebSocketUrls;
            }
            break;
        }
        return result;
    }

    public static void setHttpAPIUrl(String httpAPIUrl) {
        UrlManager.sHttpAPIUrl = httpAPIUrl;
    }

    public static void setPrivateWebSocketUrls(HashSet<String> privateWebSocketUrls) {
        UrlManager.sPrivateWebSocketUrls = privateWebSocketUrls;
    }

    public static void setProxyWebSocketUrls(HashSet<String> proxyWebSocketUrls) {
        UrlManager.sProxyWebSocketUrls = proxyWebSocketUrls;
    }

    public static void setPublicWebSocketUrls(HashSet<String> publicWebSocketUrls) {
        UrlManager.sPublicWebSocketUrls = publicWebSocketUrls;
    }

    //把跨进程传入的url保存到进程本地
    public static void setUrls(RemoteUrls urls) {
        String httpAPIUrl = urls.getHttpAPIUrl();
        HashSet<String> privateUrls = urls.getPrivateWebSocketUrls();
        HashSet<String> publicUrls = urls.getPublicWebSocketUrls();
        HashSet<String> proxyUrls = urls.getProxyWebSocketUrls();
        // Logs old and new values together before they are overwritten, so one log line shows the
        // whole change.
        MyLog.d(TAG, "setUrls",
                "pre httpAPIUrl", sHttpAPIUrl, "cur httpAPIUrl", httpAPIUrl,
                "pre privateWebSocketUrls", sPrivateWebSocketUrls, "cur privateWebSocketUrls", privateUrls,
                "pre publicWebSocketUrls", sPublicWebSocketUrls, "cur publicWebSocketUrls", publicUrls,
                "pre proxyWebSocketUrls", sProxyWebSocketUrls, "cur proxyWebSocketUrls", proxyUrls);
        // Each field is replaced outright with what RemoteUrls returned, null included; nothing is
        // merged with the previous sets.
        sHttpAPIUrl = httpAPIUrl;
        sPrivateWebSocketUrls = privateUrls;
        sPublicWebSocketUrls = publicUrls;
        sProxyWebSocketUrls = proxyUrls;
    }
}
