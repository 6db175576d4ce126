package com.velbetix.account.ui.sendred.bean

/**
 * A red packet as sent (redPacket/add) or as shown in its detail. random is the code the share
 * link carries.
 */
class GenerateRedBean {
    var random: String = ""
    var nickname: String? = null
    var desc: String? = null
    var coin_symbol: String? = null
    var amount: String? = null
    var number: String? = null
    var out_amount: String? = null
    var out_number: String? = null

    /**
     * What the current user received from this packet, in coin, CNY and USD.
     */
    var user_amount: String? = null
    var user_cny: String = ""
    var user_usd: String? = null

    /**
     * 1 splits the amount equally, 0 makes a lucky packet with random shares.
     */
    var equalshare: Int = 1

    fun isLuckyMode(): Boolean {
        return equalshare == 0
    }
}
