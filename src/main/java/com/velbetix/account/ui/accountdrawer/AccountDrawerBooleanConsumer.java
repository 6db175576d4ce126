package com.velbetix.account.ui.accountdrawer;

import com.velbetix.lib.common.java8.Consumer;

/**
 * Passes each value to the fragment's static handler. A value that is not a Boolean throws
 * ClassCastException.
 */
public final class AccountDrawerBooleanConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        AccountDrawerFragment.lambda$onViewCreated$1((Boolean) o);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
