/*
 * Base spot implementation that the other products extend. It parses "SYMBOL/CURRENCY" strings by
 * splitting on the slash, delegates precision to DigitUtils and display names to AliasManager, and
 * navigates to the trade tab under the TOKEN account. The class holds no state: getSelectPair
 * returns "" and setSelectPair does nothing, so subclasses needing persistence override both.
 * switchCoin nonetheless writes through SharedStatusUtils.setPairSelect, the same store
 * TokenProduct reads.
 */
package com.velbetix.lib.product

import android.content.Context
import android.view.View
import com.velbetix.apibooster.data.remote.socket.websocket.PushType
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.eventbus.MainTabChangeEvent
import com.velbetix.lib.eventbus.SpotTradeTabSwitchEvent
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UrlUtils
import org.greenrobot.eventbus.EventBus

open class NormalProduct : IProduct {

    override fun getAccountType(): TradeEnumType.AccountType {
        return TradeEnumType.AccountType.TOKEN
    }

    override fun getSelectPair(context: Context): String {
        return ""
    }

    override fun setSelectPair(context: Context, pair: String) {
    }

    override fun getCurrency(slashPair: String): String {
        // Trailing empty pieces are dropped, so "BTC/USDT" gives "USDT". "BTC/" or "BTC" leaves
        // one piece, and index 1 then throws ArrayIndexOutOfBoundsException.
        val splits = slashPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return splits[1]
    }

    override fun getSymbol(slashPair: String): String {
        // "BTC/USDT" and "BTC" both give "BTC". An empty string splits to [""], which
        // dropLastWhile empties, so index 0 throws.
        val splits = slashPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return splits[0]
    }

    override fun getCoinIconUrl(slashPair: String): String {
        val splits = slashPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The icon is keyed by the base symbol only, so "ETH/BTC" and "ETH/USDT" share one URL.
        return UrlUtils.getSymbolIconUrl(splits[0])
    }

    override fun getAmountUnit(tokenPair: String): String {
        val splits = tokenPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The amount unit is the base symbol, identical to getSymbol.
        return splits[0]
    }

    override fun getPushType(): PushType {
        return PushType.PROXY
    }

    override fun getDigits(pair: String, type: Int): Int {
        // type is ignored; every digit kind gets the same pair-based precision.
        return DigitUtils.digitByPair(pair)
    }

    override fun getPriceDigits(coin: String, currency: String): Int {
        return DigitUtils.digitByPair(coin, currency)
    }

    override fun getAmountDigits(): Int {
        // Fixed four decimal places for every pair.
        return 4
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean) {
        // Defaults isCharts to false.
        switchCoin(fromPage, pair, isBuy, false)
    }

    override fun switchCoin(pair: String, isBuy: Boolean) {
        switchCoin(ShenCeUtils.TrackPage.UNKNOWN_PAGE, pair, isBuy)
    }

    override fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean) {
        val accountType = TradeEnumType.AccountType.TOKEN
        // Saving before posting means subscribers reacting to the events below find the new pair
        // already stored.
        SharedStatusUtils.setPairSelect(BaseApplication.getInstance(), pair)
        val finalEvent = MainTabChangeEvent()
        finalEvent.setTab(MainTabChangeEvent.INDEX_TRADE)
        finalEvent.setType(accountType)
        finalEvent.setTrackFromPage(fromPage)
        // This is a non-sticky post, seen only by subscribers registered at this moment.
        EventBus.getDefault().post(finalEvent)
        val event = SpotTradeTabSwitchEvent()
        event.setAccountType(accountType)
        event.setIsBuy(isBuy)
        event.setIsCharts(isCharts)
        // Sticky, so a spot trade page that registers later still receives the isBuy and isCharts
        // flags.
        EventBus.getDefault().postSticky(event)
    }

    override fun hasTokenInfoView(): Boolean {
        return true
    }

    override fun hasContractInfoView(): Boolean {
        return false
    }

    override fun getDisplayName(slashPair: String): String {
        return AliasManager.getAliasPair(slashPair, "/")
    }

    override fun getItemCurrency(rawCurrency: String): String {
        // For "USDT" this returns "/" followed by its alias, ready to append after the symbol in a
        // list item.
        return "/" + AliasManager.getAliasSymbol(rawCurrency)
    }

    override fun getItemSymbol(rawSymbol: String, rawCurrency: String): String {
        // rawCurrency is unused; only the symbol's alias is returned.
        return AliasManager.getAliasSymbol(rawSymbol)
    }

    override fun requestPair(coin: String, currency: String): String {
        TODO("not implemented")
    }

    override fun getPriceComparisonVisibility(): Int {
        return View.VISIBLE
    }

    override fun correctPairName(slashPair: String): String {
        // The pair is returned unchanged; subclasses may override this.
        return slashPair
    }
}
