/*
 * Builds the form for a trailing-style spot strategy order: trigger price, callback value and
 * quantity inputs, plus the available balance label. initView inflates the layout and wires text
 * watchers that tie the percent selector to the quantity input and the trigger price to a
 * converted value label. The base class supplies assetManager and tradeType, which set the balance
 * text, unit labels and allowed decimal digits. chageUnitSymbol only acts once both symbol and
 * currency are known. The getters hand raw input text to the base class for order submission.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyTrackBinding

class SpotPortraitTrackWidgetView : SpotBaseStrategy {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    private lateinit var binding: WidgetTransPortraitStrategyTrackBinding
    /**
     * True only between the percent selector writing a quantity and the quantity watcher seeing
     * that write; the watcher reads it to tell selector changes from manual typing, then resets
     * it.
     */
    private var isSelector: Boolean = false

    override fun initData() {

    }

    override fun initView() {
        orientation = VERTICAL
        binding = WidgetTransPortraitStrategyTrackBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout
                    .widget_trans_portrait_strategy_track
                , this, true
            )
        )

        //数量
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(3)
        // The callback input allows one decimal digit. The quantity input's 3 digits hold only
        // until chageUnitSymbol sets the pair-based precision.
        binding.widgetTransPortraitStrategyCallbackWv.input.setmDigit(1)
        //百分比选择
        binding.widgetTransPortraitStrategyPlanPwv.setPercentListener {
            // Must be set before setText, because the quantity watcher runs inside setText and
            // would otherwise clear the selector.
            isSelector = true
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText(calPercent(it.toDouble()))
        }

        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                // Each trigger price edit recomputes the converted value shown under the input.
                afterTextChanged = {
                    setTriggerUnitValue(it!!.toString())
                }
            }
        )
        //跟踪间距
        binding.widgetTransPortraitStrategyCallbackWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = {

                }
            }
        )


        binding.widgetTransPortraitStrategyPlanNumTiWv.input.addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = {
                    // A change made by the percent selector keeps the selection; a manual edit clears it
                    if (isSelector) {
                        isSelector = false
                    } else {
                        binding.widgetTransPortraitStrategyPlanPwv.clear()
                    }
                }
            }
        )
    }

    /**
     * Converts the price with TradeUtils.calValuePrice using the quote currency and shows "≈" plus
     * the value and CurrencyUtils.getName(), with no space. For example, value "7.1" and name N
     * gives "≈7.1N". An empty result, or one equal to defTxt, blanks the label instead.
     */
    fun setTriggerUnitValue(price: String) {
        val valuePrice = TradeUtils.calValuePrice(price, assetManager?.currency)
        if (TextUtils.isEmpty(valuePrice) || TextUtils.equals(defTxt, valuePrice)) {
            binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text = ""
            return
        }

        binding.widgetTransPortraitStrategyPlanTriggerPriceValTv.text =  "≈%s%s".format(valuePrice,
        CurrencyUtils.getName())
    }

    /**
     * Refreshes the converted label for the current trigger price text after every ticker update.
     */
    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        setTriggerUnitValue("${binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text}")
    }

    /**
     * Ignores both arguments and reads the pair from assetManager inside chageUnitSymbol.
     */
    override fun registChannel(symbol: String, currency: String) {
        chageUnitSymbol()
    }

    /**
     * With isReservePrice false, the trigger price is cleared and setFirstTicker(true) is called.
     * The callback and quantity inputs are cleared in every case.
     */
    override fun clearForm(isReservePrice: Boolean) {
        if (!isReservePrice) {
            setFirstTicker(true)
            binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setText("")
        }

        binding.widgetTransPortraitStrategyCallbackWv.input.setText("")
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    /**
     * For BUY it shows the quote currency balance; otherwise it shows the base balance with its
     * alias symbol. A null balance shows "--". The percent selection is cleared after each balance
     * update.
     */
    override fun updateAsset() {
        if (tradeType == TradeEnumType.TradeType.BUY) {
            //支付资产
            binding.weightTradeTransPortraitUsebleTv.text =
                "${assetManager?.currencyBalance ?: "--"} ${assetManager?.currency}"
        } else {
            val aliasSymbol = AliasManager.getAliasSymbol(assetManager?.symbol)
            //支付资产
            binding.weightTradeTransPortraitUsebleTv.text =
                "${assetManager?.symbolBalance ?: "--"} $aliasSymbol"
        }
        binding.widgetTransPortraitStrategyPlanPwv.clear()
    }

    override fun updateTradeType() {
        updateAsset()
        chageUnitSymbol()
    }

    /**
     * Returns early unless both symbol and currency are non-empty, so the !! reads below only run
     * with values present. For a buy, the quantity is entered in the quote currency with pair
     * digits; for a sell, it is entered in the base coin with coin digits. The trigger price
     * always uses the quote currency and pair digits.
     */
    fun chageUnitSymbol() {
        if (assetManager?.symbol.isNullOrEmpty()
           || assetManager?.currency.isNullOrEmpty()
        ) return

        val symbol = assetManager!!.symbol
        val currency = assetManager!!.currency

        val digit = DigitUtils.digitByPair(symbol, currency)
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.widgetTransPortraitStrategyPlanNumTiWv.setTitle(
                resources.getString(R.string.btr_purchases))

            binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(currency)
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(digit)
        } else {
            binding.widgetTransPortraitStrategyPlanNumTiWv.setTitle(getContext().getString(R.string.btr_the_sell_quantity))
            binding.widgetTransPortraitStrategyPlanNumTiWv.setSymbolUnit(symbol)
            val rDigit = DigitUtils.digitByCoin(symbol)
            binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmDigit(rDigit)
        }


        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.setSymbolUnit(currency)
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmDigit(digit)

    }

    override fun getTriggerPrice(): String {
        return "${binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.text}"
    }

    override fun getTrailingValue(): String {
        return "${binding.widgetTransPortraitStrategyCallbackWv.input.text}"
    }

    /**
     * An empty quantity is reported as "0" rather than an empty string.
     */
    override fun getCount(): String {
        val str = binding.widgetTransPortraitStrategyPlanNumTiWv.input.text!!.toString()
        return if (TextUtils.isEmpty(str)) "0" else str
    }

    /**
     * After a successful order only the quantity is cleared; the trigger price and callback value
     * stay for the next order.
     */
    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setText("")
    }

    /**
     * Tapping a depth price copies it into the trigger price input.
     */
    override fun clickDepth(price: String) {
        setText(binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input, price)
    }

    /**
     * The same keyboard listener is attached to all three inputs.
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        binding.widgetTransPortraitStrategyCallbackWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanTriggerPriceTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyPlanNumTiWv.input.setmKeyboardChangeListener(keyl)
    }

    /**
     * Tapping the balance label runs the supplied transfer listener.
     */
    override fun setTransferrClick(ocl: View.OnClickListener?) {
        binding.weightTradeTransPortraitUsebleTv.setOnClickListener(ocl)
    }
}
