/*
 * Resolves hostnames for OkHttp. The app's API and stream hosts go through cached addresses or an
 * HttpDNS lookup, and everything else goes to the system resolver. The shared instance is reached
 * through getInstance.
 */
package com.velbetix.lib.network.domain;

import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.network.HttpDNSManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;

public class OkHttpDns implements Dns {
    private static final OkHttpDns sInstance = new OkHttpDns();

    public static OkHttpDns getInstance() {
        return sInstance;
    }

    @NotNull
    @Override
    public List<InetAddress> lookup(@NotNull String hostname) throws UnknownHostException {
        // In the test environment the staging host resolves to a fixed internal address and skips
        // every other step.
        if (AppConfig.TEST) {
            //开发环境
            if (hostname.contains("test.staging.example")) {
                return Arrays.asList(InetAddress.getAllByName("10.1.1.17"));
            }
        }

        // 如果是我们的URL就走HttpDns
        if (HttpServerManager.domestic_routeA.contains(hostname)
                || HttpServerManager.domestic_routeB.contains(hostname)
                || hostname.contains("stream.primary.example")
                || hostname.contains("stream.secondary.example")) {
            // 获取被缓存的解析的IP
            List<InetAddress> addresses = MMKVManager.Companion.getInstance().getCachIPs(hostname);
            // 如果走OkHttp Dns 有IP则直接返回IP
            if (addresses != null && !addresses.isEmpty()) {
                // Cached addresses win over a fresh HttpDNS query; HttpServerManager calls cachIp
                // with null for a host whose probe fails.
                return addresses;
            }

            // 向HttpDns请求IP
            addresses = HttpDNSManager.getInstance().getIP(hostname);
            // 获取到IP缓存，并返回IP
            if (addresses != null && !addresses.isEmpty()) {
                // Only a non-empty HttpDNS answer is cached; an empty or null answer falls through
                // to the system resolver.
                MMKVManager.Companion.getInstance().cachIp(hostname, addresses);
                return addresses;
            }
        }

        // 如果上面没有返回则默认Dns
        return Dns.SYSTEM.lookup(hostname);
    }
}
