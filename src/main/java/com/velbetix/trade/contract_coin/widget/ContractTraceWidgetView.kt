/*
 * Form for a trace order, with count, price and rate inputs bound from an inflated layout. Edits
 * to count or price refresh the money view hook and fire the base strategy's change callbacks.
 * Every method goes through the lateinit binding, so initView has to run before any of them.
 * registChannel stores symbol and currency, clears the price and re-arms firstTicker, so the next
 * tickerPrice fills the price once. The BBO checkbox switches limit style, which hides the price
 * input and reroutes getPrice, and subclasses can override updateMoneyView and updateEditNumDigit.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.databinding.BtrCFragmentDelegateTraceBinding
import java.math.BigDecimal

open class ContractTraceWidgetView : ContractBaseStrategy {
    lateinit var binding: BtrCFragmentDelegateTraceBinding
    /**
     * Format pattern that takes two positional string arguments after the approximation sign.
     */
    val pay_Flag = "≈ %1\$s %2\$s"
    /**
     * Stays true from registChannel until the first tickerPrice copies the market price into the
     * price input.
     */
    var firstTicker = true

    var mSymbol: String? = null

    var mCurrency: String? = null
    private var isSelector = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun clearForm() {
        orderOnSuc()
    }

    override fun clickDepth(price: String) {
        setText(binding!!.editPrice, price)
    }

    override fun getCount(): String {
        // An empty input is reported as "0" so that callers always receive a number string.
        val text = binding!!.editNum.getText().toString()
        return if (TextUtils.isEmpty(text)) "0" else text
    }

    override fun getPercent(): Double {
        return 1.0
    }

    override fun getPrice(): String {
        // Outside limit style the price comes from getTriggerPrice, which reads the same editPrice
        // text.
        if (!isLimitStyle()) return getTriggerPrice()
        return binding!!.editPrice.getText().toString()
    }

    fun getTatalCoin(): String {
        // Derives the coin amount from the current price and count, rounded with the volume digit
        // count.
        return TradeUtils.calCoin(getPrice(), getCount(), getVolDigit())
    }

    override fun getTatalMoney(): String {
        return TradeUtils.calTotal(getPrice(), getCount(), 0, false)
    }

    override fun getTriggerPrice(): String {
        return binding!!.editPrice.getText().toString()
    }

    fun getTriggerValue(): BigDecimal {
        // stripTrailingZeros makes a typed "2.50" come back as 2.5.
        val value = BigDecimalUtils.getBigDecimalSafe(binding!!.editRate.getText()?.toString())
        return value.stripTrailingZeros()
    }

    override fun initView() {
        orientation = VERTICAL
        binding = BtrCFragmentDelegateTraceBinding.bind(
            LayoutInflater.from(getContext())
                .inflate(R.layout.btr_c_fragment_delegate_trace, this, true)
        )
        binding!!.editNum.addTextChangedListener(CommTextWatcher().apply {
            // Each count edit recalculates money and notifies mNumChange with a null payload.
            afterTextChanged = {
                updateMoneyView()
                mNumChange?.callback(null)
            }
        })
        binding!!.editPrice.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = {
                updateMoneyView()
                mPriceChange?.callback(null)
            }
        })
        binding!!.editNum.setCustomKeyboard(true)
        binding!!.editPrice.setCustomKeyboard(true)
        binding!!.editRate.setCustomKeyboard(true)

        binding!!.editRate.setLinkView(binding!!.llRate)
        binding!!.editPrice.setLinkView(binding!!.tradeInputRootView)
        binding!!.editNum.setLinkView(binding!!.llNum)
        // Unchecked before the listener is attached, so this initial state does not call
        // setLimitStyle.
        binding!!.cbBbo.setChecked(false)
        // A checked BBO box means market-style pricing, so limit style is the negation.
        binding!!.cbBbo.setOnCheckedChangeListener { _, isChecked -> setLimitStyle(!isChecked) }
        // Preset shortcuts that fill the rate with 2 or 5.
        binding!!.tvLabRate2.setOnClickListener { binding!!.editRate.setText("2") }
        binding!!.tvLabRate5.setOnClickListener { binding!!.editRate.setText("5") }
        binding!!.tvLabUnit.setOnClickListener {
            // The non-null assertions throw if registChannel has not stored symbol and currency
            // yet.
            BcContractUnit.checkUnit(
                getContext(),
                mSymbol!!,
                mCurrency!!,
                tickerPrice
            ) { _ ->
                binding!!.tvLabUnit.setText(BaseCoinContractUtils.getUnit(mSymbol, mCurrency))
                // The count is cleared because its unit changed, then the allowed decimals are
                // reapplied for the new unit.
                binding!!.editNum.setText("")
                updateEditNumDigit()
                updateMoneyView()
            }
        }
        // The rate input accepts one decimal place.
        binding!!.editRate.setmDigit(1)
    }

    override fun orderOnSuc() {
        // Only the count is cleared after a successful order, and the price stays for the next
        // order.
        binding!!.editNum.setText("")
    }

    override fun registChannel(symbol: String, currency: String) {
        mSymbol = symbol
        mCurrency = currency
        binding!!.editPrice.setText("")
        binding!!.tvPriceUnit.setText(mCurrency)
        firstTicker = true
        binding!!.tvLabUnit.setText(BaseCoinContractUtils.getUnit(mSymbol, mCurrency))
    }

    /**
     * Both branches refresh money, and the price input is hidden while competitors mode is on.
     */
    fun setCompetitors(competitors: Boolean) {
        mIsCompetitors = competitors
        if (!mIsCompetitors) {
            updateMoneyView()
            binding!!.editPrice.setVisibility(View.VISIBLE)
        } else {
            binding!!.editPrice.setVisibility(View.GONE)
            updateMoneyView()
        }
        mPriceChange?.callback(null)
    }

    override fun setDigit(price: Int, vol: Int, value: Int) {
        super.setDigit(price, vol, value)
        binding!!.editPrice.setmDigit(price)
        // The count decimals are recomputed because they depend on the volume digit and the
        // current unit.
        updateEditNumDigit()
    }

    override fun setLimitStyle(isLimit: Boolean) {
        super.setLimitStyle(isLimit)
        if (isLimit) {
            binding!!.editPrice.setVisibility(View.VISIBLE)
        } else {
            binding!!.editPrice.setVisibility(View.GONE)
        }
        updateMoneyView()
        mPriceChange?.callback(null)
    }

    open fun updateEditNumDigit() {
        // USDT units allow whole numbers only, and otherwise the volume digit count applies, for
        // example 3 allows 0.001.
        if (BcContractUnit.isUSDTUnit()) {
            binding!!.editNum.setmDigit(0)
        } else {
            binding!!.editNum.setmDigit(getVolDigit())
        }
    }

    open fun updateMoneyView() {}

    fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        binding!!.editNum.setmKeyboardChangeListener(keyl)
        binding!!.editPrice.setmKeyboardChangeListener(keyl)
        binding!!.editRate.setmKeyboardChangeListener(keyl)
    }

    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        // only the first ticker after a channel switch fills in the price
        if (firstTicker) {
            firstTicker = false
            setText(binding!!.editPrice, price)
        }
    }

    override fun updateAsset() {
    }

    /**
     * updateAsset is empty here, so this only has an effect in subclasses that override it.
     */
    override fun updateTradeType() {
        updateAsset()
    }

}
