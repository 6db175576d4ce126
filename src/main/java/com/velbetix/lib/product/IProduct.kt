/*
 * Defines what the trading screens need from each market type: reading and storing the selected
 * pair, splitting "SYMBOL/CURRENCY" strings, choosing price and amount digits and the push
 * channel, and jumping to the trade tab. The companion object maps a pair string's first
 * character, an integer pair type or an account type to an implementation. The string and integer
 * lookups fall back to NormalProductInstent. The account-type lookup throws instead. The
 * implementations in this package are Kotlin objects, so callers share singletons rather than
 * creating new instances.
 */
package com.velbetix.lib.product

import android.content.Context
import com.velbetix.apibooster.data.remote.socket.websocket.PushType
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils

interface IProduct {

    fun getAccountType(): TradeEnumType.AccountType

    fun getSelectPair(context: Context): String
    fun setSelectPair(context: Context, pair: String)

    fun getCurrency(slashPair: String): String

    fun getSymbol(slashPair: String): String

    fun getCoinIconUrl(slashPair: String): String

    fun getAmountUnit(tokenPair: String): String

    fun getPushType(): PushType

    /**
     * NormalProduct ignores type and sizes the result from the pair alone.
     */
    fun getDigits(pair: String, type: Int): Int

    fun getPriceDigits(coin: String, currency: String): Int

    fun getAmountDigits(): Int

    fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean)

    fun switchCoin(fromPage: ShenCeUtils.TrackPage, pair: String, isBuy: Boolean, isCharts: Boolean)

    /**
     * 是否有币种信息面板
     */
    fun hasTokenInfoView(): Boolean

    /**
     * 是否有合约详情面板
     */
    fun hasContractInfoView(): Boolean

    fun getDisplayName(slashPair: String): String

    fun getItemCurrency(rawCurrency: String): String

    fun getItemSymbol(rawSymbol: String, rawCurrency: String): String

    fun requestPair(coin: String, currency: String): String

    fun getPriceComparisonVisibility(): Int

    /**
     * 修正币种名称
     */
    fun correctPairName(slashPair: String): String

    fun switchCoin(pair: String, isBuy: Boolean)

    companion object {
        // Contract pairs start with "4", coin-margined contract pairs with "5"
        @JvmStatic
        fun getInstance(tokenPair: String): IProduct {
            // The two prefixes cannot overlap. Any other string, including an empty one, gets
            // NormalProductInstent, whose getSelectPair always returns "".
            return when {
                tokenPair.startsWith("4") ->
                    ContractProduct

                tokenPair.startsWith("5") ->
                    ContractCoinProduct

                else ->
                    NormalProductInstent
            }
        }

        @JvmStatic
        fun getInstance(pairType: Int): IProduct {
            // The integer codes are a separate scheme from the string prefixes: 5 means
            // MarginProduct here, while a pair string starting with "5" means ContractCoinProduct.
            // Any unmapped code, such as 0, falls back to NormalProductInstent, not TokenProduct.
            return when (pairType) {
                5 ->
                    MarginProduct

                4 ->
                    ContractProduct

                7 ->
                    ContractCoinProduct

                else ->
                    NormalProductInstent
            }
        }

        @JvmStatic
        fun getInstance(accountType: TradeEnumType.AccountType): IProduct {
            // This lookup has no fallback. TOKEN yields TokenProduct, which persists the
            // selection, rather than NormalProductInstent, and unmapped enum values throw
            // IllegalArgumentException.
            return when (accountType) {
                TradeEnumType.AccountType.TOKEN ->
                    TokenProduct

                TradeEnumType.AccountType.MARGIN ->
                    MarginProduct

                TradeEnumType.AccountType.MARGIN_CROSS ->
                    MarginCrossProduct

                TradeEnumType.AccountType.CONTRACT ->
                    ContractProduct

                TradeEnumType.AccountType.CONTRACT_COIN ->
                    ContractCoinProduct

                else -> {
                    throw  IllegalArgumentException("未知的产品类型：$accountType")
                }
            }
        }

        // These are the digit-kind codes meant for the type argument of getDigits.
        const val type_digit_price = 1

        const val type_digit_value = 2

        const val type_digit_vol = 3
    }
}
