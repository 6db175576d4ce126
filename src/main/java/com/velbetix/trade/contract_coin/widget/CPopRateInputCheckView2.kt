/*
 * Provides a take-profit or stop-loss trigger input that the cbRate checkbox switches between an
 * absolute trigger price and a percentage rate. setCompetitors handles each switch by clearing the
 * field, refreshing the hint and unit label, and notifying mCheckChangeListener. mIsStopUnprofits
 * chooses profit or loss wording and, in rate mode, enables a minus sign that a text watcher shows
 * only while the field has text. setUnit stores the caller's unit so it comes back when rate mode
 * is left.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.lib.widget.DigitEditText
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrCPopRateInputCheckView2Binding

class CPopRateInputCheckView2 : LinearLayout {
    private val binding: BtrCPopRateInputCheckView2Binding by LazyViewBindingProperty { _: ViewGroup ->
        BtrCPopRateInputCheckView2Binding.bind(this)
    }
    /**
     * False is price mode and true is rate mode. It starts unchecked and initData doesn't call
     * setCompetitors, so the listener is first notified on a real toggle.
     */
    var mIsChecked = false
    var mCheckChangeListener: BaseCallback<Boolean>? = null
    var mIsStopUnprofits = false
        set(value) {
            field = value
            setUnit(mUnit)
            setHint()
        }
    /**
     * Last unit given to setUnit, kept so it can replace % when rate mode is left; tvPriceUnit
     * isn't written until setUnit is first called.
     */
    private var mUnit = ""

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData()
    }

    private fun initData() {
        LayoutInflater.from(context)
            .inflate(R.layout.btr_c_pop_rate_input_check_view2, this, true)
        binding.editPrice.setLinkView(binding.tradeInputRootView)
        binding.editPrice.addTextChangedListener(CommTextWatcher().apply {
            // For example, with stop-loss in rate mode, typing 5 shows the minus sign; deleting
            // it, or a mode switch that clears the field, hides it. Changing mIsStopUnprofits
            // alone doesn't update the sign until the text changes again.
            afterTextChanged = { s: Editable? ->
                if (TextUtils.isEmpty(binding.editPrice.text.toString())) {
                    binding.cTvPriceMinus.setVisibility(View.GONE)
                } else {
                    binding.cTvPriceMinus.setVisibility(if (mIsStopUnprofits && mIsChecked) View.VISIBLE else View.GONE)
                }
            }
        })
        binding.cbRate.setChecked(mIsChecked)
        binding.cbRate.setOnCheckedChangeListener { buttonView, isChecked ->
            setCompetitors(isChecked)
        }
        setHint()
    }

    /**
     * Picks one of four hints, trigger price or trigger rate for take-profit or stop-loss, first
     * by mIsChecked and then by mIsStopUnprofits.
     */
    private fun setHint() {
        if (!mIsChecked) {
            if (!mIsStopUnprofits) {
                binding.editPrice.setHint(R.string.btr_stop_profit_trigger_price)
            } else {
                binding.editPrice.setHint(R.string.btr_stop_loss_trigger_price)
            }
        } else {
            if (!mIsStopUnprofits) {
                binding.editPrice.setHint(R.string.btr_stop_profit_trigger_rate)
            } else {
                binding.editPrice.setHint(R.string.btr_stop_loss_trigger_rate)
            }
        }
    }

    fun editView(): DigitEditText {
        return binding.editPrice
    }

    fun setCompetitors(competitors: Boolean) {
        mIsChecked = competitors
        // Clearing the field stops the same digits being read as a price in one mode and as a
        // percentage in the other.
        binding.editPrice.setText("")
        setHint()
        setUnit(mUnit)
        // The listener receives null, not the new mode, so it has to read mIsChecked.
        if (mCheckChangeListener != null) mCheckChangeListener!!.callback(null)
    }

    fun setEnable(enable: Boolean) {
        binding.cbRate.setEnabled(enable)
        binding.editPrice.setEnabled(enable)
    }

    /**
     * Sets only the text and leaves the mode unchanged, so cbRate must already match what the
     * value means.
     */
    fun setPrice(price: String) {
        binding.editPrice.setText(price)
    }

    // 选中比例时单位显示为 %
    fun setUnit(unit: String) {
        mUnit = unit
        // For example, after setUnit("USDT"), checking cbRate shows % and unchecking shows USDT
        // again, because setCompetitors reapplies mUnit.
        binding.tvPriceUnit.setText(if (mIsChecked) "%" else unit)
    }
}
