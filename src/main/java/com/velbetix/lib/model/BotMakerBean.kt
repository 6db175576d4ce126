/*
 * Mutable record of one bot's starting money, pair, amount, leverage, stop limits and results;
 * every field starts at zero, empty text or null until filled.
 */
package com.velbetix.lib.model

class BotMakerBean {
    var id: Long = 0
    var begin_money = 0.0
    var profit_rate = 0.0
    var stop_good = 0.0
    var stop_bad = 0.0
    var pair: String = ""
    var amount = 0.0
    var createdAt: String = ""
    var leverage = 0
    var status = 0
    var position: MakerPosition? = null
    var benefitPercent: String = ""
    var benefitPercentYear: String = ""
    var unFinishedProfit: String = ""

    /**结算得利润*/
    var benefit = 0.0
    var botRunningTime: Long = 0

    /**成交的笔数*/
    var dealCount: Int = 0
    /**
     * Gives true only for status 0, 1, 2 or 4, so 3 and any other value give false.
     */
    fun isDoing(): Boolean {
        return status == 0 || status == 1 || status == 2 || status == 4
    }


}
