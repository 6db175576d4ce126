/*
 * Builds the portrait form for a spot plan order, with a trigger price, an order price and an
 * amount field, a percent bar, a total line and an available-balance line. Text watchers link the
 * fields: editing the order price or the amount recomputes the total, editing either price
 * refreshes its converted-value hint, and choosing a percent fills in the amount. The isSelector
 * flag is shared between the percent listener and the amount watcher. The base class calls the
 * overrides, and initView must run before any method that reads the binding.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyPlanBinding

class SpotPortraitPlanWidgetView : SpotBaseStrategy {

    // Set when the amount is filled in from the percent bar, so the bar is not cleared by that change
    private var isSelector = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Set only in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetTransPortraitStrategyPlanBinding

    override fun initData() {
        orientation = LinearLayout.VERTICAL
    }


    override fun initView() {
        var layout = LayoutInflater.from(context).inflate(
            R.layout.widget_trans_portrait_strategy_plan,
            this,
            true
        )
        binding = WidgetTransPortraitStrategyPlanBinding.bind(layout)


        // The amount starts at 3 decimal places until registChannel applies the precision for the
        // coin.
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(3)
        // Sets the flag before calling setText because EditText notifies its watchers
        // synchronously. The amount watcher therefore sees the flag during this fill, lowers it
        // and keeps the chosen percent.
        binding.widgetTransPortraitStrategyPlanPwv.setPercentListener { percent: Float ->
            val price = binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text!!.toString()
            isSelector = true
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText(
                calPercent(price, percent.toDouble())
            )
        }
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                // Only the hint under the trigger price changes here, because the total depends on
                // the order price and not on the trigger price.
                afterTextChanged = {
                    setTriggerUnitValue(it!!.toString())
                }
            }
        )
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                // A change to the order price affects both the total and the converted-value hint
                // under that field.
                afterTextChanged = {
                    calSum()
                    setTradeUnitValue("" + it)
                }
            }
        )
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                // A manual edit clears the percent bar because the typed amount no longer matches
                // the chosen percent. A percent fill only resets the flag. The total is recomputed
                // in both cases.
                afterTextChanged = {
                    if (isSelector) {
                        isSelector = false
                    } else {
                        binding.widgetTransPortraitStrategyPlanPwv.clear()
                    }
                    calSum()
                }
            }
        )
    }

    fun calSum() {
        val price = binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text!!.toString()
        var num = binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        // The calculation is done by calTotal in the base class, and this method only adds the
        // currency code as a suffix.
        val tatal = calTotal(price, num)
        binding.widgetTransPortraitStrategyPlanSumTv.text = tatal + " " + assetManager?.currency
    }

    fun setTriggerUnitValue(price: String) {
        val value = TradeUtils.calValuePrice(price, assetManager?.currency)
        // The hint stays blank when the conversion returns nothing or returns the defTxt
        // placeholder. Otherwise it shows "≈", then the value, then the currency name.
        if (TextUtils.isEmpty(value) || TextUtils.equals(defTxt, value)) {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text = ""
        } else {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text =
                String.format("≈%s%s", value, CurrencyUtils.getName())
        }
    }

    fun setTradeUnitValue(price: String) {
        val value = TradeUtils.calValuePrice(price, assetManager?.currency)
        if (TextUtils.isEmpty(value) || TextUtils.equals(defTxt, value)) {
            binding.widgetTransPortraitStrategyPlanTradePriceValTv.text = ""
        } else {
            // This hint puts the currency symbol before the value, while the trigger hint puts the
            // currency name after it.
            binding.widgetTransPortraitStrategyPlanTradePriceValTv.text =
                String.format("≈%s%s", CurrencyUtils.getSymbol(), value)
        }
    }

    override fun updateAsset() {
        // A buy spends the quote currency, so its balance is shown. A sell shows the base balance
        // under its alias. Either side shows "--" when the balance is null.
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.text = "${assetManager?.currencyBalance ?: "--"} ${assetManager?.currency}"
        } else {
            var sym = AliasManager.getAliasSymbol(assetManager?.symbol)

            binding.weightTradeTransPortraitUsebleTv.text = "${assetManager?.symbolBalance ?: "--"} $sym"
        }
        // The percent bar is reset whenever the balance or the side is refreshed.
        binding.widgetTransPortraitStrategyPlanPwv.clear()
    }

    override fun updateTradeType() {
        // Switching between buy and sell only refreshes the balance line and the percent bar.
        updateAsset()
    }

    /**
     * Both price fields use the currency unit and the pair precision. The amount field uses the
     * symbol unit and the coin precision, which replaces the default of 3.
     */
    override fun registChannel(symbol: String, currency: String) {
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.setSymbolUnit(currency)
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.setSymbolUnit(currency)
        binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(symbol)

        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(
            DigitUtils.digitByCoin(symbol)
        )
        val di = DigitUtils.digitByPair(symbol, currency)
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmDigit(
            di
        )
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.setmDigit(
            di
        )

    }

    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        // After the base class handles the ticker, both hints are recomputed from the text
        // currently in their fields.
        setTriggerUnitValue("" + binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text)
        setTradeUnitValue("" + binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text)
    }

    override fun getPrice(): String {
        return "" + binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.text
    }

    override fun getCount(): String {
        var count = binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        // An empty amount is returned as "0", so callers always get a number string.
        if (TextUtils.isEmpty(count)) {
            count = "0"
        }
        return count
    }


    override fun clickDepth(price: String) {
        // A tapped depth price goes into the trigger field when that field reports isInput, and
        // into the order price field otherwise.
        if (binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.isInput) {
            setText(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input, price)
        } else {
            setText(binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input, price)
        }
    }

    override fun getTriggerPrice(): String {
        return "" + binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text
    }

    override fun clearForm(isReservePrice: Boolean) {
        // Passing true keeps the order price. Passing false also clears it and sets firstTicker
        // back to true. The trigger price and the amount are cleared in both cases, and clearing
        // the amount also clears the percent bar through its watcher.
        if (!isReservePrice) {
            firstTicker = true
            binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input.setText("")
        }
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    override fun orderOnSuc() {
        // After a successful order only the amount is cleared, so both prices stay for the next
        // order.
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        // All three inputs report keyboard changes to the same listener.
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input
            .setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanDelegatePriceTiWv.input
            .setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmKeyboardChangeListener(
            keyl
        )

    }

    override fun getTatalMoney(): String {
        // Passes the order price, the amount (with "0" for empty) and the pair precision to
        // TradeUtils.calTotal. assetManager must be set here, or the !! throws.
        return TradeUtils.calTotal(getPrice(), getCount(), DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency))
    }
}
