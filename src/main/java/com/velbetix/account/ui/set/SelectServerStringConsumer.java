/*
 * Adapts SelectServerActivity.handleServerChanged to the two-argument BiConsumer shape. It keeps
 * the activity and server manager given at construction, and on accept it casts the first argument
 * to String and the second to Long before forwarding all four values.
 */
package com.velbetix.account.ui.set;

import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.network.domain.HttpServerManager;

/**
 * 类似 lambda 写法：(serverUrl, key) -> handleServerChanged(activity, serverManager, serverUrl, key)
 */
public final class SelectServerStringConsumer implements BiConsumer {
    public final SelectServerActivity activity;
    public final HttpServerManager serverManager;

    public SelectServerStringConsumer(SelectServerActivity activity, HttpServerManager serverManager) {
        this.activity = activity;
        this.serverManager = serverManager;
    }

    @Override
    public final void accept(Object serverUrl, Object key) {
        // A first argument that is not a String, or a second that is not a Long, throws
        // ClassCastException here.
        SelectServerActivity.handleServerChanged(activity, serverManager, (String) serverUrl, (Long) key);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
