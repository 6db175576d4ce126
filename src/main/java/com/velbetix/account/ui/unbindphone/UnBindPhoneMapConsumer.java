/*
 * Adapts a one-argument callback for UnBindPhoneActivity. It passes the activity, parameter map
 * and text captured at construction to the static onParamsLoaded handler, together with the
 * incoming value cast to a Map.
 */
package com.velbetix.account.ui.unbindphone;

import com.velbetix.lib.common.java8.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class UnBindPhoneMapConsumer implements Consumer {
    public final UnBindPhoneActivity activity;
    public final HashMap params;
    public final String text;

    public UnBindPhoneMapConsumer(UnBindPhoneActivity unBindPhoneActivity, HashMap hashMap, String str) {
        this.activity = unBindPhoneActivity;
        this.params = hashMap;
        this.text = str;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        UnBindPhoneActivity.onParamsLoaded(this.activity, this.params, this.text, (Map) obj);
    }
}
