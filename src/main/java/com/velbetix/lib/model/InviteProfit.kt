package com.velbetix.lib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

class InviteProfit : MultiItemEntity {

    var status = 0  //是否出金
    var nick_name = ""
    var createdAt = ""
    var amount = ""     //出金
    var profit = ""     //返佣
    var invite_profit = ""   //邀请收益
    var avatar = ""


    /**
     * amount must hold a decimal string, since an empty one throws NumberFormatException.
     * compareTo ignores scale, so "0.00" counts as zero and gives ITEM_ZERO_AMOUNT.
     */
    override val itemType: Int
        get() = if (amount.toBigDecimal().compareTo(BigDecimal.ZERO) != 0) ITEM_WITH_AMOUNT else ITEM_ZERO_AMOUNT


    /**
     * ITEM_ZERO_AMOUNT marks rows with a zero amount, ITEM_WITH_AMOUNT rows with any other amount.
     */
    companion object {

        @JvmField
        val ITEM_ZERO_AMOUNT:Int = 0

        @JvmField
        val ITEM_WITH_AMOUNT:Int = 1
    }

}
