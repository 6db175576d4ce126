/*
 * Listener with one no-argument notification that carries no detail about what changed.
 */
package com.velbetix.lib.common.base_interface;

public interface FundChangeListener {
    void change();
}
