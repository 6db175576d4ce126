/*
 * Builds the HTTP, WebSocket, web-page and image-resource addresses the app uses. With dev tools
 * off, each method returns production addresses from DynamicDomain, HttpServerManager or
 * SocketServerManager, or a fixed resource host. With dev tools on, AppConfig.TEST_MODE picks the
 * environment: 1 uses fixed test hosts, 2 uses the debug host from UrlConstant, and any other
 * value falls back to production. updateRemoteUrls gathers the current HTTP and socket addresses
 * and hands them to APIBooster, which receives new addresses only when that method runs.
 */
package com.velbetix.lib.config;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;
import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.network.domain.HttpServerManager;
import com.velbetix.lib.network.domain.SocketServerManager;
import com.velbetix.lib.utils.LanguageUtils;

import java.util.HashSet;

public final class ServerUrls {

    /**
     * Always built on the dynamic domain, even in test builds, unlike the page URLs below.
     */
    public static String getBotRegisterUrl() {
        return getDomain() + "/v2/bot_register";
    }

    /**
     * AppConfig.TEST swaps the host for a fixed one, and the language segment sits between host
     * and path: host + "/" + lang + "/nft/my/deposit".
     */
    public static String getNftDepositUrl() {
        return (AppConfig.TEST ? "https://www.exchange.example" : getDomain()) + "/" +
                (LanguageUtils.getLangForCookie2()) +
                "/nft/my/deposit";
    }
    public static String getRedPaperUrl() {
        return (AppConfig.TEST ? "https://www.exchange.example" : getDomain()) + "/" +
                (LanguageUtils.getLangForCookie2()) +
                "/redPaper";
    }
    public static String getRateListUrl() {
       return (AppConfig.TEST ? "https://www.exchange.example" : getDomain()) + "/" +
                (LanguageUtils.getLangForCookie2()) +
                "/rate-list";
    }

    /**
     * Nothing is cached here, so each call sees whatever DynamicDomain holds at that moment.
     */
    public static String getDomain() {
        return DynamicDomain.getDynamicDomain();
    }

    /*************************************************
     * 图片资源服务地址
     *******************************************************/
    public static String getResourceUrl() {
        // With dev tools off, the production resource host is used whatever TEST_MODE says.
        if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
            return "https://res.exchange.example/";
        }
        switch (AppConfig.TEST_MODE) {
            // Modes 1 and 2 share the test resource host.
            case 1:
            case 2:
                return "https://res-test.exchange.example/";
            default:
                return "https://res.exchange.example/";
        }
    }

    /*************************************************
     * socket地址
     *******************************************************/
    public static HashSet<String> getWebSocketUrls(PushType pushType) {
        // Production path: PRIVATE and PUBLIC map to themselves, and any other push type maps to
        // PROXY.
        if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
            switch (pushType) {
                case PRIVATE:
                    return SocketServerManager.getWebSocketUrls(PushType.PRIVATE);
                case PUBLIC:
                    return SocketServerManager.getWebSocketUrls(PushType.PUBLIC);
                default:
                    return SocketServerManager.getWebSocketUrls(PushType.PROXY);
            }
        }
        // The set is created on each call and used only by test modes 1 and 2, which each return
        // one address.
        HashSet<String> retSet = new HashSet<>();
        switch (AppConfig.TEST_MODE) {
            case 1:
                // Mode 1: one fixed host per push type. PROXY and any other type get the
                // data-stream host.
                if (pushType == PushType.PRIVATE) {
                    retSet.add("wss://user-stream.exchange.example");
                    return retSet;
                } else if (pushType == PushType.PUBLIC) {
                    retSet.add("wss://market-stream.exchange.example");
                    return retSet;
                }
                retSet.add("wss://data-stream.exchange.example");
                return retSet;
            case 2:
                // Mode 2: private pushes use the cbc socket, public pushes the cbu socket, and
                // everything else the plain debug port.
                if (pushType == PushType.PRIVATE) {
                    retSet.add(UrlConstant.URL_BASE_WEBSOCKET_DEBUG_CBC);
                    return retSet;
                } else if (pushType == PushType.PUBLIC) {
                    retSet.add(UrlConstant.URL_BASE_WEBSOCKET_DEBUG_CBU);
                    return retSet;
                }
                retSet.add(UrlConstant.URL_BASE_WEBSOCKET_DEBUG);
                return retSet;
            default:
                // Any other mode behaves like production.
                switch (pushType) {
                    case PRIVATE:
                        return SocketServerManager.getWebSocketUrls(PushType.PRIVATE);
                    case PUBLIC:
                        return SocketServerManager.getWebSocketUrls(PushType.PUBLIC);
                    default:
                        return SocketServerManager.getWebSocketUrls(PushType.PROXY);
                }
        }
    }

    /*************************************************
     * http地址
     *******************************************************/
    public static String getHttpApiUrl(String httpPort) {
        // httpPort matters only in mode 2 and is ignored here.
        if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
            return HttpServerManager.getBaseApiUrl();
        }
        switch (AppConfig.TEST_MODE) {
            case 1:
                return "https://tapi.exchange.example";
            case 2:
                String port = httpPort == null ? "" : ":" + httpPort;
                return "http://" + UrlConstant.DEBUG_IP + port;
            default:
                return HttpServerManager.getBaseApiUrl();
        }
    }

    public static void updateRemoteUrls() {
        RemoteUrls remoteUrls = new RemoteUrls();
        // "80" only affects mode 2; in the other modes the port is ignored.
        remoteUrls.setHttpAPIUrl(getHttpApiUrl("80"));
        remoteUrls.setProxyWebSocketUrls(getWebSocketUrls(PushType.PROXY));
        remoteUrls.setPrivateWebSocketUrls(getWebSocketUrls(PushType.PRIVATE));
        remoteUrls.setPublicWebSocketUrls(getWebSocketUrls(PushType.PUBLIC));
        // All four addresses travel in one object, so APIBooster gets them together rather than
        // one at a time.
        APIBooster.getInstance().onRemoteUrlsChanged(remoteUrls);
    }

    static {
        String defaultDomain = UrlConstant.DEFAULT_DYNAMIC_FIRST_DOMAIN;
    }
}
