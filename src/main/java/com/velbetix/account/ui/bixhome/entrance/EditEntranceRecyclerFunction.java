/*
 * Wraps EditEntranceActivity.createAllFeatureHolder as a Function that maps a parent ViewGroup to
 * a holder. The activity and the SuperRecyclerView are fixed at construction, so every call to
 * apply reuses the same pair.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;

public final class EditEntranceRecyclerFunction implements Function {
    public final EditEntranceActivity activity;
    public final SuperRecyclerView recyclerView;

    public EditEntranceRecyclerFunction(EditEntranceActivity editEntranceActivity, SuperRecyclerView superRecyclerView) {
        this.activity = editEntranceActivity;
        this.recyclerView = superRecyclerView;
    }

    @Override // com.velbetix.lib.common.java8.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public final Object apply(Object obj) {
        // The argument must be a ViewGroup or the cast throws ClassCastException; the two stored
        // fields are forwarded unchanged with it.
        return EditEntranceActivity.createAllFeatureHolder(this.activity, this.recyclerView, (ViewGroup) obj);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
