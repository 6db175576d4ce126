package com.velbetix.account.ui.accountdrawer;

import com.velbetix.lib.common.java8.Consumer;

/**
 * Passes each value to a second static fragment handler. A value that is not a Boolean throws
 * ClassCastException.
 */
public final class AccountDrawerFlagConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        AccountDrawerFragment.lambda$onViewCreated$2((Boolean) o);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
