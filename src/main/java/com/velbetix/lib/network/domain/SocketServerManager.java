/*
 * Supplies the websocket server addresses for each push channel. A static block fills three sets,
 * one per push type, each with one host from each of the two routes. getWebSocketUrls hands out
 * the matching set unless a manual server with a websocket address is enabled in
 * SharedStatusUtils.
 */
package com.velbetix.lib.network.domain;

import android.text.TextUtils;

import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.Collections;

import java.util.HashSet;

public class SocketServerManager {
    private final static HashSet<String> privateServerSet = new HashSet<>();
    private final static HashSet<String> publicServerSet = new HashSet<>();
    private final static HashSet<String> proxyServerSet = new HashSet<>();

    static {
        resetUrl();
    }

    /**
     * Returns the internal set itself, not a copy, and null for any other push type. While the
     * manual server is on and has a websocket URL, every push type gets a new set of that URL.
     */
    public static HashSet<String> getWebSocketUrls(PushType pushType) {
        // The saved manual socket address is read only while the manual server flag is on; with
        // the flag off, a stored address is ignored.
        String manual = SharedStatusUtils.useManualServer() ? SharedStatusUtils.getManualSocketServer() : "";
        if (!TextUtils.isEmpty(manual)) {
            return new HashSet<>(Collections.singleton(manual));
        }
        HashSet<String> result;
        switch (pushType) {
            case PROXY:
                result = proxyServerSet;
                break;
            case PRIVATE:
                result = privateServerSet;
                break;
            case PUBLIC:
                result = publicServerSet;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }


    /**
     * Each set ends up with two entries, one from each route; they are HashSets, so insertion
     * order is not kept.
     */
    private static void resetUrl() {
        privateServerSet.clear();
        publicServerSet.clear();
        proxyServerSet.clear();

        privateServerSet.add("wss://u-stream.primary.example");
        publicServerSet.add("wss://m-stream.primary.example");
        proxyServerSet.add("wss://stream.primary.example");

        privateServerSet.add("wss://u-stream.secondary.example");
        publicServerSet.add("wss://m-stream.secondary.example");
        proxyServerSet.add("wss://stream.secondary.example");
    }

    /**
     * No instances; every member is static.
     */
    private SocketServerManager() {
    }
}
