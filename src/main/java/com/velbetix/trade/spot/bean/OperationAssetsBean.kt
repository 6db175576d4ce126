/*
 * Holds the base and quote coin of a trading pair, its leverage and account type, and the balances
 * of each side as display strings plus two raw doubles. reset clears the pair and then every
 * balance through clearBalance. The derived properties are computed on each read, so they follow
 * later changes to symbol and currency.
 */
package com.velbetix.trade.spot.bean

import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils

/**
 * The JvmName getters keep these properties from clashing with the explicit getSymbol and
 * getCurrency functions below, which would otherwise have the same JVM signature.
 */
data class OperationAssetsBean(@get:JvmName("symbolValue") var symbol: String = "",
                               @get:JvmName("currencyValue") var currency: String = "",
                               var leverage: String = "",
                               var accountType: TradeEnumType.AccountType) {
    var symbolBalance: String = "0" //买/卖 现货余额
    var symbolTotalBalance: String = "0" //买/卖 合约总余额
    var symbolTotalBalanceRatio: String = "0.00%" // 买/卖 合约总余额占比

    var symbolCnyValue: String = "0"             // 买/卖 合约总余额折合法币
    var currencyBalance: String = "0"              // 买/卖 现货余额
    var currencyTotalBalance: String = "0"    // 买/卖 合约总余额
    var currencyTotalBalanceRatio: String = "0.00%" // 买/卖 合约总余额占比
    var currencyCnyValue: String = "0"           // 买/卖 合约总余额折合法币

    var mBlanceSymb =0.0;
    var mBlanceCur  = 0.0;
    fun reset() {
        symbol = ""
        currency = ""
        clearBalance()
    }

    fun clearBalance() = run {
        symbolBalance = "0"
        symbolTotalBalance = "0"
        symbolTotalBalanceRatio = "0.00%"
        symbolCnyValue = "0"

        currencyBalance = "0"
        currencyTotalBalance = "0"
        currencyTotalBalanceRatio = "0.00%"
        currencyCnyValue = "0"

        mBlanceSymb = 0.0;
        mBlanceCur  = 0.0;
    }

    /**
     * For symbol A and currency B, coinPiar gives A/B and requestPair gives A_B.
     */
    val coinPiar get() = run { "$symbol/$currency" }
    val requestPair get() = run { "${symbol}_$currency" }
    val digitSymbol: Int get() = run { DigitUtils.digitByCoin(symbol) }
    fun getSymbol(): String = symbol
    fun getCurrency(): String = currency
    /**
     * Always returns false.
     */
    fun isBondsPair() = run {
        false
    }
}
