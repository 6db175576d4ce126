/*
 * Drives a landscape limit-order form with price, amount and total fields, a percent picker, and
 * optional stop-loss and take-profit inputs. initView inflates the layout and wires text watchers,
 * so that editing the price, amount or total recomputes the other fields through the inherited
 * calTotal, totalToNumber and calPercent helpers. The isSelector flag is shared between the
 * percent listener and the amount watcher. registChannel sets per-pair digits and hints,
 * updateAsset shows the usable balance, and orderOnSuc and clearForm reset the form.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransLandStrategyDynamicSpBinding
import com.velbetix.trade.transaction.trans.depth.Utils

class SpotLandDynamicSPWidgetView : SpotLimitWidgetView {

    // Binds this view itself, the layout is inflated into it in initView
    private val binding by LazyViewBindingProperty<ViewGroup, WidgetTransLandStrategyDynamicSpBinding> {
        WidgetTransLandStrategyDynamicSpBinding.bind(this)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //点击划转
    var mTransferClick: View.OnClickListener? = null

    /**
     * Must run before any binding access, because the lazy binding binds this view's children, and
     * they exist only once the layout has been inflated into it.
     */
    override fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_trans_land_strategy_dynamic_sp, this, true)

        // Choosing a percent sets isSelector first, so the amount watcher fired by the setText
        // below knows the change came from the picker and keeps the percent selected. The amount
        // is formatted by Utils.isZero and the total is then recomputed.
        binding.widgetTransPortraitStrategyLimitPwv.setPercentListener { percent ->
            isSelector = true
            var num = calPercent(binding.widgetTransPortraitStrategyLimitPriceTiWv.editTextView.toString(), percent.toDouble())
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(Utils.isZero(num))
            calSum()
        }
        //edittext文本监听
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.addTextChangedListener(CommTextWatcher().apply {
            // If the user is editing the total, a price change recomputes the amount from that
            // total; otherwise the total follows from price and amount. In both cases the value
            // line under the price is refreshed from the new price text.
            this.afterTextChanged = {
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput)
                    calNumber()
                else
                    calSum()
                binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text = calValuePrice(it.toString())
            }
        })
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            // Only an amount field that reports isInput recomputes the total. A write from the
            // percent picker arrives with isSelector true, which is consumed here. Any other
            // change clears the percent picker, because the amount no longer matches a chosen
            // percent.
            this.afterTextChanged = {
                if (binding.widgetTransPortraitStrategyLimitNumTiWv.isInput)
                    calSum()
                if (isSelector) isSelector = false else binding.widgetTransPortraitStrategyLimitPwv.clear()
            }
        })
        // The total derives the amount only while the total field reports isInput.
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            this.afterTextChanged = {
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput)
                    calNumber()
            }
        })
        binding.widgetTransPortraitStrategyLimitPriceTiWv.hideUnit(true)
        // Toggling the checkbox shows or hides the stop-loss and take-profit block; see
        // updateStopLimitView.
        binding.cbIgnor.setOnCheckedChangeListener { buttonView, isChecked -> updateStopLimitView(isChecked) }
        binding.editStopLoss.setCustomKeyboard(true)
        binding.editStopProfit.setCustomKeyboard(true)
        binding.editStopLoss.setLinkView(binding.llStopLoss)
        binding.editStopProfit.setLinkView(binding.llStopProfit)
        // tradeType is stored in the view's tag before the transfer callback runs, so the listener
        // can read which side the click came from. Nothing happens if setTransferrClick set no
        // listener.
        binding.llUsable.setOnClickListener { v: View? ->
            binding.llUsable.tag = tradeType
            if (mTransferClick != null) mTransferClick!!.onClick(binding.llUsable)
        }

        ument()
    }

    /**
     * 友盟
     */
    private fun ument() {
        // Each of the three inputs sends an analytics event when it gains focus; losing focus
        // sends nothing.
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            //申购量
            if (hasFocus) UmengUtils.OnEvent("ymtj_trade_click_amount_input")
        }
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            //成交额
            if (hasFocus) UmengUtils.OnEvent("ymtj_trade_click_money_input")
        }
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            //申购价格
            if (hasFocus) UmengUtils.OnEvent("ymtj_trade_click_price")
        }
    }

    /**
     * After an order is placed, the amount, percent, total and both stop fields are emptied, while
     * the price is kept for the next order.
     */
    override fun orderOnSuc() {//挂单成功后
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText("")
        binding.widgetTransPortraitStrategyLimitPwv.clear()
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText("")
        binding.editStopLoss.setText("")
        binding.editStopProfit.setText("")
    }

    override fun initData() {
    }

    /**
     * Called for each trading pair. The stop fields are emptied first, so values typed for the
     * previous pair don't carry over.
     */
    override fun registChannel(symbol: String, currency: String) {
        binding.editStopProfit.setText("")
        binding.editStopLoss.setText("")
        val aliasSymbol = AliasManager.getAliasSymbol(symbol)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.setHint(BaseApplication.instance.getString(R.string.btr_deal_money) + "(" + currency + ")")
        binding.widgetTransPortraitStrategyLimitNumTiWv.setHint(BaseApplication.instance.getString(R.string.btr_amount) + "(" + aliasSymbol + ")")
        // Amount precision is looked up by the key symbol_currency; for example "ABC" and "XYZ"
        // give "ABC_XYZ". The total, stop and price fields use the pair digit from DigitUtils
        // instead.
        amountScale = PairsInfoManager.getInstance().getAmountDigit(symbol + "_" + currency)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmDigit(amountScale)
        val digitByPair = DigitUtils.digitByPair(symbol, currency)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmDigit(digitByPair)
        binding.editStopProfit.setmDigit(digitByPair)
        binding.editStopLoss.setmDigit(digitByPair)
        // The price field takes the pair digit as both its scale and its digit count, and its step
        // is derived from that digit by DigitUtils.getSetp.
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setScale(digitByPair).setDigt(digitByPair).setSetp(DigitUtils.getSetp(digitByPair))
    }

    override fun tickerPrice(price: String) {
        // After the inherited ticker handling, the value line under the price is recalculated from
        // the price field's current text.
        super.tickerPrice(price)
        binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text = calValuePrice(binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString())
    }

    override fun setTransferrClick(ocl: OnClickListener?) {
        mTransferClick = ocl
    }

    var mStopLimitCheckListener: BaseCallback<Boolean>? = null

    /**
     * The listener is told first. Unchecking then empties both stop fields before the block is
     * hidden, so hidden stop values are not left in the form.
     */
    private fun updateStopLimitView(isChecked: Boolean) {
        if (mStopLimitCheckListener != null) {
            mStopLimitCheckListener!!.callback(isChecked)
        }
        binding.llStopLimit.visibility = if (isChecked) View.VISIBLE else {
            binding.editStopLoss.setText("")
            binding.editStopProfit.setText("")
            View.GONE
        }
    }

    fun setInfoClick(oc: OnClickListener?) {
        binding.imgLimitInfor.setOnClickListener(oc)
    }

    /**
     * 清空表单 数据
     *
     * @param isReservePrice 是否保留价格
     */
    override fun clearForm(isReservePrice: Boolean) {
        // Unless the price is kept, setFirstTicker(true) is set and the price is emptied. The
        // amount, percent and total are cleared either way.
        if (!isReservePrice) {
            setFirstTicker(true)
            binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setText("")
        }
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText("")
        binding.widgetTransPortraitStrategyLimitPwv.clear()
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText("")
    }

    override fun clickDepth(price: String) {
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setText(price, mAnimation)
    }

    /**
     * An empty amount reads as "0", so checkBalance and getTatalMoney always get a number string.
     */
    override fun getCount(): String {
        val countStr = binding.widgetTransPortraitStrategyLimitNumTiWv.input.text!!.toString()
        return if (TextUtils.isEmpty(countStr)) "0" else countStr
    }

    override fun getPrice(): String {
        return binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text
            .toString()
    }

    override fun getTatalMoney(): String {
        // The total is computed from the current price and count with the pair's digit.
        // assetManager must be non-null here, or the !! throws.
        return TradeUtils.calTotal(getPrice(), getCount(), DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency))
    }

    override fun updateAsset() {
        // Buying shows the quote currency balance, and selling shows the base symbol balance under
        // its alias. A missing manager or balance shows "--".
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.text = StringBuilder()
                .append(if (assetManager == null || assetManager!!.currencyBalance == null) "--" else assetManager!!.currencyBalance)
                .append(" ")
                .append(if (assetManager == null) "" else assetManager!!.currency)
                .toString()
        } else {
            val symbol = if (assetManager == null) null else assetManager!!.symbol
            val aliasSymbol = AliasManager.getAliasSymbol(symbol)
            binding.weightTradeTransPortraitUsebleTv.text = StringBuilder()
                .append(if (assetManager == null || assetManager!!.symbolBalance == null) "--" else assetManager!!.symbolBalance)
                .append(" ").append(aliasSymbol)
                .toString()
        }
        // The percent picker is cleared on every asset update.
        binding.widgetTransPortraitStrategyLimitPwv.clear()
    }

    /**
     * True only between a percent choice and the amount watcher's next run; see initView.
     */
    private var isSelector = false

    /**
     * 百分比后的总数
     */
    fun calSum() {
        val s = calTotal(
            binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString(),
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.text.toString()
        )
        // A total of "0" is displayed as an empty field.
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText(if ("0" == s) "" else s)
    }

    private fun calNumber() {
        var price = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
        var total = binding.widgetTransPortraitStrategyLimitTotalTiWv.input.text.toString()
        // An empty total becomes "0", so only an empty price skips the update. A resulting count
        // of "0" is shown as an empty field.
        total = if (TextUtils.isEmpty(total)) "0" else total
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(total)) {
            val count = totalToNumber(price, total)
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(if ("0" == count) "" else count)
        }
    }

    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        // The same keyboard listener is given to all five inputs: price, amount, total, stop loss
        // and stop profit.
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmKeyboardChangeListener(keyl)
        binding.editStopLoss.setmKeyboardChangeListener(keyl)
        binding.editStopProfit.setmKeyboardChangeListener(keyl)
    }
}
