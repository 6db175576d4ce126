/*
 * Single-method callback that receives a boolean network-availability flag on each state change.
 */
package com.velbetix.lib.utils.networkmonitor;

@FunctionalInterface
public interface MonitorListener {
    /**
     * 通知监听器网络状态改变
     */

    void change(boolean isAvailable);

}
