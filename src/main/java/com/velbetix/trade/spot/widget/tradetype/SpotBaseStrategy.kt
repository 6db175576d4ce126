/*
 * Base view for the spot order forms, holding the user's asset bean and the buy/sell type and
 * leaving form behaviour to subclasses through abstract hooks. Assigning the asset bean calls
 * updateAsset, and assigning the trade type calls updateTradeType and then clearForm(true), so
 * subclasses refresh themselves from these setters. The helpers here turn price, balance,
 * percentage and total strings into amounts with BigDecimal, truncating to fixed scales and
 * returning "" or "0" instead of throwing. deepPrice fills the form once from the first depth
 * update while the view is attached.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.spot.bean.OperationAssetsBean
import com.velbetix.trade.transaction.trans.depth.Utils
import com.velbetix.trade.widget.BaseTradeWidgetView
import java.math.BigDecimal

abstract class SpotBaseStrategy : BaseTradeWidgetView {

    /**
     * JvmName renames the property accessors so they do not clash with the explicit
     * getAssetManager/setAssetManager functions below.
     */
    @get:JvmName("assetManagerValue") @set:JvmName("assetManagerValue")
    var assetManager: OperationAssetsBean? = null
        set(value) {
            field = value
            // Runs on every assignment, including null, so updateAsset implementations must accept
            // a missing bean.
            updateAsset()
        }
    open fun getAssetManager(): OperationAssetsBean? = assetManager
    open fun setAssetManager(value: OperationAssetsBean?) {
        assetManager = value
    }
    open abstract fun updateAsset()

    abstract fun registChannel(symbol: String, currency: String): Unit
    abstract fun updateTradeType()
    open abstract fun clickDepth(price: String)
    open abstract fun orderOnSuc()
    open abstract fun clearForm(isReservePrice: Boolean)
    var isAttached = false
    constructor(context: Context) : super(context) {
        setSaveFromParentEnabled(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    val mAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.price_amount_anim)
    }


    /**
     * Every call restarts the same lazily loaded animation instance on the given view.
     */
    fun setText(tv: TextView, last: String) {
        tv.text = last
        tv.startAnimation(mAnimation)
    }

    open fun getTriggerPrice(): String = ""
    open fun getPrice(): String = ""
    open fun getCount(): String = ""
    open fun getTatalMoney(): String = ""
    open fun getPendDeep(): String = ""
    open fun getTradeAmount(): String = ""
    //计算当前币种 OR symbol 可交易金额除以当前价格计算
    fun calPercent(price: String, percent: Double) : String {
        if (assetManager == null || isEmpty(price)) return ""
        try {
            val per = BigDecimal(percent)
            // An empty balance counts as zero rather than failing the parse.
            val currencyMoney = if (isEmpty(assetManager!!.currencyBalance)) {
                "0"
            } else {
                assetManager!!.currencyBalance
            }

            val symbolMoney = if (isEmpty(assetManager!!.symbolBalance)) {
                "0"
            } else {
                assetManager!!.symbolBalance
            }

            val sym = BigDecimal(symbolMoney)

            return if (tradeType == TradeEnumType.TradeType.BUY) {
                val digit = assetManager!!.digitSymbol
                val currency = BigDecimal(currencyMoney).setScale(
                    digit,
                  BigDecimal.ROUND_DOWN
                )
                if (TextUtils.isEmpty(price)) "" else currency.divide(BigDecimal(price),
                        digit,
                        BigDecimal.ROUND_DOWN).multiply(per).setScale(
                    8,
                BigDecimal.ROUND_DOWN).toPlainString()
            } else {
                val digit = assetManager!!.digitSymbol
                sym.multiply(per).setScale(
                    digit,
                BigDecimal.ROUND_DOWN).toPlainString()
            }
        } catch (e: Exception) {
            return ""
        }
    }
    open fun getAvgAmountOnce(): String = ""
    open fun getTrailingValue(): String = ""

    open fun getTransView(): View? = null

    open fun getAmountView(): View? = null

    /**
     * Example: price 2.5 and amount 4 give 10.00000000, which is stripped to "10". Any parse
     * failure yields "0".
     */
    fun calTotal(price: String, amount: String): String {
        try {
            val priceValue = BigDecimal(price)
            val amountValue = BigDecimal(amount)
            val total =
                priceValue.multiply(amountValue).setScale(8,
                    BigDecimal.ROUND_DOWN
                ).stripTrailingZeros().toPlainString()
            // A product that rounds down to zero is always returned as plain "0".
            if (BigDecimal(total).compareTo(
                    BigDecimal("0")) == 0
            ) return "0"
            return total
        } catch (e: Exception) {
            return "0"
        }
    }

    fun calValuePrice(price: String?): String {
        val symbol = CurrencyUtils.getSymbol()
        // The value comes from TradeUtils for the asset's currency, which is null when no bean is
        // set, and gets an approximate sign and the currency symbol in front.
        return (String.format("≈%s%s", symbol, TradeUtils.calValuePrice(price, assetManager?.currency)))
    }


    //根据价格和成交额计算数量
    var amountScale = 4
    /**
     * Example: total 10 and price 3 with amountScale 4 give 3.3333. Empty input or a parse error
     * returns "", and a total too small to show at this scale returns "0".
     */
    fun totalToNumber(price: String, total: String): String {
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(total)) return ""
        try {
            val priceValue = BigDecimal(price)
            val totalValue = BigDecimal(total)
            //去除结果位数无效的0
            val amount = totalValue.divide(priceValue, amountScale, BigDecimal.ROUND_DOWN)
            val amountsFormat= amount.stripTrailingZeros().toPlainString()
            if (BigDecimal(amountsFormat).compareTo(BigDecimal("0")) == 0) return "0"
            return amountsFormat
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The setter is renamed for the JVM so it does not clash with setFirstTicker below.
     */
    @set:JvmName("firstTickerValue")
    var firstTicker = true; //第一次ticker 到来的时候自动填充第一档的数量
    fun setFirstTicker(first: Boolean) {
        firstTicker = first
    }
    open fun tickerPrice(price: String) {}
    open fun onAccountChange() {}
    /**
     * Acts only while attached, with both sides present and the flag still set. The flag is
     * cleared before clickDepth runs, so the best bid is filled in once until setFirstTicker(true)
     * is called.
     */
    open fun deepPrice(buyOne: String, sellOne: String) {
        if (!isAttached) return
        if (!TextUtils.isEmpty(buyOne) && !TextUtils.isEmpty(sellOne) && firstTicker) {
            firstTicker = false
            if (tradeType == TradeEnumType.TradeType.BUY) {
                clickDepth(buyOne)
            } else {
                clickDepth(buyOne)
            }
        }
    }
    open fun setsKeyboardShowListener(keyl: KeyboardShowListener?){}
    @get:JvmName("tradeTypeValue") @set:JvmName("tradeTypeValue")
    var tradeType: TradeEnumType.TradeType? = null
        set(value) {
            // updateTradeType runs before clearForm(true), which is passed true for
            // isReservePrice.
            field = value
            updateTradeType()
            clearForm(true)
        }

    fun getTradeType(): TradeEnumType.TradeType? = tradeType
    fun setTradeType(type: TradeEnumType.TradeType?) {
        tradeType = type
    }

    /**
     * Unlike the price-based overload, this takes a fraction of the balance itself and rounds up.
     * Example: symbolBalance 1.23456789 with percent 0.5 gives 0.617283945, rounded up to
     * 0.61728395.
     */
    fun calPercent(percent: Double): String {
        if (assetManager == null) return ""
        val per = BigDecimal(percent)
        val money: BigDecimal = if (tradeType == TradeEnumType.TradeType.BUY) {
            BigDecimalUtils.getBigDecimalSafe(assetManager?.currencyBalance)
        } else {
            BigDecimalUtils.getBigDecimalSafe(assetManager?.symbolBalance)
        }
        val moneyF = money.multiply(per).setScale(8,
            BigDecimal.ROUND_UP
        ).toPlainString()
        val data = NumberFormatUtils.format8dotNoZero(moneyF)
        return Utils.isZero(data)
    }

    open fun checkBalance(): Boolean = true
    open fun setTransferrClick(ocl: View.OnClickListener?){}


}
