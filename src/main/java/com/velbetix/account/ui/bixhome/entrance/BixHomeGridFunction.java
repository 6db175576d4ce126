package com.velbetix.account.ui.bixhome.entrance;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

/**
 * Function that builds a grid holder, a HomeEntranceHolder as BixHomeGridWidget builds. apply casts
 * its argument, so the input must be a ViewGroup.
 */
public final class BixHomeGridFunction implements Function {
    @Override // com.velbetix.lib.common.java8.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public final Object apply(Object obj) {
        return new HomeEntranceHolder((ViewGroup) obj);
    }

    @Override // com.velbetix.lib.common.java8.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
