package com.velbetix.account.ui.sendred

import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.BigDecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

object SendRedUtils {

    /**
     * What the available balance of a coin is worth (cnyValue is the worth of totalBalance). No
     * or zero total gives 0.
     */
    @JvmStatic
    fun getBalanceValue(bean: MainCoinListBean.Coin): Double {
        val total = BigDecimalUtils.getBigDecimalSafe(bean.totalBalance)
        if (total.signum() == 0) return 0.0
        return BigDecimalUtils.getBigDecimalSafe(bean.cnyValue)
            .multiply(BigDecimalUtils.getBigDecimalSafe(bean.balance))
            .divide(total, 8, RoundingMode.DOWN)
            .toDouble()
    }
}
