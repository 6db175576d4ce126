/*
 * Number entry row paired with a radio group of percent buttons that fill the field with fractions
 * of allNum (0.25, 0.5, 0.75 and 1 by default). A percent tap computes the amount and writes it
 * into the field. The text watcher then reports the new text through mNumChange and, unless the
 * change came from a percent tap, clears the checked button. Two flags, isClickPercent and
 * checkToNum, keep these two listeners from undoing each other: each is set just before the action
 * that triggers the other listener, and is consumed there.
 */
package com.velbetix.trade.contract.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetEditNumPercent2Binding
import com.velbetix.trade.widget.BaseTradeWidgetView
import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang.math.NumberUtils

/**
 * desc   : 数字输入框
 */
class EditNumPercentView2 : BaseTradeWidgetView {
    private lateinit var binding: WidgetEditNumPercent2Binding

    ///是否是点击Percent
    var isClickPercent: Boolean = false
    ///是否根据Percent改变Number
    internal var checkToNum = false

    /**
     * Base for every percent amount; isAllNum also compares the typed text against it.
     */
    var allNum: BigDecimal = BigDecimal.ZERO //全部数量
    /**
     * percent01, percent02, percent05 and percent10 are the fractions written by the 25, 50, 75
     * and 100 buttons respectively.
     */
    var percent01: BigDecimal = BigDecimal("0.25") //25%  默认
    var percent02: BigDecimal = BigDecimal("0.5") //50%   默认
    var percent05: BigDecimal = BigDecimal("0.75") //75%  默认
    var percent10: BigDecimal = BigDecimal.ONE //100%  默认


    ////数据保留位数
    var mDigit = 4

    internal var mPercent = -1f
    /**
     * Receives the field text after every edit, including text written by a percent tap or by
     * resetNum.
     */
    var mNumChange:((num:String) -> Unit) ? = null //输入框数据改变回调


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initData() {
    }

    override fun initView() {
        orientation = HORIZONTAL
        binding = WidgetEditNumPercent2Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.widget_edit_num_percent2, this, true)
        )
        binding.editNum.setLinkView(binding.editNum.parent as View)
        binding.editNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            // Runs for typed edits and for setText calls alike. A percent tap sets isClickPercent
            // before writing, so here the flag is consumed and the checked button stays; any other
            // edit unchecks the group.
            override fun afterTextChanged(editable: Editable?) {
                numChange()
                if (isClickPercent) {
                    isClickPercent = false
                } else {
                    clearPercent()
                }
            }
        })

        // clearPercent sets checkToNum before clearCheck, so the change that clearCheck raises is
        // skipped here instead of being read as a new selection.
        binding.widgetPercentRgp.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkToNum) {
                checkToNum = false
                return@OnCheckedChangeListener
            }
            if (checkedId == R.id.widget_percent_25_rbtn) {
                setNum(percent01)
            } else if (checkedId == R.id.widget_percent_50_rbtn) {
                setNum(percent02)
            } else if (checkedId == R.id.widget_percent_75_rbtn) {
                setNum(percent05)
            } else if (checkedId == R.id.widget_percent_100_rbtn) {
                setNum(percent10)
            }
        })

        // Sets the digit count to 0, replacing the initial 4 until a caller sets another.
        setDigit(0)
    }
    private fun numChange(){
        // getNum ignores its argument and returns the raw field text, so the callback may get an
        // empty or non-numeric string.
        mNumChange?.invoke(getNum(allNum.toString()))
    }

    fun resetNum() {
        mPercent = -1f
        binding.editNum.visibility = VISIBLE
        // This also fires the text watcher, which reports "" and, unless isClickPercent is
        // pending, clears the percent buttons.
        binding.editNum.setText("")
    }

    /**
     * 是否为全部数量
     */
    fun isAllNum(): Boolean {
        if (binding.widgetPercent100Rbtn.isChecked()) {
            return true
        } else {
            // With the 100% button unchecked, the text must parse as a number; compareTo ignores
            // scale, so "10.50" matches an allNum of 10.5.
            if (!NumberUtils.isNumber(getNum())) {
                return false
            }
            if (BigDecimalUtils.getBigDecimalSafe(getNum()).compareTo(allNum) == 0) {
                return true
            }
        }
        return false
    }

    private fun setNum(percent: BigDecimal) {
        // Set before setText, which calls the text watcher synchronously; the watcher resets the
        // flag and leaves the button checked.
        isClickPercent = true
        // Example: allNum 10.5 at 0.25 gives 2.625; with mDigit 0 it truncates to 2, and with
        // mDigit 4 it stays 2.6250 and shows as 2.625. RoundingMode.DOWN never rounds up past the
        // exact share.
        var calculate =allNum.multiply(percent).setScale(mDigit , RoundingMode.DOWN)
        // toPlainString keeps a value such as 100 from showing as 1E+2 after stripTrailingZeros.
        binding.editNum.setText(calculate.stripTrailingZeros().toPlainString())
    }

    fun clearPercent() {
        checkToNum = true
        binding.widgetPercentRgp.clearCheck()
    }

    /**
     * desc   : 获取输入的数量
     *
     */
    fun getNum(): String {
        return getNum(allNum.toString())
    }

    /**
     * desc   : 获取输入的数量
     *
     */
    fun getNum(all: String): String {
        return binding.editNum.text.toString()
    }

    /**
     * desc   : 设置数据保留位数
     *
     */
    fun setDigit(digit: Int) {
        mDigit = digit
        // The field gets the same digit count that setNum rounds to.
        binding.editNum.setmDigit(mDigit)
    }


    fun setHint(hint: String) {
        binding.editNum.setHint(hint)
    }

    @SuppressLint("SetTextI18n")
    fun setUnit(unit: String) {
        // Shows the alias symbol for unit, or nothing when the lookup returns null.
        binding.tvInputUnit.text = AliasManager.getAliasSymbol(unit) ?: ""
    }


}
