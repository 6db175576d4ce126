/*
 * Isolated-margin variant of NormalProduct. It reports MARGIN, reads and writes the selected pair
 * through SharedStatusUtils' margin accessors, and on switchCoin saves the pair before announcing
 * a trade-tab change and a sticky MarginTradeTabSwitchEvent. Apart from account type and storage
 * slot it behaves exactly like MarginCrossProduct.
 */
package com.velbetix.lib.product

import android.content.Context
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.eventbus.MainTabChangeEvent
import com.velbetix.lib.eventbus.MarginTradeTabSwitchEvent
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils
import org.greenrobot.eventbus.EventBus

object MarginProduct : NormalProduct() {

    override fun getAccountType(): TradeEnumType.AccountType {
        return TradeEnumType.AccountType.MARGIN
    }

    override fun getSelectPair(context: Context): String {
        // Uses the margin getter, not the cross-margin one used by MarginCrossProduct.
        return SharedStatusUtils.getMarginTradeTokenPairs(context)
    }

    override fun setSelectPair(context: Context, pair: String) {
        SharedStatusUtils.setMarginTradeTokenPair(context, pair)
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean) {
        switchCoin(fromPage, pair, isBuy, false)
    }

    override fun switchCoin(pair: String, isBuy: Boolean) {
        switchCoin(ShenCeUtils.TrackPage.UNKNOWN_PAGE, pair, isBuy)
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean) {
        val accountType = TradeEnumType.AccountType.MARGIN
        // Persisting first lets whatever handles the events below read the updated pair.
        SharedStatusUtils.setMarginTradeTokenPair(BaseApplication.getInstance(), pair)
        val finalEvent = MainTabChangeEvent()
        finalEvent.setTab(MainTabChangeEvent.INDEX_TRADE)
        finalEvent.setType(accountType)
        finalEvent.setTrackFromPage(fromPage)
        // This event is delivered once, only to current subscribers.
        EventBus.getDefault().post(finalEvent)
        val event = MarginTradeTabSwitchEvent()
        event.setAccountType(accountType)
        event.setIsBuy(isBuy)
        event.setIsCharts(isCharts)
        // Because this post is sticky, EventBus retains it for a trade page that registers after
        // the tab switch.
        EventBus.getDefault().postSticky(event)
    }
}
