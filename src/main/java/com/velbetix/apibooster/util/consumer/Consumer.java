package com.velbetix.apibooster.util.consumer;

/**
 * Takes one value.
 */
@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
