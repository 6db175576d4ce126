/*
 * Forwards each value, cast to Integer, to AccountDrawerFragment.lambda$onViewCreated$0 together
 * with the held fragment. A value of another type throws ClassCastException.
 */
package com.velbetix.account.ui.accountdrawer;

import com.velbetix.lib.common.java8.Consumer;

public final class AccountDrawerIntegerConsumer implements Consumer {
    public final AccountDrawerFragment fragment;

    public AccountDrawerIntegerConsumer(AccountDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        AccountDrawerFragment.lambda$onViewCreated$0(this.fragment, (Integer) o);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
