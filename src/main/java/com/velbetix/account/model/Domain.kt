/*
 * Holds one record with an integer type and an account string, both non-null.
 */
package com.velbetix.account.model

class Domain {
    var type:Int = 0
    var account:String = ""
}
