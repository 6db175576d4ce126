/*
 * Exception the force-price estimators throw on invalid input, or on a balance or margin that is
 * not positive.
 */
package com.velbetix.trade.contract.util

class CalcForcePriceException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
