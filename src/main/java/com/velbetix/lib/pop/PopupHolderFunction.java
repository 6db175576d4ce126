/*
 * Adapts a ListPopupProxy to the generic Function interface: apply treats its argument as the
 * parent ViewGroup and returns whatever holder the proxy creates for it, while andThen and compose
 * keep the interface defaults.
 */
package com.velbetix.lib.pop;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

public final class PopupHolderFunction implements Function {

    public final ListPopupProxy proxy;

    public PopupHolderFunction

            (final ListPopupProxy proxy) {

        this.proxy = proxy;

    }

    @Override
    public Function andThen

            (final Function function) {

        return Function.super.andThen(function);

    }

    @Override
    public final Object apply

            (Object parent) {

        // A parent that is not a ViewGroup fails here with ClassCastException before the proxy is
        // reached.
        return this.proxy.createHolder(
                (ViewGroup) parent
        );
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
