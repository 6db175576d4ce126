package com.velbetix.lib.dialog;

import com.velbetix.lib.common.java8.Consumer;

import kotlin.jvm.functions.Function1;

import desugar.ConsumerDefaults;

/**
 * Adapts a Kotlin Function1 to Consumer. Each accept passes the function and the value to
 * PromptDialog.showSingleCallback.
 */
public final class Function1Consumer implements Consumer {
    public final Function1 function;

    public Function1Consumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        PromptDialog.showSingleCallback(this.function, obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }
}
