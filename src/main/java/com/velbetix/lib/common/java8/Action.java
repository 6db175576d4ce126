package com.velbetix.lib.common.java8;

/**
 * An action without arguments or result.
 */
public interface Action {
    void run();
}
