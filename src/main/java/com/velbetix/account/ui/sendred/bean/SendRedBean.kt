package com.velbetix.account.ui.sendred.bean

/**
 * One sent or received red packet in the records.
 */
class SendRedBean {
    var random: String = ""
    var nickname: String? = null
    var create_time: String? = null
    var coin_symbol: String? = null
    var amount: String? = null
    var cny: String = ""
    var usd: String? = null

    /**
     * 1 for an equal split, 0 for a lucky packet.
     */
    var equalshare: Int = 1

    val isLucky: Boolean
        get() = equalshare == 0
}
