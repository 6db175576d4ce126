/*
 * Provides a take-profit or stop-loss price input that the cbBbo checkbox switches between a
 * market-price label and an editable limit price. Every mode change goes through setCompetitors,
 * which swaps visibility and background, notifies mCheckChangeListener and, in limit mode, may
 * show LimitPriceNotifyDialog. mIsStopUnprofits only chooses the hint text. Callers read the typed
 * value through editView and can set mode and text together with setPrice.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.lib.widget.DigitEditText
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrCInputCheckView2Binding
import com.velbetix.trade.widget.dialog.LimitPriceNotifyDialog

/**
 * 止盈 止损遇到的价格选择
 */
class CPopPriceInputCheckView2 : LinearLayout {
    /**
     * Binds lazily to this view's own inflated children, so its first use must come after the
     * inflate in initData.
     */
    private val binding: BtrCInputCheckView2Binding by LazyViewBindingProperty { _: ViewGroup ->
        BtrCInputCheckView2Binding.bind(this)
    }
    /**
     * True is market mode, with the label shown and the field hidden; false means the user types a
     * limit price.
     */
    var mIsChecked = true
    var mCheckChangeListener: BaseCallback<Boolean>? = null
    /**
     * False selects the take-profit hint and true the stop-loss hint; the setter reapplies the
     * hint at once.
     */
    var mIsStopUnprofits = false
        set(value) {
            field = value
            setHint()
        }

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
            .inflate(R.layout.btr_c_input_check_view2, this, true)
        binding.editPrice.setLinkView(binding.tradeInputRootView)
        // The checkbox listener isn't attached yet, so setCompetitors is called directly to lay
        // out the starting market mode; mCheckChangeListener is still null at this point, so
        // nobody is notified.
        binding.cbBbo.setChecked(mIsChecked)
        setCompetitors(mIsChecked)
        binding.cbBbo.setOnCheckedChangeListener { buttonView, isChecked ->
            setCompetitors(isChecked)
        }
        setHint()
    }

    private fun setHint() {
        if (!mIsStopUnprofits) {
            binding.editPrice.setHint(R.string.btr_stop_profit_price)
        } else {
            binding.editPrice.setHint(R.string.btr_stop_loss_price)
        }
    }

    fun editView(): DigitEditText {
        return binding.editPrice
    }

    fun setCompetitors(competitors: Boolean) {
        mIsChecked = competitors
        if (!competitors) {
            binding.editPrice.setVisibility(View.VISIBLE)
            binding.cTvPriceMarket.setVisibility(View.GONE)
            binding.tradeInputRootView
                .setBackgroundResource(R.drawable.shape_bg_theme_divide_border_radius_6)
        } else {
            binding.cTvPriceMarket.setVisibility(View.VISIBLE)
            binding.editPrice.setVisibility(View.GONE)
            binding.tradeInputRootView.setBackgroundResource(R.drawable.shape_bg_gray_divide_border_radius_6)
        }
        // The listener receives null instead of the new state, so it has to read mIsChecked.
        if (mCheckChangeListener != null) mCheckChangeListener!!.callback(null)
        // Each call that lands in limit mode shows the dialog again while the shared user flag is
        // set, even if the mode was already limit.
        if (!mIsChecked) {
            if (SharedUserUtils.isStopProfitLossLimitPriceNotify(context))
                LimitPriceNotifyDialog(context).show()
        }
    }

    /**
     * Only the checkbox and the field are toggled; the market label keeps its current state.
     */
    fun setEnable(enable: Boolean) {
        binding.cbBbo.setEnabled(enable)
        binding.editPrice.setEnabled(enable)
    }

    /**
     * The mode is applied before the text, so the listener fires first; cbBbo is kept in step with it.
     */
    fun setPrice(price: String, isMarket: Boolean) {
        // For example, with the box checked, setPrice("100", false) unchecks it, the listener runs
        // setCompetitors(false) to show the field, and then "100" is written. When the box already
        // matches, the else branch still runs setCompetitors, so the listener and dialog fire
        // either way.
        if (binding.cbBbo.isChecked != isMarket) binding.cbBbo.setChecked(isMarket)
        else setCompetitors(isMarket)
        binding.editPrice.setText(price)
    }
}
