/*
 * Carries the pair-name rules, digit lookups, display strings and pair switching for the CONTRACT
 * account as a stateless IProduct singleton. Pairs are handled with a leading "4", in slash form
 * such as "4BTC/USDT" or underscore request form such as "4BTC_USDT". correctPairName and
 * requestPair add the prefix, while the symbol, currency and storage paths strip it. Precision
 * comes from PairsInfoManager, and the push type is PUBLIC. Switching a pair saves it and then
 * drives the UI through EventBus.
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
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.UrlUtils

import org.greenrobot.eventbus.EventBus

object ContractProduct : IProduct {
  override fun correctPairName(slashPair: String): String {
    // Adds the "4" prefix only when it is missing: "BTC/USDT" becomes "4BTC/USDT".
    return if (!slashPair.startsWith("4")) return "4$slashPair" else slashPair
  }

  override fun getAccountType(): AccountType {
    return AccountType.CONTRACT
  }

  override fun getAmountDigits(): Int {
    return 0
  }

  /**
   * Takes the first part after stripping "4", so "4BTC/USDT" gives "BTC". The amount unit is
   * therefore the base symbol, not the quote currency.
   */
  override fun getAmountUnit(tokenPair: String): String {
    return tokenPair.replace("4", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[0]
  }

  /**
   * Only the first part is stripped, so "4BTC/USDT" requests the icon for "BTC".
   */
  override fun getCoinIconUrl(slashPair: String): String {
    return UrlUtils.getSymbolIconUrl(
      slashPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()[0].replace("4", "")
    )
  }

  /**
   * "4BTC/USDT" gives "USDT". Input without "/" makes index 1 throw.
   */
  override fun getCurrency(slashPair: String): String {
    return slashPair.replace("4", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[1]
  }

  /**
   * Type 1 selects price digits, 2 value digits and 3 amount digits. Any other type also falls
   * back to amount digits.
   */
  override fun getDigits(pair: String, type: Int): Int {
    return when (type) {
      1 -> {
        PairsInfoManager.getInstance().getPriceDigit(pair)
      }

      2 -> {
        PairsInfoManager.getInstance().getValueDigit(pair)
      }

      3 -> {
        PairsInfoManager.getInstance().getAmountDigit(pair)
      }

      else -> {
        PairsInfoManager.getInstance().getAmountDigit(pair)
      }

    }


  }

  override fun getDisplayName(slashPair: String): String {
    return AliasManager.getAliasPair(slashPair, "")
  }

  /**
   * Ignores the argument and always returns the same resource string, with no leading space.
   */
  override fun getItemCurrency(rawCurrency: String): String {
    return BaseApplication.getInstance().getString(R.string.bcm_contract_u_base2)
  }

  /**
   * Strips "4" before the alias lookup, then appends the given currency text unchanged.
   */
  override fun getItemSymbol(rawSymbol: String, rawCurrency: String): String {
    return AliasManager.getAliasSymbol(rawSymbol.replace("4", "")) + rawCurrency
  }

  override fun getPriceComparisonVisibility(): Int {

    return View.GONE
  }

  /**
   * Builds the "coin_currency" key without adding a prefix.
   */
  override fun getPriceDigits(coin: String, currency: String): Int {
    return PairsInfoManager.getInstance().getPriceDigit("${coin}_${currency}")
  }

  override fun getPushType(): PushType {
    return PushType.PUBLIC
  }

  override fun getSelectPair(context: Context): String {
    return SharedStatusUtils.getContractTradeTokenPairs(context)
  }

  override fun getSymbol(slashPair: String): String {
    return slashPair.replace("4", "").split("/".toRegex()).dropLastWhile { it.isEmpty() }
      .toTypedArray()[0]
  }

  override fun hasContractInfoView(): Boolean {
    return true
  }

  override fun hasTokenInfoView(): Boolean {
    return false
  }

  /**
   * Ensures a single leading "4": ("BTC", "USDT") gives "4BTC_USDT", and an already prefixed coin
   * is kept as is.
   */
  override fun requestPair(coin: String, currency: String): String {
    return if (coin.startsWith("4")) {
      "${coin}_$currency"

    } else {
      "4${coin}_$currency"
    }
  }

  override fun setSelectPair(context: Context, pair: String) {
    SharedStatusUtils.setContractTradeTokenPair(context, pair)
  }

  override fun switchCoin(pair: String, isBuy: Boolean) {
    switchCoin(TrackPage.UNKNOWN_PAGE, pair, isBuy)
  }

  /**
   * Delegates with isCharts set to false.
   */
  override fun switchCoin(fromPage: TrackPage, pair: String, isBuy: Boolean) {
    switchCoin(fromPage, pair, isBuy, false)
  }

  /**
   * Converts the underscore form to slash form, saves the pair without its "4", switches the main
   * screen to the contract tab, then posts the pair change.
   */
  override fun switchCoin(fromPage: TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean) {
    val slashPair = pair.replace("_", "/")
    val type = getAccountType()
    // The write happens before either event is posted.
    SharedStatusUtils.setContractTradeTokenPair(
      BaseApplication.getInstance(),
      if (slashPair.startsWith("4")) slashPair.replace("4", "") else slashPair
    )
    val mainTabChangeEvent = MainTabChangeEvent()
    mainTabChangeEvent.setTab(MainTabChangeEvent.INDEX_CONTRACT)
    mainTabChangeEvent.type = type
    mainTabChangeEvent.setTrackFromPage(fromPage)
    EventBus.getDefault().post(mainTabChangeEvent)
    // Sticky, so the most recent pair stays available to subscribers that register afterwards. The
    // third argument is true here.
    EventBus.getDefault()
      .postSticky(ContractPairChangeEvent(if (slashPair.startsWith("4")) slashPair.replace("4", "") else slashPair,
        isBuy,
        true,
        isCharts))
  }
}
