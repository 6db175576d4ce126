package com.velbetix.lib.common.java8;

/**
 * An action on two arguments, like java.util.function.BiConsumer (usable below API 24).
 */
public interface BiConsumer<T, U> {
    void accept(T t, U u);

    default BiConsumer<T, U> andThen(BiConsumer<? super T, ? super U> after) {
        return (t, u) -> {
            accept(t, u);
            after.accept(t, u);
        };
    }
}
