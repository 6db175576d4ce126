package com.velbetix.account.ui.sendred.bean

/**
 * Red packet records (redPacket/packetRecord): one page each of sent and received packets.
 */
class RedPageBean {
    var result_send: ResultBeanX? = null
    var result_join: ResultBeanX? = null

    class ResultBeanX {
        var sum_cny: String = ""
        var sum_usd: String? = null

        /**
         * Number of packets.
         */
        var amount: Int = 0
        var page: Int = 0
        var items: List<SendRedBean> = ArrayList()
    }
}
