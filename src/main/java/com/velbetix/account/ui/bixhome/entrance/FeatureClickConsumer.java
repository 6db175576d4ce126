/*
 * Packages the data that HomeEntranceHolder.onFeatureItemClick needs into a Consumer. Accepting
 * the clicked view runs that handler with this feature, login flag and context.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.content.Context;
import android.view.View;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.data.MainFeature;

public final class FeatureClickConsumer implements Consumer {
    public final MainFeature feature;
    /**
     * When true, a link_type 1 feature opens the login page for logged-out users instead of the
     * web page.
     */
    public final boolean requireLogin;
    public final Context context;

    public FeatureClickConsumer(MainFeature item, boolean requireLogin, Context context) {
        this.feature = item;
        this.requireLogin = requireLogin;
        this.context = context;
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public final void accept(Object obj) {
        // The accepted object is cast to View, so any other type throws ClassCastException.
        HomeEntranceHolder.onFeatureItemClick(this.feature, this.requireLogin, this.context, (View) obj);
    }

    @Override // com.velbetix.lib.common.java8.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
