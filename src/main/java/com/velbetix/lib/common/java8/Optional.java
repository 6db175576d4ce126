package com.velbetix.lib.common.java8;

import androidx.annotation.Nullable;

/**
 * A value that may be absent, like java.util.Optional (usable below API 24).
 */
public final class Optional<T> {
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> ofNullable(@Nullable T value) {
        return new Optional<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
