/*
 * Holds cross and isolate lever settings plus a current value, all nullable.
 */
package com.velbetix.trade.bean

class UserContractLeverBean {
    var cross: PositionModeLever? = null
    var current: String? = null
    var isolate: PositionModeLever? = null
}
