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
     * compareTo ignores scale, so "0.00" counts as zero and gives ITEM1.
     */
    override val itemType: Int
        get() = if (amount.toBigDecimal().compareTo(BigDecimal.ZERO) != 0) ITEM2 else ITEM1


    /**
     * ITEM1 marks rows with a zero amount, ITEM2 rows with any other amount.
     */
    companion object {

        @JvmField
        val ITEM1:Int = 0

        @JvmField
        val ITEM2:Int = 1
    }

}
