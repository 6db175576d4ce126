/*
 * Holds a single real-name string that defaults to empty rather than null.
 */
package com.velbetix.lib.model

class QuickOrderKycInfoResult {
    var realName = ""
}
