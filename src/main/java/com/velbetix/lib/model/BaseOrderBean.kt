/*
 * Sorts an order by its type string and maps its status string to a numeric code, which the
 * canceled and pending checks build on. A null or unknown status maps to 1000, which counts as
 * canceled.
 */
package com.velbetix.lib.model

import kotlin.jvm.JvmField

open class BaseOrderBean : ListItemBean() {
    /**
     * No getter is generated, so getStatus() below does not clash with a property getter.
     */
    @JvmField
    var type: String? = null
    @JvmField
    var status: String? = null

    fun isPlanOrder(): Boolean {
        return type == "trigger" || type == "trigger-limit"
    }

    fun isTrackOrder(): Boolean {
        return type == "trailing-stop"
    }

    fun isLimitPriceOrder(): Boolean {
        return type == "limit";
    }

    fun isStopLossOrder(): Boolean {
        return type == "stop" || type == "stop-limit"
    }

    fun isCurrentOrderPending(): Boolean {
        // For example, a triggered limit order maps to 10, which is neither canceled nor 3, so it
        // counts as pending.
        return !isCanceled() && getStatus() != 3
    }

    fun isCanceled(): Boolean {
        val status = getStatus()
        // A null or unknown status gives 1000 and counts as canceled, while the trigger codes 7 to
        // 10 do not.
        return status == 5 || status > 10
    }

    fun getStatus(): Int {
        when (status) {
            "accepted" -> return 1
            "partially-filled" -> return 2
            "filled" -> return 3
            "cancelled" -> return 5
            "untriggered" -> return if (isTrackOrder()) 7 else 8
            "triggered" -> return if (isTrackOrder()) 9 else 10
        }
        return 1000
    }

    /**
     * 是否是普通限价单或者市价单
     */
    fun isCommonOrder(): Boolean {
        return type == "limit" || type == "market";
    }

    fun isMarketPriceOrder(): Boolean {
        return type == "market";
    }

    /**
     * 是否是收益止损单
     */
    fun isStopProfitLossOrder(): Boolean {
        return type == "stop" || type == "stop-limit" || type == "take-profit" || type == "take-profit-limit"
    }

    fun isStopProfitOrder(): Boolean {
        return type == "take-profit" || type == "take-profit-limit";
    }

    /**
     * 是否全面使用市价单价格
     */
    fun isMarketPrice(): Boolean {
        return type == "market" || type == "take-profit" || type == "stop" || type == "trigger";
    }
}
