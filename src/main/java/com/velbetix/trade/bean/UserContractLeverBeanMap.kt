/*
 * A HashMap from string keys to lever beans whose overrides only return the superclass values, so
 * it behaves like a plain HashMap.
 */
package com.velbetix.trade.bean

class UserContractLeverBeanMap : HashMap<String, UserContractLeverBean>() {
    override val entries: MutableSet<MutableMap.MutableEntry<String, UserContractLeverBean>>
        get() = super.entries
    override val keys: MutableSet<String>
        get() = super.keys
    override val size: Int
        get() = super.size
    override val values: MutableCollection<UserContractLeverBean>
        get() = super.values
}
