/*
 * Holds one process-wide set of Boolean callbacks; update calls each registered callback with
 * true, and re-adding an equal callback does not register it twice.
 */
package com.velbetix.lib.shared

import com.velbetix.lib.common.base_interface.BaseCallback

object UserInfoObserve {
    val mObserverList = mutableSetOf<BaseCallback<Boolean>>()

    fun addObserver(observer: BaseCallback<Boolean>) {
        mObserverList.add(observer)
    }

    fun clearObservers() = mObserverList.clear()

    fun update() {
        mObserverList.forEach { it.callback(true) }
    }
}
