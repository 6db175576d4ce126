/*
 * Issues keys "sub_1", "sub_2" and onward; reaching Int.MAX_VALUE appends "-" to the prefix and
 * restarts, giving "sub_-0".
 */
package com.velbetix.lib.utils.rxutils

object SubKey {

    private var sKeyIndex = 0
    private var sKeyPre = "sub_"

    @Synchronized
    fun getKey(): String {
        sKeyIndex++
        if (sKeyIndex== Int.MAX_VALUE) {
            sKeyPre += "-"
            sKeyIndex = 0
        }
        return sKeyPre + sKeyIndex
    }

}
