/*
 * Adapts EditEntranceActivity.createUserFeatureHolder to the Function interface, so a holder
 * factory can be handed around as a plain function bound to one activity.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

public final class EditEntranceAdapterFunction implements Function {
    public final EditEntranceActivity activity;

    public EditEntranceAdapterFunction(EditEntranceActivity editEntranceActivity) {
        this.activity = editEntranceActivity;
    }

    @Override // com.velbetix.lib.common.java8.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public final Object apply(Object obj) {
        // Passes the stored activity and the argument cast to ViewGroup; any other argument type
        // throws ClassCastException.
        return EditEntranceActivity.createUserFeatureHolder(this.activity, (ViewGroup) obj);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
