package com.velbetix.account.ui.sendred.bean

/**
 * Red packet detail (redPacket/detail): the packet and who received how much.
 */
class RedDetailBean {
    var redpacketout: GenerateRedBean = GenerateRedBean()
    var redpacketin: List<RedpacketinBean>? = null

    /**
     * 0 while the packet can still be shared.
     */
    var diff_time: Long = 0

    class RedpacketinBean {
        var account: String? = null
        var create_time: String? = null
        var coin_symbol: String? = null
        var amount: String? = null
        var cny: String = ""
        var usd: String? = null
    }
}
