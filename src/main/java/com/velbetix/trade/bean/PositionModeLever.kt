/*
 * Holds nullable integer values for the none, long, short and both position modes.
 */
package com.velbetix.trade.bean

class PositionModeLever {
    var none: Int? = null
    var long: Int? = null
    var short: Int? = null
    var both: Int? = null

}
