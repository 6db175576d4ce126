/*
 * Cross-margin variant of NormalProduct. It reports MARGIN_CROSS and keeps its selected pair
 * through the cross-margin accessors of SharedStatusUtils. On switchCoin it stores the pair there,
 * then posts a trade-tab change followed by a sticky MarginTradeTabSwitchEvent. Pair parsing,
 * digits, aliases and panel flags are inherited unchanged.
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

object MarginCrossProduct : NormalProduct() {

    override fun getAccountType(): TradeEnumType.AccountType {
        return TradeEnumType.AccountType.MARGIN_CROSS
    }

    override fun getSelectPair(context: Context): String {
        // This getter differs from the one MarginProduct and TokenProduct call, so the selection
        // read here is kept apart from theirs.
        return SharedStatusUtils.getMarginCrossTradeTokenPairs(context)
    }

    override fun setSelectPair(context: Context, pair: String) {
        SharedStatusUtils.setMarginCrossTradeTokenPair(context, pair)
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean) {
        // Defaults isCharts to false; the two-argument form below also defaults the page to
        // UNKNOWN_PAGE.
        switchCoin(fromPage, pair, isBuy, false)
    }

    override fun switchCoin(pair: String, isBuy: Boolean) {
        switchCoin(ShenCeUtils.TrackPage.UNKNOWN_PAGE, pair, isBuy)
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean) {
        val accountType = TradeEnumType.AccountType.MARGIN_CROSS
        // The pair is saved before any event is posted, so trade-screen subscribers that read the
        // stored selection see the new pair. The application instance is used because this
        // overload takes no Context.
        SharedStatusUtils.setMarginCrossTradeTokenPair(BaseApplication.getInstance(), pair)
        val finalEvent = MainTabChangeEvent()
        finalEvent.setTab(MainTabChangeEvent.INDEX_TRADE)
        finalEvent.setType(accountType)
        finalEvent.setTrackFromPage(fromPage)
        // The tab change is a plain post and reaches only subscribers registered now.
        EventBus.getDefault().post(finalEvent)
        val event = MarginTradeTabSwitchEvent()
        event.setAccountType(accountType)
        event.setIsBuy(isBuy)
        event.setIsCharts(isCharts)
        // The sticky post is kept by EventBus and handed to a margin trade screen that registers
        // later, so isBuy and isCharts survive the tab switch.
        EventBus.getDefault().postSticky(event)
    }
}
