/*
 * A portrait form for strategy orders, holding a trigger price field, a callback field and a
 * quantity field with a percent picker, whose text the inherited getters hand to the base
 * strategy. updateTradeType refreshes the balance and then relabels the quantity field for the
 * trade side, while registChannel only relabels it. Each trigger price edit and each ticker
 * recomputes the estimated value line. A shared isSelector flag lets the percent picker fill the
 * quantity without the quantity watcher clearing the picker.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyTrackV2Binding
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandBaseStrategy

class SpotPortraitTrackWidgetViewV2 : SpotLandBaseStrategy {

    private val binding: WidgetTransPortraitStrategyTrackV2Binding by LazyViewBindingProperty(
        WidgetTransPortraitStrategyTrackV2Binding::bind
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Set true by the percent listener just before it writes the quantity. The quantity watcher
     * resets it instead of clearing the picker, so only a manual edit clears the selection.
     */
    private var isSelector = false

    /**
     * 根据交易方向更新数量标题、单位和精度
     */
    fun chageUnitSymbol() {
        // Runs only when both symbol and currency are non-empty; otherwise titles, units and
        // precisions keep their earlier values.
        if (!TextUtils.isEmpty(assetManager?.symbol) && !TextUtils.isEmpty(assetManager?.currency)) {

            val unit = assetManager!!.symbol
            val uCurrency = assetManager!!.currency
            // Pair precision, used for the buy amount and for the trigger price.
            val digit = DigitUtils.digitByPair(unit, uCurrency)
            // On buy the quantity is entered in the currency with pair precision. On sell it is
            // entered in the symbol with coin precision.
            if (tradeType === TradeEnumType.TradeType.BUY) {
                binding.widgetTransPortraitStrategyPlanNumTiWv.setTitle(resources.getString(R.string.btr_purchases))
                binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(uCurrency)
                binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(digit)
                binding.labCanUse.text =
                    resources.getString(R.string.btr_available) + "(" + assetManager?.currency + ")"
            } else {
                binding.widgetTransPortraitStrategyPlanNumTiWv.setTitle(context.getString(R.string.btr_the_sell_quantity))
                binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(unit)
                val numberDigit = DigitUtils.digitByCoin(unit)
                binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(numberDigit)
                // The sell label shows the alias of the symbol, while the buy label shows the raw
                // currency.
                val symbolAllName = AliasManager.getAliasSymbol(assetManager?.symbol)
                binding.labCanUse.text =
                    resources.getString(R.string.btr_available) + "(" + symbolAllName + ")"
            }
            // The trigger price always uses the currency and pair precision, whatever the side.
            binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.setSymbolUnit(uCurrency)
            binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmDigit(digit)
        }
    }

    override fun clearForm(isReservePrice: Boolean) {
        // With isReservePrice true only the callback and quantity fields are emptied. With false
        // the trigger price is also emptied and setFirstTicker(true) is called first.
        if (!isReservePrice) {
            //清除价格
            setFirstTicker(true)
            binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setText("")
        }
        binding.widgetTransPortraitStrategyCallbackWv.input.setText("")
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    override fun clickDepth(price: String) {
        setText(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input, price)
    }

    override fun getCount(): String {
        // The !! throws if the editable is null.
        val countStr = binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        // An empty quantity is reported as "0", while the other getters return raw text that may
        // be empty.
        if (TextUtils.isEmpty(countStr)) {
            return "0"
        }
        return countStr
    }

    override fun getTrailingValue(): String {
        return binding.widgetTransPortraitStrategyCallbackWv.input.text.toString()
    }

    /**
     * 获取触发价格
     */
    override fun getTriggerPrice(): String {
        return binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text.toString()
    }

    override fun initData() {
    }

    override fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.widget_trans_portrait_strategy_track_v2, this, true)
        // Starting precisions. chageUnitSymbol later replaces the quantity precision, but the
        // callback field stays at 1.
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(3)
        binding.widgetTransPortraitStrategyCallbackWv.input.setmDigit(1)
        binding.widgetTransPortraitStrategyPlanPwv.setPercentListener { percent: Float ->
            isSelector = true
            // isSelector must be set before setText, because EditText runs its TextWatcher
            // synchronously inside setText.
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText(calPercent(percent.toDouble()))
        }
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = { editable ->
                    val s = editable!!.toString()
                    setTriggerUnitValue(s)
                }
            })
        binding.widgetTransPortraitStrategyCallbackWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = { _ ->
                }
            })
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = { _ ->
                    // 百分比选择触发的输入不清除选择状态
                    if (isSelector) {
                        isSelector = false
                    } else {
                        binding.widgetTransPortraitStrategyPlanPwv.clear()
                    }
                }
            })

        // The tag carries the current trade side to the shared transfer click handler.
        binding.llUsable.setOnClickListener {
            binding.llUsable.tag = tradeType
            mTransferClick?.onClick(binding.llUsable)
        }
    }

    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    override fun registChannel(symbol: String, currency: String) {
        chageUnitSymbol()
    }

    /**
     * 计算估值
     */
    fun setTriggerUnitValue(price: String) {
        // The label shows "≈", the value and CurrencyUtils.getName() only when calValuePrice
        // returns non-empty text that differs from defTxt. For example, a result of "12.5" becomes
        // "≈12.5" plus the currency name, and any other result blanks the label.
        val valuePrice = TradeUtils.calValuePrice(price, assetManager?.currency)
        if (!TextUtils.isEmpty(valuePrice) && !TextUtils.equals(defTxt, valuePrice)) {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text =
                String.format("≈%s%s", valuePrice, CurrencyUtils.getName())
        } else {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text = ""
        }
    }

    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        binding.widgetTransPortraitStrategyCallbackWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmKeyboardChangeListener(keyl)
    }

    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        // Recomputes the estimate from the current trigger text on each ticker, after the base
        // handling.
        setTriggerUnitValue(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text.toString())
    }

    override fun updateAsset() {
        if (tradeType === TradeEnumType.TradeType.BUY) {
            // Buy shows the currency balance and sell shows the symbol balance. Either shows "--"
            // when the manager or the balance is null.
            binding.weightTradeTransPortraitUsebleTv.text = assetManager?.currencyBalance ?: "--"
        } else {
            binding.weightTradeTransPortraitUsebleTv.text = assetManager?.symbolBalance ?: "--"
        }
        // The percent selection is reset every time the balance is shown.
        binding.widgetTransPortraitStrategyPlanPwv.clear()
    }

    override fun updateTradeType() {
        // The balance is refreshed before the labels and precisions are switched to the new side.
        updateAsset()
        chageUnitSymbol()
    }

}
