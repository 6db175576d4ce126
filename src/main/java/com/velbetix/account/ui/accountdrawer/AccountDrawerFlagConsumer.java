package com.velbetix.account.ui.accountdrawer;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.config.ServerUrls;

/**
 * Refreshes the remote server URLs for each value, as the fragment's second WebSocket mode
 * dialog handler does; the value itself is not read.
 */
public final class AccountDrawerFlagConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        ServerUrls.updateRemoteUrls();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
