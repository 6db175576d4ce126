/*
 * Plan (trigger) order form widget for contracts. It inflates a layout with trigger price, order
 * price and quantity inputs, and switches between limit mode and best-price mode through the cbBbo
 * checkbox. Input changes are reported to mNumChange and mPriceChange with a null argument.
 * registChannel sets mSymbol and mCurrency, which the unit-label click and unit-change events
 * dereference with !!, so those paths throw until it has run. The view subscribes to EventBus
 * while attached, and the first ticker after registChannel prefills the order price.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.eventbus.UContractUnitChangeMsg
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrCFragmentDelegatePlanBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ContractPlanWidgetView : ContractBaseStrategy {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The quantity is cleared because its meaning depends on the unit just chosen; after that, the
     * allowed decimals and the money view are recomputed for the new unit.
     */
    private fun handleOnUContractUnitChanged() {
        binding.tvLabUnit.setText(UContractUnit.getUnit(mSymbol!!, mCurrency!!))
        binding.editNum.setText("")

        updateEditNumDigit()
        updateMoneyView()
    }

    /**
     * In USDT unit the quantity takes whole numbers only (0 decimals); otherwise it uses volDigit
     * as last set through setDigit.
     */
    open fun updateEditNumDigit() {
        if (UContractUnit.isUSDTUnit()) {
            binding.editNum.setmDigit(0)
        } else {
            binding.editNum.setmDigit(volDigit)
        }
    }

    override fun updateTradeType() {
        updateAsset()
    }

    /**
     * Switches the form to percent input, hides the quantity field and notifies the quantity
     * listener with null.
     */
    private fun updateInputPercent() {
        setPercent(true)

        if (binding.editNum.getVisibility() == View.VISIBLE) {
            binding.editNum.setVisibility(View.GONE)
        }

        val callBack = mNumChange ?: return
        callBack.callback(null)
    }

    override fun clearForm() {
        orderOnSuc()
    }

    /**
     * A price tapped in the depth list fills the trigger field only while that field has focus;
     * otherwise it fills the order price.
     */
    override fun clickDepth(price: String) {
        if (binding.editLlTouchOffPrice.isFocused()) {
            setText(binding.editLlTouchOffPrice, price)
        } else {
            setText(binding.editPrice, price)
        }
    }

    override fun getCount(): String {
        val num = binding.editNum.getText().toString()
        // An empty quantity is reported as "0" so the TradeUtils calculations always receive a
        // number.
        return if (TextUtils.isEmpty(num)) "0" else num
    }

    override fun getPercent(): Double {
        return 1.0
    }

    override fun getPrice(): String {
        // Outside limit mode (BBO checked) no order price is typed, so the trigger price stands in
        // as the order price.
        return if (isLimitStyle()) binding.editPrice.getText().toString() else this.getTriggerPrice()
    }

    /**
     * Follows getPrice, so in best-price mode the coin amount is computed from the trigger price.
     */
    val tatalCoin: String
        get() = TradeUtils.calCoin(this.getPrice(), this.getCount(), this.volDigit)

    override fun getTatalMoney(): String {
        return TradeUtils.calTotal(this.getPrice(), this.getCount(), 0, false)
    }

    override fun getTriggerPrice(): String {
        return binding.editLlTouchOffPrice.getText().toString()
    }

    override fun initView() {
        setOrientation(LinearLayout.VERTICAL)
        // binding is lateinit and is assigned here; every other method relies on initView having
        // run first.
        binding = BtrCFragmentDelegatePlanBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.btr_c_fragment_delegate_plan,
                this,
                true)
        )

        binding.editNum.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = setAfterTextChanged@{ editable ->
                updateMoneyView()
                val callBack = mNumChange ?: return@setAfterTextChanged
                callBack.callback(null)
            }
        })

        binding.editPrice.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = setAfterTextChanged@{ editable ->
                updateMoneyView()
                val callBack = mPriceChange ?: return@setAfterTextChanged
                callBack.callback(null)
            }
        })

        binding.editNum.setCustomKeyboard(true)
        binding.editPrice.setCustomKeyboard(true)
        binding.editLlTouchOffPrice.setCustomKeyboard(true)

        binding.editLlTouchOffPrice.setLinkView(binding.llTouchOff)
        binding.editPrice.setLinkView(binding.tradeInputRootView)
        binding.editNum.setLinkView(binding.llNum)
        // The checkbox is unchecked before its listener is attached, so this initial state does
        // not call setLimitStyle.
        binding.cbBbo.setChecked(false)

        // Checked means best price, so limit style is the inverse of the checkbox state.
        binding.cbBbo.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isSelector ->
            setLimitStyle(!isSelector)
        })

        binding.tvLabUnit.setOnClickListener(View.OnClickListener { view: View? ->
            //合约计价单位切换
            UContractUnit.checkUnit(context, mSymbol!!,
                mCurrency!!,
                this.tickerPrice
            ) {
                handleOnUContractUnitChanged()
            }
        })
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to window attachment and undone in onDetachedFromWindow, so
        // unit-change messages reach only views that are on screen.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUContractUnitChanged(msg: UContractUnitChangeMsg?) {
        handleOnUContractUnitChanged()
    }

    // 下单成功回调
    override fun orderOnSuc() {
        binding.editNum.setText("")
    }

    override fun registChannel(symbol: String, currency: String) {
        // The symbol and currency are stored before the unit label is set, because
        // UContractUnit.getUnit reads them.
        this.mSymbol = symbol
        this.mCurrency = currency

        binding.editPrice.setText("")
        binding.editLlTouchOffPrice.setText("")

        // Re-arming firstTicker lets the next ticker price prefill the order price for the new
        // symbol.
        firstTicker = true

        binding.tvPriceUnit.setText(mCurrency)
        binding.tvLabUnit.setText(UContractUnit.getUnit(mSymbol!!, mCurrency!!))
    }

    /**
     * Both branches refresh the money view and notify the price listener; they differ only in
     * which price widget is shown.
     */
    fun setCompetitors(competitors: Boolean) {
        this.mIsCompetitors = competitors
        if (!mIsCompetitors) {
            updateMoneyView()
            binding.editPrice.setVisibility(View.VISIBLE)
            binding.cTvPriceMarket.setVisibility(View.GONE)
        } else {
            binding.cTvPriceMarket.setVisibility(View.VISIBLE)
            binding.editPrice.setVisibility(View.GONE)
            updateMoneyView()
        }

        mPriceChange?.callback(null)
    }

    override fun setDigit(price: Int, vol: Int, value: Int) {
        super.setDigit(price, vol, value)
        // Both price fields share the price precision, while the quantity precision also depends
        // on the current unit.
        binding.editLlTouchOffPrice.setmDigit(price)
        binding.editPrice.setmDigit(price)

        updateEditNumDigit()
    }

    override fun setLimitStyle(isLimit: Boolean) {
        super.setLimitStyle(isLimit)

        //限价切换
        if (isLimit) {
            // Limit mode shows the editable price with one background, and best-price mode shows
            // the market label with a gray one; the totals are then recomputed and the price
            // listener notified.
            binding.tradeInputRootView.setBackgroundResource(R.drawable.shape_bg_theme_divide_border_radius_6)
            binding.editPrice.setVisibility(View.VISIBLE)
            binding.cTvPriceMarket.setVisibility(View.GONE)
        } else {
            binding.tradeInputRootView.setBackgroundResource(R.drawable.shape_bg_gray_divide_border_radius_6)
            binding.cTvPriceMarket.setVisibility(View.VISIBLE)
            binding.editPrice.setVisibility(View.GONE)
        }

        updateMoneyView()
        mPriceChange?.callback(null)
    }

    fun setNoBBo() {
        binding.cbBbo.setClickable(false)
    }

    fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        binding.editNum.setmKeyboardChangeListener(keyl)
        binding.editPrice.setmKeyboardChangeListener(keyl)
        binding.editLlTouchOffPrice.setmKeyboardChangeListener(keyl)
    }

    /**
     * 实时最新价格
     *
     * @param price
     */
    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        // Only the first ticker after registChannel fills the price, so later ticks never
        // overwrite what the user typed.
        if (firstTicker) {
            firstTicker = false
            setText(binding.editPrice, price)
        }
    }

    /**
     * No-op here; updateTradeType delegates to it.
     */
    override fun updateAsset() {
    }

    /**
     * Open no-op hook that every input change and mode switch calls to refresh the displayed
     * totals.
     */
    open fun updateMoneyView() {
    }

    lateinit var binding: BtrCFragmentDelegatePlanBinding
    private var isSelector = false
    var mSymbol: String? = null
    var mCurrency: String? = null
    /**
     * Format pattern with two positional string arguments after an approximately-equal sign.
     */
    val pay_Flag: String =
        "\u2248 %1\$s %2\$s"
    /**
     * Stays true until the first ticker after registChannel has been applied.
     */
    var firstTicker: Boolean = true
}
