/*
 * Base for limit-order widgets. Before submission it checks the entered order against the loaded
 * balances, and it refreshes the balance display when the trade side changes, using the subclass's
 * getTatalMoney, getCount and updateAsset.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R

abstract class SpotLimitWidgetView : SpotBaseStrategy {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** 是否是maker单  */
    open val isMaker: Boolean = false

    /**
     * With no asset manager loaded, the check passes. An empty total or count fails with a
     * lack-of-balance toast; for example, buying with a total of "12.5" against a balance of "10"
     * fails.
     */
    override fun checkBalance(): Boolean {
        val mAssetBean = assetManager
        if (mAssetBean != null) {
            if (tradeType == TradeEnumType.TradeType.BUY) {
                // Buying compares the total with the quote balance, and selling compares the
                // amount with the base balance. Both are compared as BigDecimal.
                if (TextUtils.isEmpty(getTatalMoney()) || getTatalMoney().toBigDecimal() > mAssetBean.currencyBalance.toBigDecimal()) {
                    ToastUtils.showShort(R.string.btr_lack_of_balance)
                    return false
                }
            } else {
                if (TextUtils.isEmpty(getCount()) || getCount().toBigDecimal() > mAssetBean.symbolBalance.toBigDecimal()) {
                    ToastUtils.showShort(R.string.btr_lack_of_balance)
                    return false
                }
            }
        }
        return true
    }

    override fun updateTradeType() {
        // Switching side only refreshes the balance view.
        updateAsset()
    }
}
