package com.velbetix.lib.common.java8;

/**
 * A function of two arguments, like java.util.function.BiFunction (usable below API 24).
 */
public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
