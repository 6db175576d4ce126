/*
 * Declares a pause and resume pair for the views that implement it.
 */
package com.velbetix.kline;

public interface PauseableView {
    void pause();
    void resume();
}
