/*
 * Adapts HomeEntranceHolder.onPrivateBankClick to the Consumer interface, fixing the context and
 * the bank category at construction.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.content.Context;
import android.view.View;

import com.velbetix.lib.common.java8.Consumer;

public final class PrivateBankClickConsumer implements Consumer {
    public final Context context;
    public final int bankCategory;

    public PrivateBankClickConsumer(Context context, int bankCategory) {
        this.context = context;
        this.bankCategory = bankCategory;
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public final void accept(Object obj) {
        // The accepted object is cast to View and passed along; the context and category come from
        // the fields.
        HomeEntranceHolder.onPrivateBankClick(this.context, this.bankCategory, (View) obj);
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
