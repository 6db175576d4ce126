// Stand-in for the Aliyun HTTPDNS SDK (not served by any registry): a resolver that asks the
// system resolver on a worker thread and keeps the answers for a minute. The *Async lookups answer
// from what is kept (null when nothing is) and start a resolution when the entry is missing or old.
package com.alibaba.sdk.android.httpdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private static final long TTL_MS = 60_000;

    private final Map<String, Entry> cache = new ConcurrentHashMap<>();
    private final Map<String, Boolean> resolving = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httpdns");
        t.setDaemon(true);
        return t;
    });
    private volatile RequestIpType preResolveType = RequestIpType.v4;
    private volatile boolean httpsRequest;
    private volatile boolean preResolveAfterNetworkChanged;
    private volatile int timeoutMs = 15_000;
    private volatile boolean expiredIpEnabled;
    private volatile boolean cachedIpEnabled = true;

    private static final class Entry {
        final String[] ips;
        final long expiresAt;

        Entry(String[] ips, long expiresAt) {
            this.ips = ips;
            this.expiresAt = expiresAt;
        }
    }

    HttpDnsService() {
    }

    public void setHTTPSRequestEnabled(boolean enabled) {
        httpsRequest = enabled;
    }

    public void setPreResolveAfterNetworkChanged(boolean enabled) {
        preResolveAfterNetworkChanged = enabled;
    }

    public void setTimeoutInterval(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** When on, an answer past its time is still given while a new one is fetched. */
    public void setExpiredIPEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    /** When off, nothing is kept between lookups. */
    public void setCachedIPEnabled(boolean enabled) {
        cachedIpEnabled = enabled;
    }

    public void setPreResolveHosts(ArrayList<String> hosts, RequestIpType type) {
        preResolveType = type;
        for (String host : hosts) {
            resolveLater(host, type);
        }
    }

    public String getIpByHostAsync(String host) {
        String[] ips = getIpsByHostAsync(host);
        return ips == null || ips.length == 0 ? null : ips[0];
    }

    public String[] getIpsByHostAsync(String host) {
        Entry e = cache.get(host);
        boolean fresh = e != null && e.expiresAt > System.currentTimeMillis();
        if (!fresh) {
            resolveLater(host, preResolveType == RequestIpType.v6 ? RequestIpType.v6 : RequestIpType.v4);
        }
        if (e == null || (!fresh && !expiredIpEnabled)) {
            return null;
        }
        return e.ips.clone();
    }

    private void resolveLater(final String host, final RequestIpType type) {
        if (host == null || resolving.putIfAbsent(host, Boolean.TRUE) != null) {
            return;
        }
        worker.execute(() -> {
            try {
                List<String> ips = new ArrayList<>();
                for (InetAddress a : InetAddress.getAllByName(host)) {
                    boolean want = type == RequestIpType.both
                            || (type == RequestIpType.v4 && a instanceof Inet4Address)
                            || (type == RequestIpType.v6 && a instanceof Inet6Address);
                    if (want) {
                        ips.add(a.getHostAddress());
                    }
                }
                if (!ips.isEmpty() && cachedIpEnabled) {
                    cache.put(host, new Entry(ips.toArray(new String[0]), System.currentTimeMillis() + TTL_MS));
                }
            } catch (Exception ignored) {
                // unresolved: the next lookup tries again
            } finally {
                resolving.remove(host);
            }
        });
    }
}
