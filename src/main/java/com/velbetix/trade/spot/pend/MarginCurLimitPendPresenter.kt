/*
 * Margin variant of the spot pending-order presenter that mirrors the loaded orders into the
 * app-wide margin pending map. updatePendingMap clears that map first, so the map holds only
 * orders from the current list.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.bean.PendBean

class MarginCurLimitPendPresenter(context: Context, accountType: TradeEnumType.AccountType) :
    SpotCurrentOrderPendingListPresenter(context, accountType) {
    override fun clearPendingMap() {
        DataContextApplication.getInstance().clearPendMapMargin()
    }

    override fun updatePendingMap() {
        DataContextApplication.getInstance().clearPendMapMargin()
        val items: List<ListItemBean>? = mData
        if (items == null)
            return
        for (bean in items) {
            // Items of other types are skipped. Only orders whose coin and currency match mSymbol
            // and mCurrency are stored.
            if (bean is PendBean.ResultBeanX.ResultBean.ItemsBean) {
                if (TextUtils.equals(
                        mSymbol,
                        bean.coin_symbol
                    ) && TextUtils.equals(mCurrency, bean.currency_symbol)
                ) {
                    // Stores the price together with a flag that is true only for order_side 1.
                    DataContextApplication.getInstance().putMarginPend(bean.price, bean.order_side == 1)
                }
            }
        }
    }
}
