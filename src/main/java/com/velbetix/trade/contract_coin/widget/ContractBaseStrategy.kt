/*
 * Base for the contract order-entry forms. It holds the precision digits, the latest ticker price,
 * the close-position and competitor flags, and the callbacks for quantity and price changes, and
 * it declares the hooks each concrete form implements. Assigning tradeType immediately runs
 * updateTradeType. It also supplies BigDecimal helpers that convert between price, amount and
 * total, plus a popup, built once, for picking the order-price mode from the list that initData
 * fills. initData must run before showPendSelectPop reads that lateinit list.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.ui.DensityUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.fragment.CTradeDelegateFragment.BBoOperationModel
import com.velbetix.trade.contract.widget.fragment.CTradeDelegateFragment.BBoSelectPopAdapter
import com.velbetix.trade.contract.widget.popwindow.BboSelectPopup
import com.velbetix.trade.widget.BaseTradeWidgetView
import java.math.BigDecimal

abstract class ContractBaseStrategy : BaseTradeWidgetView {
    constructor(context: Context) : super(context){
        // Only this one-argument constructor turns off saving state from the parent; instances
        // created through the other constructors keep the default.
        setSaveFromParentEnabled(false)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Base defaults are empty strings or zero; subclasses override them to expose their form
     * values.
     */
    open fun getPrice(): String = ""
    open fun getCount(): String = ""
    open fun getTriggerPrice(): String = ""
    open fun getTatalMoney(): String = ""
    open fun getPercent(): Double = 0.0

    var tradeType: TradeEnumType.TradeType? = null
        set(value) {
            field = value
            updateTradeType()
        }
    var priceDigit = 0
    /**
     * The JvmName annotations rename the generated accessors so they do not clash with the
     * explicit getVolDigit, getValueDigit and similar functions declared below.
     */
    @get:JvmName("volDigitValue")
    var volDigit = 0
    @get:JvmName("valueDigitValue")
    var valueDigit = 0
    var isPercent: Boolean? = false
    @get:JvmName("mIsClosePositionValue")
    var mIsClosePosition = false
    @get:JvmName("mIsCompetitorsValue") @set:JvmName("mIsCompetitorsValue")
    var mIsCompetitors = false
    private var mPendSelectPopAdapter : BBoSelectPopAdapter? = null
    private var mPendSelectPopup : BboSelectPopup? = null
    /**
     * Loaded on the first read of mAnimation and reused afterwards.
     */
    private val mAnimationDelegate = lazy {
        AnimationUtils.loadAnimation(context, R.anim.c_price_amount_anim)
    }
    val mAnimation: Animation get() = mAnimationDelegate.value
    /**
     * Reading this before initData has run throws.
     */
    private lateinit var mDataList : MutableList<BBoOperationModel>
    /**
     * Written only by initData and by the popup's click handler.
     */
    var curBBoOperationModel :BBoOperationModel? = null
        private set
    @get:JvmName("isLimitStyleValue") @set:JvmName("isLimitStyleValue")
    var isLimitStyle = true
    /**记录最新的Ticker的价格**/
    @get:JvmName("tickerPriceValue")
    var tickerPrice = "0"
    @set:JvmName("mNumChangeValue")
    var mNumChange: BaseCallback<Any>? = null
    @set:JvmName("mPriceChangeValue")
    var mPriceChange: BaseCallback<Any>? = null

    fun setMNumChange(change: BaseCallback<Any>?) {
        mNumChange = change
    }

    fun setMPriceChange(change: BaseCallback<Any>?) {
        mPriceChange = change
    }

    fun isClosePosition(): Boolean {
        return mIsClosePosition
    }

    fun getMIsClosePosition(): Boolean = mIsClosePosition
    fun getMIsCompetitors(): Boolean = mIsCompetitors
    fun setMIsCompetitors(competitors: Boolean) {
        mIsCompetitors = competitors
    }
    fun getVolDigit(): Int = volDigit
    fun getValueDigit(): Int = valueDigit
    fun getTickerPrice(): String = tickerPrice
    fun isLimitStyle(): Boolean = isLimitStyle
    open fun setLimitStyle(isLimit: Boolean) {
        isLimitStyle = isLimit
    }
    fun setPercent(percent: Boolean) {
        isPercent = percent
    }

    override fun initData(){
        mDataList = ArrayList<BBoOperationModel>()
        // Builds three options with ids 0, 1 and 2 and preselects the id-2 entry; context!! throws
        // if context is null.
        mDataList.add(BBoOperationModel(context!!.getString(R.string.btr_market_price), 0))
        mDataList.add(BBoOperationModel(context!!.getString(R.string.btr_optimal_5_gears), 1))
        mDataList.add(BBoOperationModel(context!!.getString(R.string.btr_market_price), 2))
        curBBoOperationModel  = mDataList[2]
    }

    open fun setDigit(price: Int, vol: Int, value: Int) {
        this.priceDigit = price
        this.volDigit = vol
        this.valueDigit = value
    }

    open fun setIsClosePosition(isClose: Boolean) {
        mIsClosePosition = isClose
    }

    open fun setMaxAmount(amount: Double) {}

    fun setText(tv: TextView, last: String) {
        tv.text = last
        // Views that are not VISIBLE get the new text without the animation.
        if (tv.visibility == VISIBLE) {
            tv.startAnimation(mAnimation)
        }
    }

    abstract fun clearForm()
    abstract fun clickDepth(price: String)
    abstract fun orderOnSuc()
    abstract fun registChannel(symbol: String, currency: String)
    abstract fun updateAsset()
    abstract fun updateTradeType()

    fun calTotal(price: String, amount: String): String {
        try {
            // Multiplies the two values and truncates to 8 decimals, for example 0.5 × 3 gives 1.5
            // while 0.000000001 × 5 truncates to zero.
            val total = BigDecimal(price).multiply(
                BigDecimal(amount))
                .setScale(8, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros()
                .toPlainString()
            var retValue: String
            // Any zero result is normalized to "0".
            retValue = if (BigDecimal(total).compareTo(BigDecimal("0")) == 0) {
                "0"
            } else {
                total
            }
            return retValue
        } catch (e: Exception) {
            // Empty or non-numeric input lands here and yields "0".
            return "0"
        }
    }
    fun totalToNumber(price: String, total: String): String {
        // Empty input returns "" before any parsing.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(total)) {
            return ""
        }
        try {
            val priceDecimal = BigDecimal(price)
            val touseNumber = BigDecimal(total)
            // Truncates to 4 decimals, so total 10 at price 3 gives 3.3333, and total 0.00009 at
            // price 1 becomes "0".
            val number = touseNumber.divide(priceDecimal, 4, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros()
                .toPlainString()
            var retValue: String
            retValue = if (BigDecimal(number).compareTo(BigDecimal("0")) == 0) {
                "0"
            } else {
                number
            }
            return retValue
        } catch (e: Exception) {
            // Non-numeric input, and a zero price (an ArithmeticException from divide), both give
            // "".
            return ""
        }
    }

    /**
     * The base only stores the price; subclasses can override this to react to it.
     */
    open fun tickerPrice(price: String) {
        tickerPrice = price
    }

    fun showPendSelectPop(
        v: View,
        callback: BaseCallback<BBoOperationModel>
    ) {
        // The adapter and popup are created on the first call only, so the click handler keeps the
        // callback passed on that first call, and callback arguments on later calls are not used.
        if (mPendSelectPopup == null) {
            val bboOperationClickCallback :
                    BaseCallback<BBoOperationModel> = BaseCallback{
                // A selection dismisses the popup, records the choice in curBBoOperationModel and
                // then forwards it.
                mPendSelectPopup!!.dismiss()
                curBBoOperationModel = it;
                callback.callback(it)
            }
            //初始化popupwindow
            mPendSelectPopAdapter = BBoSelectPopAdapter(context, mDataList, bboOperationClickCallback)
            mPendSelectPopup = BboSelectPopup(context, mPendSelectPopAdapter)
            // A negative offset moves the popup 12dp toward the left of the anchor.
            mPendSelectPopup!!.setOffsetX(-DensityUtils.dp2px(12f))
        }
        // The current choice is handed to the adapter before every show, so selections made
        // elsewhere (initData's default, for instance) are reflected.
        mPendSelectPopAdapter!!.setCurBBoOperationModel(curBBoOperationModel)
        mPendSelectPopup!!.showPopupWindow(v)
    }
}
