/*
 * Holds one coin's contract account figures and derives totals, cross-margin equity, risk rate and
 * available cross margin from them. Balances arrive as strings, and each getter parses them with
 * BigDecimalUtils.getBigDecimalSafe on every read, so derived values follow the current field
 * contents. Unrealised profit and initial margin are kept as BigDecimal. clear resets the fields,
 * and copyBean copies them from another instance.
 */
package com.velbetix.lib.component.fund.bean

import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

class CoinContractAsset {
  var coin_symbol = ""
  var balance: String = ""
  var balanceUnify: String = ""  //统一账户
  var crossMargin: String = ""
  var total_balance = ""
  var mainInitMargin: BigDecimal? = null  // 主账户初始保证金
  var crossShowPosition //币本位全仓是否有持仓
          = 0
  var unprofit: BigDecimal = BigDecimal.ZERO
  var crossUnprofit: BigDecimal = BigDecimal.ZERO
  /**
   * Sets the balances to "0" but the symbol and total to empty. crossShowPosition keeps its value.
   */
  fun clear() {
    total_balance = ""
    coin_symbol = ""
    balance = "0"
    balanceUnify = "0"
    crossMargin = "0"
    unprofit = BigDecimal.ZERO
    crossUnprofit = unprofit
    mainInitMargin = null
  }

  /**
   * Neither mainInitMargin nor crossShowPosition is copied, so both keep this instance's values.
   */
  fun copyBean(bean: CoinContractAsset) {
    this.coin_symbol = bean.coin_symbol
    this.balance = bean.balance
    this.balanceUnify = bean.balanceUnify
    this.crossMargin = bean.crossMargin
    this.total_balance = bean.total_balance
    this.unprofit = bean.unprofit
    this.crossUnprofit = bean.crossUnprofit
  }

  /**
   * Returns null for null input. Otherwise it adds a leading "+" unless a "-" or "+" already
   * appears anywhere, so "12.5" becomes "+12.5" and "-3" stays as it is.
   */
  fun getProfitSign(profit: String?): String? {
    return if (profit == null) profit
    else if (profit.contains("-") || profit.contains("+")) profit else "+$profit"
  }

  /**
   * 总资产
   */
  val assetsAll: BigDecimal
    get() = BigDecimalUtils.getBigDecimalSafe(total_balance)
  val bigBalanceUnify: BigDecimal
    get() = BigDecimalUtils.getBigDecimalSafe(balanceUnify)
  /**
   * The unified balance plus the cross unrealised profit, with any zero-valued sum returned as the
   * ZERO constant. For example, "5" plus -5 gives 0.
   */
  val allCrossMargin: BigDecimal
    get() {
      val bigCrossBalanceUnify = BigDecimalUtils.getBigDecimalSafe(balanceUnify)
      val bigAll = bigCrossBalanceUnify.add(crossUnprofit)
      return if (bigAll.compareTo(BigDecimal.ZERO) == 0) {
        BigDecimal.ZERO
      } else bigAll
    }
  /**
   * mainInitMargin divided by allCrossMargin, cut down to 12 decimals. The result is 0 when the
   * equity is zero or mainInitMargin is null; for example, 20 / 400 gives 0.05.
   */
  val riskRate: BigDecimal
    get() {
      val bigCrossBalanceUnify = allCrossMargin
      return if (bigCrossBalanceUnify.compareTo(BigDecimal.ZERO) == 0) {
        BigDecimal.ZERO
      } else mainInitMargin?.divide(bigCrossBalanceUnify, 12, RoundingMode.DOWN) ?: BigDecimal.ZERO
    }
  val riskRatePercent: String
    get() = NumberFormatUtils.percent(riskRate.toPlainString(), 2)
  /**
   * The unified balance minus the cross margin plus the cross unrealised profit, floored at "0".
   * For example, 100 - 30 + (-80) = -10 gives "0".
   */
  val crossMarginBalance: String
    get() {
      val bigCrossBalanceUnify = BigDecimalUtils.getBigDecimalSafe(balanceUnify)
      val bigCrossMargin = BigDecimalUtils.getBigDecimalSafe(crossMargin)
      val bigAll = bigCrossBalanceUnify.subtract(bigCrossMargin).add(crossUnprofit)
      return if (bigAll.compareTo(BigDecimal.ZERO) <= 0) {
        "0"
      } else bigAll.toPlainString()
    }
  val isolateMarginBalance: String
    get() =// 逐仓保证金余额
      balance
  val conUnprofit: BigDecimal
    get() =// 逐仓未实现盈亏
      unprofit
}
