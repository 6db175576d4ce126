/*
 * A price-entry widget that switches between a limit mode, with an editable number field, plus and
 * minus steppers and a unit, and a market mode, where those are hidden and a name label shows
 * instead. A tap on the left button goes through changePriceType, which clears the field and
 * reapplies the layout in setPriceType, and only then is the listener told the new mode. The
 * steppers parse the field, add or subtract a step chosen from the field's digit setting, and
 * write the result back. Only one external TextWatcher is attached at a time, and each
 * setTextWatcher call replaces it.
 */
package com.velbetix.trade.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.lib.widget.PressView
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetLimitMarketInputViewBinding
import java.math.BigDecimal
import kotlin.annotation.AnnotationRetention
import org.apache.commons.lang.math.NumberUtils

class LimitMarketInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * initView inflates the layout before its first use of binding, because binding can only find
     * children that have already been inflated.
     */
    private val binding: WidgetLimitMarketInputViewBinding by LazyViewBindingProperty(WidgetLimitMarketInputViewBinding::bind)

    /**
     * Starts as LIMIT, and initView's first setPriceType call lays out the view for that mode.
     */
    private var mType = LIMIT

    private var listener: OnTypeChangeListener? = null

    /**
     * Kept so setTextWatcher can detach the previous watcher before it adds the new one.
     */
    private var textWatcher: TextWatcher? = null

    init {
        initView()
    }

    /**
     * 增加text或减少text
     */
    private fun addText(num: Double) {
        val et = binding.etWidgetLmInput.text.toString().trim()
        // NumberUtils.isNumber rejects empty or non-numeric text, so a step on an empty field does
        // nothing instead of starting from zero.
        if (!NumberUtils.isNumber(et)) return

        // BigDecimal with valueOf avoids binary rounding: "1.2" plus 0.1 gives 1.3, and "1.10"
        // minus 0.1 gives 1.00, which stripTrailingZeros and toPlainString write as "1". No lower
        // bound is applied, so "0" minus 0.01 becomes "-0.01".
        val addNum = BigDecimal(et).add(BigDecimal.valueOf(num))

        // Writing the text back fires any TextWatcher attached through setTextWatcher.
        binding.etWidgetLmInput.setText(addNum.stripTrailingZeros().toPlainString())
    }

    /**
     * The two modes are mirror images. LIMIT shows the input, the steppers, their separator lines
     * and the unit, and hides the right-side name. MARKET does the reverse. Each mode also sets
     * its own label on the toggle button.
     */
    private fun setPriceType() {
        when (mType) {
            LIMIT -> {
                binding.tvWidgetLmLeftBtn.setText(R.string.btr_limit_price)
                binding.tvWidgetLmRightName.visibility = View.GONE
                binding.etWidgetLmInput.visibility = View.VISIBLE
                binding.pressWidgetLmAdd.visibility = View.VISIBLE
                binding.vWidgetLmAddLine.visibility = View.VISIBLE
                binding.pressWidgetLmSub.visibility = View.VISIBLE
                binding.vWidgetLmSubLine.visibility = View.VISIBLE
                binding.tvWidgetLmUnit.visibility = View.VISIBLE
            }
            MARKET -> {
                binding.tvWidgetLmLeftBtn.setText(R.string.btr_market_price)
                binding.tvWidgetLmRightName.visibility = View.VISIBLE
                binding.etWidgetLmInput.visibility = View.GONE
                binding.pressWidgetLmAdd.visibility = View.GONE
                binding.vWidgetLmAddLine.visibility = View.GONE
                binding.pressWidgetLmSub.visibility = View.GONE
                binding.vWidgetLmSubLine.visibility = View.GONE
                binding.tvWidgetLmUnit.visibility = View.GONE
            }
        }
    }

    fun initView() {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        View.inflate(context, R.layout.widget_limit_market_input_view, this)

        setBackgroundResource(R.drawable.selector_input_stroke_bg)
        setPriceType()

        // The listener is called after changePriceType, so it receives the mode that has just been
        // applied.
        binding.tvWidgetLmLeftBtn.setOnClickListener {
            changePriceType(if (mType == LIMIT) MARKET
            else LIMIT)
            listener?.change(mType)
        }

        /**
         * input数字增加
         */
        binding.pressWidgetLmAdd.setOnPressListener(object : PressView.OnPressListener {
            override fun onLongClickLisener() {
                // A long press and a click both apply exactly one step per callback.
                addText(getOneNum())
            }

            override fun onClickListener() {
                addText(getOneNum())
            }
        })

        /**
         * input数字减少
         */
        binding.pressWidgetLmSub.setOnPressListener(object : PressView.OnPressListener {
            override fun onLongClickLisener() {
                // Same step, negated, so the value goes down by one unit of the current precision.
                addText(-getOneNum())
            }

            override fun onClickListener() {
                addText(-getOneNum())
            }
        })


        /**
         * 输入框的选中与非选中
         */
        binding.etWidgetLmInput.setOnFocusChangeListener { v, hasFocus ->  isEnabled = !hasFocus}
    }

    /**
     * 输入框和加减的步长
     */
    fun getOneNum(): Double {
        // Decimal places map to the step size: 1 gives 0.1, 2 gives 0.01, 3 gives 0.001. Any other
        // value, including 0, gives 0.0001.
        return when (binding.etWidgetLmInput.getmDigit()) {
            1 -> 0.1
            2 -> 0.01
            3 -> 0.001
            else -> 0.0001
        }
    }

    /**
     * 改变前缀
     */
    fun changePriceType(@PriceType type: Int) {
        mType = type
        // The field is cleared even when the type is unchanged, and clearing it fires the attached
        // TextWatcher.
        binding.etWidgetLmInput.setText("")

        setPriceType()
    }

    fun getPriceType() = mType

    /**
     * Returns the raw text, untrimmed, unlike the trimmed value that addText parses.
     */
    fun getText() = binding.etWidgetLmInput.text.toString()

    fun setText(text: String) {
        binding.etWidgetLmInput.setText(text)
    }

    fun setDigit(digit: Int) {
        // The digit count also decides the stepper increment through getOneNum.
        binding.etWidgetLmInput.setmDigit(digit)
    }

    interface OnTypeChangeListener {
        fun change(@PriceType type: Int)
    }

    fun setOntypeChangeListener(listener: OnTypeChangeListener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.listener = listener
    }

    fun setTextWatcher(watcher: TextWatcher) {
        this.textWatcher?.let {
            binding.etWidgetLmInput.removeTextChangedListener(it)
        }

        textWatcher = watcher
        binding.etWidgetLmInput.addTextChangedListener(textWatcher)
    }

    companion object{
        /**
         * These two values are the only ones PriceType allows, and setPriceType has a branch for
         * each.
         */
        const val MARKET = 1
        const val LIMIT = 2

        @IntDef(MARKET, LIMIT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PriceType
    }
}
