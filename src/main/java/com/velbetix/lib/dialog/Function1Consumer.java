package com.velbetix.lib.dialog;

import com.velbetix.lib.common.java8.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to Consumer. Each accept passes the value to the function.
 */
public final class Function1Consumer implements Consumer {
    public final Function1 function;

    public Function1Consumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
