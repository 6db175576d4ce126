/*
 * Carries the pair-name rules, digit lookups, display strings and pair switching for the
 * CONTRACT_COIN account as a stateless IProduct singleton. Pairs come in two shapes here, slash
 * form such as "5BTC/USD" and underscore request form such as "5BTC_USD", both carrying a leading
 * "5". correctPairName and requestPair add that prefix, while the symbol, currency and storage
 * paths strip it. Precision comes from CoinContractDigitManager. Switching a pair saves it and
 * then drives the UI through EventBus.
 */
package com.velbetix.lib.product

import android.content.Context
import android.view.View

import com.velbetix.apibooster.data.remote.socket.websocket.PushType
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.eventbus.ContractPairChangeEvent
import com.velbetix.lib.eventbus.MainTabChangeEvent
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.UrlUtils

import org.greenrobot.eventbus.EventBus

object ContractCoinProduct : IProduct {

  /**
   * Adds the "5" prefix only when it is missing, so "BTC/USD" becomes "5BTC/USD" and "5BTC/USD" is
   * returned unchanged.
   */
  override fun correctPairName(slashPair: String): String {
    return if (!slashPair.startsWith("5")) return "5$slashPair" else slashPair
  }

  override fun getAccountType(): AccountType {
    return AccountType.CONTRACT_COIN
  }

  override fun getAmountDigits(): Int {
    return 0
  }

  /**
   * Removes every "5", splits on "/" and takes the second part, so "5BTC/USD" gives "USD". Input
   * without a slash leaves one element and index 1 throws.
   */
  override fun getAmountUnit(tokenPair: String): String {
    return tokenPair.replace("5", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[1]
  }

  /**
   * Splits before stripping, so only the first part loses its "5" characters: "5BTC/USD" looks up
   * the icon for "BTC".
   */
  override fun getCoinIconUrl(slashPair: String): String {
    return UrlUtils.getSymbolIconUrl(
      slashPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()[0].replace("5", "")
    )
  }

  override fun getCurrency(slashPair: String): String {
    return slashPair.replace("5", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[1]
  }

  /**
   * Type 1 selects price digits, 2 value digits and 3 volume digits. Any other type falls back to
   * volume digits as well.
   */
  override fun getDigits(pair: String, type: Int): Int {
    return when (type) {
      1 -> {
        CoinContractDigitManager.getInstance().getPriceDigit(pair)
      }

      2 -> {
        CoinContractDigitManager.getInstance().getValueDigit(pair)
      }

      3 -> {
        CoinContractDigitManager.getInstance().getVolDigit(pair)
      }

      else -> {
        CoinContractDigitManager.getInstance().getVolDigit(pair)
      }

    }


  }

  override fun getDisplayName(slashPair: String): String {
    return AliasManager.getAliasPair(slashPair, "")
  }

  /**
   * The argument is ignored. Every item gets the same resource string, with a leading space to
   * separate it from the text before it.
   */
  override fun getItemCurrency(rawCurrency: String): String {
    return " " + BaseApplication.getInstance().getString(R.string.bcm_coin_base)
  }

  /**
   * Strips the "5" before the alias lookup, then appends the caller's currency text as it stands.
   */
  override fun getItemSymbol(rawSymbol: String, rawCurrency: String): String {
    return AliasManager.getAliasSymbol(rawSymbol.replace("5", "")) + rawCurrency
  }

  override fun getPriceComparisonVisibility(): Int {

    return View.GONE
  }

  /**
   * Joins the key as "coin_currency" without adding the "5" prefix, so callers must pass the coin
   * in the form the digit manager expects.
   */
  override fun getPriceDigits(coin: String, currency: String): Int {
    return CoinContractDigitManager.getInstance().getPriceDigit("${coin}_${currency}")
  }

  override fun getPushType(): PushType {
    return PushType.PRIVATE
  }

  override fun getSelectPair(context: Context): String {

    return SharedStatusUtils.getCoinContractTradeTokenPairs(context)
  }

  override fun getSymbol(slashPair: String): String {
    return slashPair.replace("5", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[0]
  }

  override fun hasContractInfoView(): Boolean {
    return true
  }

  override fun hasTokenInfoView(): Boolean {
    return false
  }

  /**
   * Yields the underscore request form with exactly one leading "5": ("BTC", "USD") and ("5BTC",
   * "USD") both give "5BTC_USD".
   */
  override fun requestPair(coin: String, currency: String): String {
    return if (coin.startsWith("5")) {
      "${coin}_$currency"

    } else {
      "5${coin}_$currency"
    }
  }

  override fun setSelectPair(context: Context, pair: String) {
    SharedStatusUtils.setCoinContractTradeTokenPair(context, pair)
  }

  /**
   * Defaults the tracking page to UNKNOWN_PAGE and continues through the three-argument overload.
   */
  override fun switchCoin(pair: String, isBuy: Boolean) {
    switchCoin(TrackPage.UNKNOWN_PAGE, pair, isBuy)
  }

  /**
   * Defaults isCharts to false.
   */
  override fun switchCoin(fromPage: TrackPage, pair: String, isBuy: Boolean) {
    switchCoin(fromPage, pair, isBuy, false)
  }

  override fun switchCoin(fromPage: TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean) {
    // Turns "5BTC_USD" into "5BTC/USD" so the saved value and the posted event share the slash
    // form.
    val slashPair = pair.replace("_", "/")
    val type = getAccountType()
    // The pair is stored without its "5" prefix, and the write happens before either event is
    // posted.
    SharedStatusUtils.setCoinContractTradeTokenPair(
      BaseApplication.getInstance(),
      if (slashPair.startsWith("5")) slashPair.replace("5", "") else slashPair
    )
    // Asks the main screen to show the contract tab and tags the request with this account type
    // and the source page.
    val mainTabChangeEvent = MainTabChangeEvent()
    mainTabChangeEvent.setTab(MainTabChangeEvent.INDEX_CONTRACT)

    mainTabChangeEvent.type = type
    mainTabChangeEvent.setTrackFromPage(fromPage)
    EventBus.getDefault().post(mainTabChangeEvent)
    // Posted sticky, so a subscriber that registers later, for example after the tab opens, still
    // receives the latest pair. The third argument is false here.
    EventBus.getDefault()
      .postSticky(ContractPairChangeEvent(if (slashPair.startsWith("5")) slashPair.replace("5", "") else slashPair,
        isBuy,
        false,
        isCharts))
  }
}
