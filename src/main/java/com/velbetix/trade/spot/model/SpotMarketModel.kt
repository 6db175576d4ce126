/*
 * Market-order variant of the limit model: it keeps SpotLimitModel's trade flow but builds its own
 * portrait widget switched into market-price mode and reports the market order type. Its
 * confirmation rows show the market-price label in place of a number. The order total is still
 * computed from whatever price and amount the widget returns. The secondary constructor lets
 * callers omit the title, so the default market-order string is used.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.view.ViewGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitLimitWidgetView

open class SpotMarketModel(
    context: Context,
    title: String = context.getString(R.string.btr_market_price_order),
    tradeRequst: BaseRequestModel<*, *>,
) : SpotLimitModel(context, title, tradeRequst) {

    /**
     * Built lazily on first access and then reused; setMarketPrice runs after the transfer click
     * and keyboard listener are wired. Only the portrait view is overridden here, so the landscape
     * view comes from the parent model.
     */
    override val mOperationVerticalView: SpotBaseStrategy by lazy {
        SpotPortraitLimitWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTransferrClick(transferClick)
            setsKeyboardShowListener(mKeyboardShowListener)
            setMarketPrice()
        }
}


    override val order_type = PendType.order_type_market

    /**
     * Always returns three rows: price, amount and total. It never returns null despite the
     * nullable type, and it throws if the widget's assetManager is null.
     */
    override fun confirmDialogBean(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy,
    ): MutableList<TokenConfirmationDialog.TokenConfirmBean>? {

        val list = mutableListOf<TokenConfirmationDialog.TokenConfirmBean>()
        // The price is not shown in any row, but it still feeds calTotal for the total row.
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        val symbol = baseStrategyView.assetManager!!.symbol

        // The decimal digit count for the symbol/currency pair limits how many decimals the total
        // shows.
        val digit = DigitUtils.digitByPair(symbol, baseStrategyView.assetManager!!.currency)
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_order_price), context.getString(R.string.btr_market_price))
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_order_amount), count + " " + AliasManager.getAliasSymbol(symbol))
        // The total is calTotal(price, count), formatted by formatThousandDown to the pair's digit
        // count and suffixed with the quote currency.
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_order_money), DataUtils.formatThousandDown(TradeUtils.calTotal(price, count), digit) + " " + baseStrategyView.assetManager!!.currency)
        return list
    }

    override fun getHelpImgRes(): Int {
        return R.drawable.btr_ic_market_order
    }

    /**
     * 市价单描述
     */
    override fun getHelpTextRes1(): Int {
        return R.string.btr_market_order_desc
    }


    /**
     * Delegates to the primary constructor by named argument, so the title falls back to the
     * market-price order string.
     */
    constructor(
        context: Context,
        mTradeRequst: BaseRequestModel<*, *>,
    ) : this(context, tradeRequst = mTradeRequst)

}
