/*
 * A horizontal amount field where the user types a number or picks a 25/50/75/100 percent share of
 * allNum to fill it in. Typed edits are reported through mNumChange and clear the percent buttons.
 * A button pick writes the truncated share into editNum. The flags isClickPercent and checkToNum
 * keep the two paths from undoing each other.
 */
package com.velbetix.trade.contract.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetEditNumPercentBinding
import com.velbetix.trade.widget.BaseTradeWidgetView
import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang.math.NumberUtils

class EditNumPercentView : BaseTradeWidgetView {

    /**
     * The amount the percent buttons scale; a zero value makes every button write "0".
     */
    var allNum: BigDecimal = BigDecimal.ZERO

    var percent01: BigDecimal = BigDecimal("0.25")
    var percent02: BigDecimal = BigDecimal("0.5")
    var percent05: BigDecimal = BigDecimal("0.75")
    var percent10: BigDecimal = BigDecimal.ONE

    internal var mPercent = -1f
    var mDigit = 4
    /** 是否点击了百分比 */
    var isClickPercent = false

    var mNumChange: ((num: String)->Unit)? = null

    private val binding: WidgetEditNumPercentBinding by LazyViewBindingProperty { _: ViewGroup -> WidgetEditNumPercentBinding.bind(this) }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    override fun initView() {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.widget_edit_num_percent, this, true)
        with(binding) {
            editNum.setLinkView(this@EditNumPercentView)
            editNum.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Runs before the flag check, so the callback sees every change,
                    // percent-filled text included.
                    numChange()
                    /** 点击百分比 */
                    if (isClickPercent) {
                        isClickPercent = false
                        return
                    }

                    clearPercent()
                }
            })

            widgetPercentRgp.setOnCheckedChangeListener { _, id ->
                if(checkToNum) {
                    checkToNum = false
                    return@setOnCheckedChangeListener
                }

                when (id) {
                    R.id.widget_percent_25_rbtn -> setNum(percent01)
                    R.id.widget_percent_50_rbtn -> setNum(percent02)
                    R.id.widget_percent_75_rbtn -> setNum(percent05)
                    R.id.widget_percent_100_rbtn -> setNum(percent10)
                }
            }
        }
        // Percent results start as whole numbers until a caller sets more digits.
        setDigit(0)
    }


    internal var checkToNum = false
    fun clearPercent() {
        checkToNum = true
        binding.widgetPercentRgp.clearCheck()
    }

    fun getNum(): String {
        return getNum(allNum.toString())
    }

    fun getNum(all: String): String {
        return binding.editNum.text.toString()
    }

    fun setDigit(digit: Int) {
        mDigit = digit
        binding.editNum.setmDigit(digit)
    }

    private fun numChange() {

        mNumChange?.let {
            it(getNum())
        }
    }

    private fun setNum(percent: BigDecimal) {
        // Set before setText because setText runs afterTextChanged at once; the flag keeps the
        // chosen button checked.
        isClickPercent = true
        // Truncates toward zero, e.g. allNum 10.123456 at 0.5 gives 5.061728, then 5.0617 with
        // mDigit 4, or 5 with mDigit 0.
        val result = allNum.multiply(percent)
            .setScale(mDigit, RoundingMode.DOWN)
        binding.editNum.setText(result.stripTrailingZeros().toPlainString())
    }

    fun setUnit(unit: String) {
        binding.tvInputUnit.text = AliasManager.getAliasSymbol(unit)
    }

    override fun initData() {
    }

    fun resetNum(){
        mPercent = -1f
        binding.editNum.visibility = VISIBLE
        // Clearing the text also fires the watcher, which reports "" and clears the percent
        // buttons.
        binding.editNum.setText("")
    }


    fun setHint(hint: String){
        binding.editNum.hint = hint
    }

    /**
     * 已输入的数是否与最大可用的数相同，或者点击100%
     * @return true 标识输入的数字： 相同
     */
    fun isAllNum(): Boolean {
        if (binding.widgetPercent100Rbtn.isChecked) {
            return true
        }

        // Empty or non-numeric text returns false before parsing.
        if (!NumberUtils.isNumber(getNum())) {
            return false
        }

        val result = BigDecimalUtils.getBigDecimalSafe(getNum())
            .compareTo(allNum)
        // compareTo ignores scale, so text "5.00" matches an allNum of 5.
        return result == 0
    }

}
