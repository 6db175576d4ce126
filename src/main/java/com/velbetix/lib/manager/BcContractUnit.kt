/*
 * Holds one app-wide flag that chooses whether contract amounts are shown in USDT contracts or in
 * the base coin, and converts amounts between the two using a price. Assigning the flag calls
 * every registered BaseCallback with null, but only when the value actually changes. setUnit also
 * saves the flag through SharedStatusUtils, while init only reads the saved value back. The
 * conversion helpers each branch on isUSDTUnit, and the digit helpers build getFlagPair keys to
 * look up precision in CoinContractDigitManager.
 */
package com.velbetix.lib.manager

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.ContractUnitSettingDialog
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils

import java.math.BigDecimal

//统一合约 单位选择
object BcContractUnit {
    var mIsUsdtUnit = true //true=usdt 张数 false=币种
        set(value) {
            // listeners are only notified when the unit actually changes
            if (field xor value) {
                field = value
                update()
            }
        }

    /**
     * This is a set, so a callback added twice is stored once and is called once per update.
     */
    val callbackList: MutableSet<BaseCallback<Any>> = HashSet()

    private fun setUnit(isStatusUSD: Boolean) {
        mIsUsdtUnit = isStatusUSD
        SharedStatusUtils.setShowUSD(mIsUsdtUnit)
    }

    fun isUSDTUnit(): Boolean {
        return mIsUsdtUnit
    }

    fun addListener(callback: BaseCallback<Any>) {
        callbackList.add(callback)
    }

    fun removeListener(callback: BaseCallback<Any>) {
        callbackList.remove(callback)
    }

    fun update() {
        for (callback in callbackList) {
            callback.callback(null)
        }
    }

    fun getFlagPair(symbol: String, currency: String): String {
        // Example: symbol "BTC" and currency "USDT" give "5BTC_USDT".
        return "5${symbol}_${currency}"
    }

    fun getFlagPair(pair: String): String {
        // "BTC/USDT" splits into two parts and becomes "5BTC_USDT"; any other number of parts
        // returns the input unchanged.
        val parts = pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (parts.size == 2) {
            getFlagPair(parts[0], parts[1])
        } else pair
    }

    fun getReqeustValue(value: String, price: String): String {
        return if (isUSDTUnit()) value else {//币种
            val bdValue = BigDecimalUtils.getBigDecimalSafe(value)
            val bdPrice = BigDecimalUtils.getBigDecimalSafe(price)
            // In coin mode the amount is multiplied by the price and cut to a whole number, e.g.
            // 0.5 × 30001 = 15000.5 gives "15000".
            bdValue.multiply(bdPrice)
                .setScale(0, BigDecimal.ROUND_DOWN).toPlainString()
        }
    }

    fun getRequestValue2(value: String, allValue: String, usdAmount: String): String {
        return if (isUSDTUnit()) value else {//币种
            val bdValue = BigDecimalUtils.getBigDecimalSafe(value)
            val bdAll = BigDecimalUtils.getBigDecimalSafe(allValue)
            val bdAmount = BigDecimalUtils.getBigDecimalSafe(usdAmount)
            // Any input at or below zero gives "0". Otherwise value/all is taken to 12 decimals,
            // scaled by usdAmount and cut to an integer, e.g. 1/4 × 100 gives "25".
            if (bdValue <= BigDecimal.ZERO || bdAll <= BigDecimal.ZERO || bdAmount <= BigDecimal.ZERO) {
                "0"
            } else bdValue.divide(bdAll, 12, BigDecimal.ROUND_DOWN).multiply(bdAmount)
                .setScale(0, BigDecimal.ROUND_DOWN).toPlainString()
        }
    }

    fun getUnit(symbol: String, currency: String): String {
        val aliasSymbol = AliasManager.getAliasSymbol(symbol)
        var unit = currency
        if (!isUSDTUnit()) {
            // In coin mode the alias is asserted non-null, so a null alias throws here.
            unit = aliasSymbol!!
        }
        return unit
    }

    fun getUnitDigit(symbol: String, currency: String): Int {
        return if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(currency)) 0 else getUnitDigit(
            getFlagPair(symbol, currency)
        )
    }

    fun getUnitDigit(pair: String): Int {
        // USDT mode always uses 0 decimals; coin mode uses the pair's volume digit.
        return if (isUSDTUnit()) 0 else CoinContractDigitManager.getInstance().getVolDigit(pair)
    }


    fun getValue(value: String, price: String?, digit: Int): String {
        return if (isUSDTUnit()) {
            BigDecimalUtils.getBigDecimalSafe(value).stripTrailingZeros().toPlainString()
        } else {
            val bdValue = BigDecimalUtils.getBigDecimalSafe(value)
            val bdPrice = BigDecimalUtils.getBigDecimalSafe(price)
            // A zero price returns "0" instead of dividing.
            if (bdPrice.compareTo(BigDecimal.ZERO) == 0) {
                "0"
            } else bdValue.divide(bdPrice, digit, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString()
        }
    }

    fun getValueU(value: String, price: String, digit: Int): String {
        return if (isUSDTUnit()) {
            val bdValue = BigDecimalUtils.getBigDecimalSafe(value)
            val bdPrice = BigDecimalUtils.getBigDecimalSafe(price)
            // USDT mode multiplies by the price and truncates, e.g. 2 × 1.234 at digit 2 gives
            // "2.46"; coin mode returns the value unchanged.
            bdValue.multiply(bdPrice).setScale(digit, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                .toPlainString()
        } else value
    }

    fun getContractValue(usd: String, price: String, digit: Int): String {
        return if (isUSDTUnit()) {
            DataUtils.formatThousand(usd, digit, false)
        } else {
            val bdPrice = BigDecimalUtils.getBigDecimalSafe(price)
            // With a zero price the USDT figure comes back as given. Only the USDT branch adds
            // thousand separators.
            if (bdPrice.compareTo(BigDecimal.ZERO) == 0) {
                usd
            } else BigDecimalUtils.getBigDecimalSafe(usd).divide(bdPrice, digit, BigDecimal.ROUND_DOWN)
                .toPlainString()
        }
    }

    fun getContractValue(usd: String, price: String, pair: String): String {
        val digit: Int = getUnitDigit(pair)
        return getContractValue(usd, price, digit)
    }

    fun isBuy(order_side: Int): Boolean {
        // Order sides 1 and 4 count as buys.
        return order_side == 1 || order_side == 4
    }

    fun formPrice(price: String, pair: String): String {
        var price = price
        val digit: Int = CoinContractDigitManager.getInstance().getPriceDigit(pair)
        price = DataUtils.formatThousand(price, digit, false)
        return price
    }

    //币本位、U本位切换提示弹窗
    fun checkUnit(context: Context, coin: String, currency: String, price: String, callback: BaseCallback<Any>?) {
        val dialog = ContractUnitSettingDialog(context, coin, currency, !mIsUsdtUnit, price)
        // The dialog reports whether coin was chosen, so the USDT flag is set to the opposite.
        dialog.callBackIsCoin = BaseCallback { isCoin: Boolean ->
            setUnit(!isCoin)
            if (callback != null) {
                callback.callback(null)
            }
        }
        dialog.show()
    }

    fun checkUnit() {//切换
        setUnit(!mIsUsdtUnit)
    }

    fun init() {
        // This goes through the property setter, so listeners fire if the saved value differs from
        // the current one, but nothing is saved back.
        mIsUsdtUnit = SharedStatusUtils.isShowUSD()
    }
}
