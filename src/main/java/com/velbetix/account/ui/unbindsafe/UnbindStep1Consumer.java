/*
 * Adapts a two-argument callback for SecurityItemUnbindStep1Activity. It passes the captured
 * activity and verify dialog to the static onVerifyResult handler, with the incoming values cast
 * to Integer and String; a value of another type throws ClassCastException.
 */
package com.velbetix.account.ui.unbindsafe;

import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog;
import com.velbetix.lib.common.java8.BiConsumer;

public final class UnbindStep1Consumer implements BiConsumer {
    public final SecurityItemUnbindStep1Activity activity;
    public final CommonVerifyDialog dialog;

    public UnbindStep1Consumer(SecurityItemUnbindStep1Activity securityItemUnbindStep1Activity, CommonVerifyDialog commonVerifyDialog) {
        this.activity = securityItemUnbindStep1Activity;
        this.dialog = commonVerifyDialog;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        SecurityItemUnbindStep1Activity.onVerifyResult(this.activity, this.dialog, (Integer) obj, (String) obj2);
    }

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
