/*
 * Gives the landscape V2 parent its buy and sell panels as two SpotLandDynamicSPWidgetView
 * instances, built lazily and typed SELL and BUY. The parent reaches them only through
 * getMBuyTradeView and getMSellTradeView, so each panel is made on the first such call and that
 * same instance is returned after that.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotLandDynamicSPWidgetView
import kotlin.Lazy

/**
 * Reuses SpotLandDynamicSPWidgetView for both the buy and the sell side of the landscape layout.
 */
class SpotLandDynamicSPWidgetViewV2 : SpotLandWidgetViewV2 {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Made on the first getMSellTradeView call, when mKeyboardShowListener is read, so a listener
     * assigned afterwards is not handed to this panel.
     */
    private val sellTradeView:Lazy<SpotLandDynamicSPWidgetView> = lazy{
        SpotLandDynamicSPWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setsKeyboardShowListener(mKeyboardShowListener)
            tradeType = TradeEnumType.TradeType.SELL
        }
    }
    /**
     * Built like the sell panel; only tradeType differs.
     */
    private val buyTradeView:Lazy<SpotLandDynamicSPWidgetView> = lazy{
        SpotLandDynamicSPWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setsKeyboardShowListener(mKeyboardShowListener)
            tradeType = TradeEnumType.TradeType.BUY
        }
    }

    /**
     * Kotlin's lazy is synchronized by default, so repeated calls yield one panel per side.
     */
    override fun getMBuyTradeView(): SpotBaseStrategy = buyTradeView.value

    override fun getMSellTradeView(): SpotBaseStrategy = sellTradeView.value
}
