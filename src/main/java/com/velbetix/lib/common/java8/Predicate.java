package com.velbetix.lib.common.java8;

/**
 * A test on one argument, like java.util.function.Predicate (usable below API 24).
 */
public interface Predicate<T> {
    boolean test(T t);
}
