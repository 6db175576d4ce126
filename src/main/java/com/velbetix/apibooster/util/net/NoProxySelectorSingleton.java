package com.velbetix.apibooster.util.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * One ProxySelector that always answers NO_PROXY, so a proxy set on the device is never used.
 */
public final class NoProxySelectorSingleton extends ProxySelector {
    private static final NoProxySelectorSingleton INSTANCE = new NoProxySelectorSingleton();

    private NoProxySelectorSingleton() {
    }

    public static ProxySelector get() {
        return INSTANCE;
    }

    @Override
    public List<Proxy> select(URI uri) {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
