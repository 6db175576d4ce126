/*
 * Callback for the speed state codes that NetworkSpeedManager posts.
 */
package com.velbetix.lib.network.domain;

public interface NetworkSpeedListener {

    void onStateChanged(int state);
}
