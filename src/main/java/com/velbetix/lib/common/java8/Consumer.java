package com.velbetix.lib.common.java8;

/**
 * An action on one argument, like java.util.function.Consumer (usable below API 24).
 */
public interface Consumer<T> {
    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> after) {
        return t -> {
            accept(t);
            after.accept(t);
        };
    }
}
