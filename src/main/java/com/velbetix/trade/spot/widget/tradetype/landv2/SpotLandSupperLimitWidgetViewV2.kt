/*
 * Fills the landscape base view's two sides with SpotLandSupperLimitItemWidgetViewV2 instances.
 * Each instance is created only when its getter is first called, sized full width and content
 * height, and tied to SELL or BUY. Most base-class methods call both getters in turn, so any of
 * them brings both instances into being.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import kotlin.Lazy

class SpotLandSupperLimitWidgetViewV2 : SpotLandWidgetViewV2 {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The lazy block runs once. It takes whatever mKeyboardShowListener holds then, null included,
     * so the listener has to be set before this side is first requested.
     */
    private val sellTradeView:Lazy<SpotLandSupperLimitItemWidgetViewV2> = lazy{
        SpotLandSupperLimitItemWidgetViewV2(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setsKeyboardShowListener(mKeyboardShowListener)
            setTradeType(TradeEnumType.TradeType.SELL)
        }
    }
    private val buyTradeView:Lazy<SpotLandSupperLimitItemWidgetViewV2> = lazy{
        SpotLandSupperLimitItemWidgetViewV2(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setsKeyboardShowListener(mKeyboardShowListener)
            setTradeType(TradeEnumType.TradeType.BUY)
        }
    }

    override fun getMBuyTradeView(): SpotBaseStrategy = buyTradeView.value
    override fun getMSellTradeView(): SpotBaseStrategy = sellTradeView.value
}
