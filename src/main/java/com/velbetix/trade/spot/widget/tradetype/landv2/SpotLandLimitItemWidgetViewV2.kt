/*
 * Backs a limit-order form with three linked inputs (price, amount and total) plus a percent
 * selector. Text watchers keep the form consistent: whichever of amount or total the user is
 * typing into drives the other through calSum or calNumber. A price change recomputes whichever
 * side the user is not editing. The isSelector flag lets the percent selector fill the amount
 * without the amount watcher clearing that selection. registChannel sets the decimal scales and
 * labels for a pair; updateAsset and tickerPrice refresh the balance and the price-value label.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransLandStrategyLimitItemBinding
import com.velbetix.trade.spot.widget.tradetype.SpotLimitWidgetView
import com.velbetix.trade.transaction.trans.depth.Utils

open class SpotLandLimitItemWidgetViewV2 : SpotLimitWidgetView {

    val binding: WidgetTransLandStrategyLimitItemBinding by LazyViewBindingProperty(WidgetTransLandStrategyLimitItemBinding::bind)

    /**
     * Set by the percent listener just before it writes the amount, and consumed by the next
     * amount change. Any amount edit made without it set clears the percent selection.
     */
    private var isSelector = false
    var mTransferClick: View.OnClickListener? = null

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Derives amount from total and price via totalToNumber. An empty total becomes "0", so only
     * an empty price returns early. A result of "0" is shown as an empty field rather than "0".
     */
    private fun calNumber() {
        val priceStr = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
        var totalStr = binding.widgetTransPortraitStrategyLimitTotalTiWv.input.text.toString()
        if (TextUtils.isEmpty(totalStr)) totalStr = "0"

        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(totalStr)) {
            return
        }
        val number = totalToNumber(priceStr, totalStr)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(if ("0" == number) "" else number)
    }

    /**
     * Fires one analytics event each time the amount, total or price field gains focus. Each
     * setOnFocusChangeListener call replaces any focus listener already on that field.
     */
    private fun ument() {
        binding.widgetTransPortraitStrategyLimitNumTiWv.input
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        UmengUtils.OnEvent("ymtj_trade_click_amount_input")
                    }
                }
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        UmengUtils.OnEvent("ymtj_trade_click_money_input")
                    }
                }
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        UmengUtils.OnEvent("ymtj_trade_click_price")
                    }
                }
    }

    /**
     * Derives total from price and amount via calTotal, writing an empty field instead of "0".
     * Writing the total fires the total watcher, but that watcher only recalculates when the total
     * field reports isInput.
     */
    fun calSum() {
        val priceStr = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
        val countStr = binding.widgetTransPortraitStrategyLimitNumTiWv.input.text.toString()

        val result = calTotal(priceStr, countStr)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText(if ("0" == result) "" else result)
    }

    /**
     * Amount, percent selection and total are always cleared. Price and firstTicker are touched
     * only when the price is not reserved.
     */
    override fun clearForm(isReservePrice: Boolean) {
        if (!isReservePrice)// 重置价格
        {
            firstTicker = true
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
     * Never returns an empty string: an empty amount is reported as "0".
     */
    override fun getCount(): String {
        val count = binding.widgetTransPortraitStrategyLimitNumTiWv.input.text!!.toString()
        return if (TextUtils.isEmpty(count)) "0" else count
    }

    override fun getPrice(): String {
        return binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
    }

    /**
     * Requires assetManager to be set, since both the symbol and the currency are read through !!.
     * The total is rounded to the pair's digit count from digitByPair.
     */
    override fun getTatalMoney(): String {
        val price = getPrice()
        val count = getCount()
        return TradeUtils.calTotal(price, count,
            DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency))
    }

    override fun initData() {

    }

    /**
     * Inflates the layout into this view, then wires the percent selector, the three text
     * watchers, the available-balance click and the focus analytics.
     */
    override fun initView() {
        orientation = VERTICAL

        LayoutInflater.from(context)
            .inflate(R.layout.widget_trans_land_strategy_limit_item, this, true)

        // Sets isSelector before writing the amount so the amount watcher keeps this percent
        // selection. calSum then refreshes the total from the new amount.
        binding.widgetTransPortraitStrategyLimitPwv.setPercentListener { percent ->
            isSelector = true
            val e = binding.widgetTransPortraitStrategyLimitPriceTiWv.editTextView.toString()
            val total = calPercent(e, percent.toDouble())
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(Utils.isZero(total))
            calSum()
        }


        val priceStepEditText = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText
        priceStepEditText.addTextChangedListener(CommTextWatcher().apply {
            // If the user is typing the total, a new price changes the amount; otherwise it
            // changes the total. The price-value label is refreshed in both cases.
            afterTextChanged = { s ->
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput())
                    calNumber()
                else
                    calSum()
                binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text = calValuePrice(s.toString())
            }
        })

        val amountInputEditText = binding.widgetTransPortraitStrategyLimitNumTiWv.input
        amountInputEditText.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = {
                if (binding.widgetTransPortraitStrategyLimitNumTiWv.isInput()) {
                    calSum()
                }
                if (isSelector) {
                    isSelector = false
                } else {
                    binding.widgetTransPortraitStrategyLimitPwv.clear()
                }
            }
        })

        val totalEditText = binding.widgetTransPortraitStrategyLimitTotalTiWv.input
        totalEditText.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = {
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput()) {
                    calNumber()
                }
            }
        })

        binding.widgetTransPortraitStrategyLimitPriceTiWv.hideUnit(true)
        // Tags the clicked view with the current tradeType before forwarding the click, so the
        // listener can read the trade direction from the view.
        binding.llUsable.setOnClickListener {
            binding.llUsable.tag = tradeType
            if (mTransferClick != null) {
                mTransferClick!!.onClick(binding.llUsable)
            }
        }

        ument()
    }

    /**
     * Clears amount, percent and total after an order succeeds, keeping the price for a follow-up
     * order.
     */
    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText("")
        binding.widgetTransPortraitStrategyLimitPwv.clear()
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText("")
    }

    /**
     * The amount scale is looked up by a "symbol_currency" key, for example "A_B" for symbol A and
     * currency B. Total and price share the digitByPair scale, and the price step is derived from
     * that same digit count. This should run before typing, since it sets the rounding the inputs
     * apply.
     */
    override fun registChannel(symbol: String, currency: String) {
        amountScale = PairsInfoManager.getInstance().getAmountDigit("${symbol}_${currency}")
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmDigit(amountScale)
        val digt = DigitUtils.digitByPair(symbol, currency)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmDigit(digt)
        updateLabCanUse(symbol, currency)
        binding.widgetTransPortraitStrategyLimitPriceTiWv
            .setScale(digt)
            .setDigt(digt)
            .setSetp(DigitUtils.getSetp(digt))
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        mTransferClick = ocl
    }

    /**
     * The same keyboard listener is shared by all three inputs.
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmKeyboardChangeListener(keyl)
    }

    /**
     * Runs the superclass ticker handling first, then recomputes the value label from whatever
     * price text is present afterwards.
     */
    override fun tickerPrice(price: String) {
        super.tickerPrice(price)

        binding.widgetTransPortraitStrategyLimitCoinPriceLastTv
            .text = calValuePrice(binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString())
    }

    override fun updateAsset() {
        // A BUY spends the quote currency, so its balance is shown; any other trade type shows the
        // symbol balance. "--" covers a missing manager or a null balance. The percent selection
        // is cleared because the balance it was based on may have changed.
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv
                .text = assetManager?.currencyBalance ?: "--"
        } else {
            binding.weightTradeTransPortraitUsebleTv
                .text = assetManager?.symbolBalance ?: "--"
        }
        binding.widgetTransPortraitStrategyLimitPwv.clear()
    }

    /**
     * The total hint always uses the currency. On BUY the available label uses assetManager's
     * currency, and the amount hint uses the alias of the symbol argument. On sell, both the
     * available label and the amount hint use the alias of assetManager's symbol instead.
     */
    fun updateLabCanUse(symbol: String, currency: String) {
        val alisaCoin = AliasManager.getAliasSymbol(symbol)
        if (tradeType == TradeEnumType.TradeType.BUY) {
            with(binding){
                widgetTransPortraitStrategyLimitTotalTiWv.setHint(BaseApplication.getInstance()
                    .getString(R.string.btr_purchases) + "($currency)")
                labCanUse.text = (resources.getString(R.string.btr_available)
                        + "(" + assetManager?.currency + ")")
                widgetTransPortraitStrategyLimitNumTiWv.setHint(BaseApplication.getInstance()
                    .getString(R.string.lab_buy_num) + "($alisaCoin)")
            }
        } else {
            with(binding){
                widgetTransPortraitStrategyLimitTotalTiWv.setHint(
                    (BaseApplication.getInstance().getString(R.string.lab_sell_the_forehead) + "($currency)"))
                val aliasSymbol = AliasManager.getAliasSymbol(assetManager?.symbol)
                labCanUse.text = (resources.getString(R.string.btr_available) + "(" +
                        aliasSymbol + ")")
                widgetTransPortraitStrategyLimitNumTiWv.setHint(BaseApplication.getInstance()
                    .getString(R.string.lab_sell_num) + "($aliasSymbol)")
            }
        }
    }
}
