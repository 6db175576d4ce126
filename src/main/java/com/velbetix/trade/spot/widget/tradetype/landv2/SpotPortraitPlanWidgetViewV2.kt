/*
 * A vertical form for a plan spot order, with inputs for trigger price, order price and quantity,
 * a percent selector and an available-balance label. Text watchers on the three inputs keep the
 * total and the two approximate-value labels up to date as the user types. The percent selector
 * writes the quantity and raises isSelector, so the quantity watcher keeps the selection.
 * registChannel sets the units and decimal digits for a pair, and updateAsset shows the buy or
 * sell balance.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyPlanV2Binding
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy

class SpotPortraitPlanWidgetViewV2 : SpotBaseStrategy {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Binds lazily to this view's own children, so the layout that initData inflates must already
     * be attached before any binding access.
     */
    private val binding: WidgetTransPortraitStrategyPlanV2Binding by LazyViewBindingProperty { _: ViewGroup ->
        WidgetTransPortraitStrategyPlanV2Binding.bind(this)
    }
    /**
     * Receives the available-balance label as its argument, with the current tradeType stored in
     * that label's tag.
     */
    var mTransferClick: View.OnClickListener? = null

    /**
     * Raised by the percent selector just before it writes the quantity, then read once and
     * lowered by the quantity watcher.
     */
    private var isSelector = false

    /**
     * Passes the raw order-price and quantity texts to the base calTotal; the !! throws if either
     * editable is null.
     */
    fun calSum() {
        val sum: String = calTotal(
            binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text!!.toString(),
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        )
        binding.widgetTransPortraitStrategyPlanSumTv.text = sum.toString()
    }

    /**
     * When isReservePrice is true, the order price and the setFirstTicker call are both skipped.
     * Trigger price and quantity are always emptied, and emptying the quantity also fires its
     * watcher.
     */
    override fun clearForm(isReservePrice: Boolean) {
        if (!isReservePrice) {
            setFirstTicker(true)
            binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.setText("")
        }
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    /**
     * A price picked from the depth goes into the trigger field when its isInput() returns true,
     * and into the order-price field otherwise.
     */
    override fun clickDepth(price: String) {
        if (binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.isInput()) {
            setText(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input, price)
        } else {
            setText(binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input, price)
        }
    }

    override fun getCount(): String {
        val count: String = binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        // An empty quantity is reported as "0", so "" gives "0" and "1.5" stays "1.5"; getPrice
        // has no such fallback.
        return if (TextUtils.isEmpty(count)) "0" else count
    }

    override fun getPrice(): String {
        return binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text.toString()
    }

    override fun getTatalMoney(): String {
        // The !! on assetManager throws if it is unset, and the decimal digits come from the
        // symbol and currency pair.
        return TradeUtils.calTotal(
            getPrice(),
            getCount(),
            DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency)
        )
    }

    override fun getTriggerPrice(): String {
        return binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text.toString()
    }

    override fun initData() {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated children become direct children of this view,
        // which is what the binding reads.
        LayoutInflater.from(context)
            .inflate(R.layout.widget_trans_portrait_strategy_plan_v2, this, true)
    }

    override fun initView() {
        // A starting precision of 3 that registChannel later replaces with the coin's own digits.
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(3)
        binding.widgetTransPortraitStrategyPlanPwv.setPercentListener { p: Float ->
            val price: String = binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text!!.toString()
            // Raised before setText because setText fires the quantity watcher synchronously, and
            // that watcher checks the flag.
            isSelector = true
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText(calPercent(price, p.toDouble()))
        }
        // Changes to the trigger price update only its value label and leave the total alone.
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = { editable ->
                setTriggerUnitValue(editable!!.toString())
            }
        })
        // Changes to the order price recompute both the total and the approximate-value label.
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = { editable ->
                calSum()
                setTradeUnitValue(editable.toString())
            }
        })
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = { _ ->
                // a change made by the percent selector keeps the selection
                if (isSelector) {
                    isSelector = false
                } else {
                    // Any other change to the quantity, from typing, clearForm or orderOnSuc,
                    // resets the percent selector.
                    binding.widgetTransPortraitStrategyPlanPwv.clear()
                }
                calSum()
            }
        })
        binding.weightTradeTransPortraitUsebleTv.setOnClickListener { v ->
            binding.weightTradeTransPortraitUsebleTv.setTag(tradeType)
            if (null != mTransferClick) {
                mTransferClick?.onClick(binding.weightTradeTransPortraitUsebleTv)
            }
        }
    }

    override fun orderOnSuc() {
        // After a successful order only the quantity is emptied, and both prices are kept for the
        // next order.
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    override fun registChannel(symbol: String, currency: String) {
        updateLabCanUse(symbol, currency)
        // Both price fields take the currency's unit and the pair's digits, while the quantity
        // field takes the symbol's unit and the coin's digits.
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.setSymbolUnit(currency)
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.setSymbolUnit(currency)
        binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(symbol)

        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(
            DigitUtils.digitByCoin(symbol)
        )

        val digitByPair: Int = DigitUtils.digitByPair(symbol, currency)
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmDigit(
            digitByPair
        )
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.setmDigit(
            digitByPair
        )
    }

    fun setTradeUnitValue(price: String) {
        val value = TradeUtils.calValuePrice(price, assetManager?.currency)
        // With a value of "12.3" and a currency symbol of "$", the label reads "≈$12.3"; it is
        // left blank when the value is empty or equals defTxt.
        if (!TextUtils.isEmpty(value) && !TextUtils.equals(defTxt, value)) {
            binding.widgetTransPortraitStrategyPlanTradePriceValTv.text =
                "\u2248%s%s".format(CurrencyUtils.getSymbol(), value)
        } else {
            binding.widgetTransPortraitStrategyPlanTradePriceValTv.text = ""
        }
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        mTransferClick = ocl
    }

    fun setTriggerUnitValue(price: String) {
        val value = TradeUtils.calValuePrice(price, assetManager?.currency)
        // Follows the same rule as setTradeUnitValue, but writes to the trigger price's label.
        if (!TextUtils.isEmpty(value) && !TextUtils.equals(defTxt, value)) {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text =
                "\u2248%s%s".format(CurrencyUtils.getSymbol(), value)
        } else {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text = ""
        }
    }

    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        // All three inputs share the one keyboard listener.
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmKeyboardChangeListener(keyl)
    }

    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        // After the base ticker handling, both value labels are rebuilt from the texts now in the
        // fields.
        setTriggerUnitValue(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text.toString())
        setTradeUnitValue(binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text.toString())
    }

    override fun updateAsset() {
        // For BUY the label shows the currency balance, and for any other type the symbol balance,
        // with "--" when that balance is null.
        if (tradeType === TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.text =
                if (assetManager?.currencyBalance == null) "--" else assetManager?.currencyBalance
        } else {
            binding.weightTradeTransPortraitUsebleTv.text =
                if (assetManager?.symbolBalance == null) "--" else assetManager?.symbolBalance
        }
        // Each balance refresh resets the percent selector.
        binding.widgetTransPortraitStrategyPlanPwv.clear()
    }

    fun updateLabCanUse(symbol: String, currency: String) {
        AliasManager.getAliasSymbol(symbol)
        // The total label uses the currency parameter, but the available label reads its unit from
        // assetManager, which for a sell is passed through AliasManager.getAliasSymbol first.
        if (tradeType === TradeEnumType.TradeType.BUY) {
            binding.labSum.text = BaseApplication.getInstance()
                .getString(R.string.btr_purchases) + "(" + currency + ")"
            binding.labCanUsable.text =
                resources.getString(R.string.btr_available) + "(" + assetManager?.currency + ")"
        } else {
            binding.labSum.text = BaseApplication.getInstance()
                .getString(R.string.lab_sell_the_forehead) + "(" + currency + ")"
            val aliasCoin1 = AliasManager.getAliasSymbol(assetManager?.symbol)
            binding.labCanUsable.text =
                resources.getString(R.string.btr_available) + "(" + aliasCoin1 + ")"
        }
    }

    override fun updateTradeType() {
        // Switching trade type refreshes only the balance, and the labels set by updateLabCanUse
        // are not rebuilt here.
        updateAsset()
    }
}
