/*
 * Adapts the static SetBarIndicatorActivity.createIndicatorHolder to the Function interface, so
 * any code that takes a Function can turn a ViewGroup into an indicator holder bound to the stored
 * activity.
 */
package com.velbetix.kline.ui.portrait;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

public final class SetBarIndicatorFunction implements Function {
    public final SetBarIndicatorActivity activity;

    public SetBarIndicatorFunction(SetBarIndicatorActivity setBarIndicatorActivity) {
        this.activity = setBarIndicatorActivity;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object obj) {
        // The argument is cast to ViewGroup, so any other type throws ClassCastException; null
        // passes the cast unchanged.
        return SetBarIndicatorActivity.createIndicatorHolder(this.activity, (ViewGroup) obj);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
