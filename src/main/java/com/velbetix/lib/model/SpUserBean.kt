/*
 * Holds user identity and session fields; isChild is derived on each read, true only when userType
 * equals 100.
 */
package com.velbetix.lib.model

class SpUserBean {
    var userType = 0
    var userName = ""
    var sessionId = ""
    var sessionHttpsId = ""
    var avatar = ""
    var saveTime: Long = 0
    val isChild: Boolean
        get() {
            return userType == 100
        }
}
