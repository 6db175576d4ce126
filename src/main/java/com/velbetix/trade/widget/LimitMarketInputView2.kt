/*
 * A price-entry row that keeps the input field and unit visible in both modes and switches whether
 * they are enabled. Limit mode enables the field with a theme border. Market mode clears and
 * disables it, gives it a gray border and marks the toggle button selected. A toggle tap runs
 * changePriceType, which calls setPriceType and then notifies the listener. The unit label is
 * resolved through AliasManager. Text and price type are also exposed as Kotlin properties, with
 * JVM names chosen so they don't clash with the existing getters.
 */
package com.velbetix.trade.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IntDef
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetLimitMarketInputView2Binding
import kotlin.annotation.AnnotationRetention

class LimitMarketInputView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetLimitMarketInputView2Binding by LazyViewBindingProperty(WidgetLimitMarketInputView2Binding::bind)

    /**
     * The initial LIMIT value is applied by the setPriceType call inside initView.
     */
    private var mType = LIMIT

    private var listener: OnTypeChangeListener? = null

    private var textWatcher: TextWatcher? = null

    init {
        initView()
    }


    /**
     * Unlike the other input view, nothing is hidden here; both the enabled state and the
     * background of the field's container carry the mode.
     */
    private fun setPriceType() {
        when (mType) {
            LIMIT -> {
                binding.etWidgetLmInput.isEnabled = true
                binding.etWidgetLmInput.visibility = View.VISIBLE
                binding.tvWidgetLmUnit.visibility = View.VISIBLE
                // The selected state marks market mode on the toggle button; limit mode clears it.
                binding.tvWidgetLmLeftBtn.isSelected = false
                binding.llEtWidgetLmInput.isEnabled = true
                binding.llEtWidgetLmInput.setBackgroundResource(R.drawable.shape_bg_theme_divide_border_radius_6)
            }
            MARKET -> {
                binding.etWidgetLmInput.isEnabled = false
                // Clears the field on this path too, so market mode never shows a leftover price.
                binding.etWidgetLmInput.setText("")
                binding.etWidgetLmInput.visibility = View.VISIBLE
                binding.tvWidgetLmUnit.visibility = View.VISIBLE
                binding.tvWidgetLmLeftBtn.isSelected = true
                binding.llEtWidgetLmInput.isEnabled = false
                binding.llEtWidgetLmInput.setBackgroundResource(R.drawable.shape_bg_gray_divide_border_radius_6)
            }
        }
    }

    fun initView() {
        View.inflate(context, R.layout.widget_limit_market_input_view2, this)


        setPriceType()

        binding.tvWidgetLmLeftBtn.setOnClickListener {
            changePriceType(if (mType == LIMIT) MARKET
            else LIMIT)
            // Called after the mode and layout have been updated, so the listener sees the new
            // mode.
            listener?.change(mType)
        }

        /**
         * 输入框的选中与非选中
         */
        binding.etWidgetLmInput.setOnFocusChangeListener { v, hasFocus -> isEnabled = !hasFocus }

        // 将输入框的父控件关联为联动视图
        binding.etWidgetLmInput.setLinkView(binding.etWidgetLmInput.parent as View)
    }

    /**
     * 改变前缀
     */
    fun changePriceType(@PriceType type: Int) {
        mType = type
        // Cleared on every call, whether or not the type changed, and this fires the attached
        // TextWatcher.
        binding.etWidgetLmInput.setText("")

        setPriceType()
    }

    fun getPriceType() = mType
    /**
     * A property named priceType would compile to getPriceType() and clash with the function
     * above; the JvmName avoids that on the JVM.
     */
    @get:JvmName("priceTypeValue")
    val priceType: Int get() = mType

    fun getText() = binding.etWidgetLmInput.text.toString()

    @SuppressLint("SetTextI18n")
    fun setUnit(unit: String) {
        // The raw unit is passed through AliasManager.getAliasSymbol before it is displayed.
        binding.tvWidgetLmUnit.text = AliasManager.getAliasSymbol(unit)
    }

    /**
     * The renamed accessors keep this property from clashing with getText() and setText(String) on
     * the JVM.
     */
    @get:JvmName("textValue") @set:JvmName("textValue")
    var text: String
        get() = getText()
        set(value) = setText(value)

    fun setText(text: String) {
        binding.etWidgetLmInput.setText(text)
    }

    fun setDigit(digit: Int) {
        binding.etWidgetLmInput.setmDigit(digit)
    }

    interface OnTypeChangeListener {
        fun change(@PriceType type: Int)
    }

    fun setOntypeChangeListener(listener: OnTypeChangeListener) {
        this.listener = listener
    }

    fun setTextWatcher(watcher: TextWatcher) {
        // Detaching the old watcher first keeps exactly one watcher attached.
        this.textWatcher?.let {
            binding.etWidgetLmInput.removeTextChangedListener(it)
        }

        textWatcher = watcher
        binding.etWidgetLmInput.addTextChangedListener(textWatcher)
    }

    companion object {
        const val MARKET = 1
        const val LIMIT = 2

        @IntDef(MARKET, LIMIT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PriceType
    }

}
