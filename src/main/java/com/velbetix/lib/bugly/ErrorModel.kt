/*
 * Per-key throttling state: last post time, occurrences since then, last error.
 */
package com.velbetix.lib.bugly

class ErrorModel {
    var time: Long? = 0

    var errorTimes: Int? = 0

    var error: Throwable? = null
}
