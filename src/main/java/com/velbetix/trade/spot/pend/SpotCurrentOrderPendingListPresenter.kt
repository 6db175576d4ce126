/*
 * Extends the spot current-order list so that open orders for one trading pair are mirrored into a
 * shared pending-price map held by DataContextApplication. setPair records the pair and, only when
 * it changes, either fills that map from the loaded orders or clears it. updateTextView also
 * rebuilds the map, so each label refresh keeps the map in step with mData.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.bean.PendBean

/**
 * ================================================
 * 现货当前委托
 * ================================================
 */
open class SpotCurrentOrderPendingListPresenter(
    context: Context,
    accountType: TradeEnumType.AccountType
) : SpotTradeCurrentOrderPendingListPresenter(context, accountType) {

    var mSymbol: String = ""
    var mCurrency: String = ""

    open fun clearPendingMap() {
        DataContextApplication.getInstance().clearPendMapToken()
    }

    fun setPair(symbol: String, currency: String, isAll: Boolean) {
        // TextUtils.equals counts two nulls as equal. A repeat call with the same pair does
        // nothing even if isAll differs, so setPair("A","B",true) followed by
        // setPair("A","B",false) leaves the map filled.
        val isSymbolEquals = TextUtils.equals(symbol, mSymbol)
        val isCurrencyEquals = TextUtils.equals(currency, mCurrency)
        if (!isSymbolEquals || !isCurrencyEquals) {
            this.mSymbol = symbol
            this.mCurrency = currency
            if (isAll) {
                updatePendingMap()
            } else {
                clearPendingMap()
            }
        }
    }

    open fun updatePendingMap() {
        // Cleared first so prices from a previous pair or from orders no longer in mData do not
        // stay behind.
        DataContextApplication.getInstance().clearPendMapToken()
        mData?.forEach {
            if (it is PendBean.ResultBeanX.ResultBean.ItemsBean) {
                if (TextUtils.equals(mSymbol, it.coin_symbol)
                    && TextUtils.equals(mCurrency, it.currency_symbol)
                ) {
                    // Passes true when order_side is 1 and false for any other value.
                    DataContextApplication.getInstance().putTokenPend(it.price, it.order_side == 1)
                }
            }

        }

    }

    override fun updateTextView() {
        super.updateTextView()
        updatePendingMap()
    }
}
