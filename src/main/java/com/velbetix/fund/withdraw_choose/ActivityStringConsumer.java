/*
 * Adapts the activity's search-text handler to the library Consumer interface, so each String
 * passed to accept is forwarded, together with the held activity, to a static helper on
 * WithdrawCoinOptionActivity.
 */
package com.velbetix.fund.withdraw_choose;

import com.velbetix.lib.common.java8.Consumer;

public final class ActivityStringConsumer implements Consumer {
    public final WithdrawCoinOptionActivity activity;

    public ActivityStringConsumer(WithdrawCoinOptionActivity withdrawCoinOptionActivity) {
        this.activity = withdrawCoinOptionActivity;
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public final void accept(Object obj) {
        // The cast throws ClassCastException if accept receives anything other than a String or
        // null.
        WithdrawCoinOptionActivity.setSearchText$lambda$65$lambda$64(this.activity, (String) obj);
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
