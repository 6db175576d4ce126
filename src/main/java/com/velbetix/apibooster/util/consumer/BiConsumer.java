package com.velbetix.apibooster.util.consumer;

/**
 * Takes two values.
 */
@FunctionalInterface
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
