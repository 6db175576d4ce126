/*
 * Listener whose updateStatus call passes a paused flag.
 */
package com.velbetix.lib.utils;

public interface OnScrollObserver {
    void updateStatus(boolean isPause);
}
