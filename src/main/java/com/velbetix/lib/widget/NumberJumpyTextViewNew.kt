/*
 * Shows a number in a TextView that counts up frame by frame from a start value to a target value
 * instead of appearing at once. setJumpText or setText(from, to) checks the inputs and may show
 * the target directly; otherwise it works out the shown decimal places and the per-frame step,
 * then starts a shared ValueAnimator. On each frame, updateText shows the start value plus frame
 * times step, and on the last frame it shows the exact target string. The animator is built once
 * and reused, and it is cancelled or ended when the view is detached or hidden.
 */
package com.velbetix.lib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.velbetix.lib.R
import java.math.BigDecimal
import org.apache.commons.lang.math.NumberUtils

class NumberJumpyTextViewNew : TextView {
    val TAG = "NumberJumpyTextView"

    var animator: ValueAnimator? = null

    var fromNum: BigDecimal
    lateinit var toNum: BigDecimal
    lateinit var stepNum: BigDecimal
    var mText: String = ""
    var isUseAnimator = true
    var isUseThousandSeparator //是否使用千位分开符
            = false
    var mDigit = 8 //设置小数点位数,默认八位

    var mShowDigit = 8 //当前显示的小数点位数,默认八位，会根据类型动态变化

    var mFrameNum = 15 //动画执行多少帧，默认15帧

    var mDuration = 500 //动画时长

    var starNUm = "0"
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        fromNum = BigDecimal.ZERO
        initAttrs(attrs)
    }

    /**
     * 根据传入的数字，类型动态计算当前要显示的小数位数
     */
    private fun calculateShowDigit(text: CharSequence) {
        var showDigit = 0
        if (text.contains(".")) {
            // For example "12.345" gives 3 decimals and "12" gives 0.
            val strings = text.split(".")
            if (strings.size >= 2) {
                showDigit = strings[1].length
            }
        }
        mShowDigit = showDigit
    }

    /**
     * 是否是可用的数字
     */
    private fun isAvailableNumber(text: CharSequence?): Boolean {
        // A value such as "0.00" also counts as zero, because compareTo ignores scale.
        return !TextUtils.isEmpty(text) && NumberUtils.isNumber(text.toString()) && BigDecimal(text.toString()).compareTo(BigDecimal.ZERO) != 0
    }

    private fun showAnimator() {
        // The animator is built only once, so its frame range and duration are fixed at first use.
        if (null == animator) {
            animator = ValueAnimator.ofInt(1, mFrameNum)
            animator!!.duration = mDuration.toLong()
            animator!!.repeatCount = 0
            animator!!.addUpdateListener { valueAnimator: ValueAnimator ->
                val frame = valueAnimator.animatedValue as Int
                updateText(frame)
            }
        }
        animator?.start()
    }

    private fun updateText(frame: Int) {
        // The last frame shows the stored target text as given, so small step rounding never shows
        // at the end. For example, from "0" to "1.50" over 15 frames, the step is 0.1000 and frame
        // 3 shows "0.30".
        if (frame == mFrameNum) {
            super.setText(mText)
            return
        }
        val animatorText = BigDecimal(frame)
            .multiply(stepNum)
            .add(fromNum)
            .setScale(mShowDigit, BigDecimal.ROUND_DOWN)
            .toPlainString()
        super.setText(animatorText)
    }

    fun initAttrs(attrs: AttributeSet?) {
        if (null == attrs) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberJumpyTextView)
        for (i in 0 until typedArray.indexCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.NumberJumpyTextView_njt_is_use_animator) {
                isUseAnimator = typedArray.getBoolean(index, true)
            } else if (index == R.styleable.NumberJumpyTextView_njt_is_use_thousand_separator) {
                isUseThousandSeparator = typedArray.getBoolean(index, false)
            } else if (index == R.styleable.NumberJumpyTextView_njt_frame) {
                mFrameNum = typedArray.getInt(index, mFrameNum)
            } else if (index == R.styleable.NumberJumpyTextView_njt_duration) {
                mDuration = typedArray.getInt(index, mDuration)
            } else if (index == R.styleable.NumberJumpyTextView_njt_digit) {
                // The fallback here is the frame count, not the current digit value.
                mDigit = typedArray.getInt(index, mFrameNum)
            }
        }
        typedArray.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel stops at the last frame shown and does not jump to the target.
        animator?.cancel()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != VISIBLE && animator?.isRunning == true) {
            // end() jumps to the final value, so the listener runs with the last frame and the
            // exact target text is shown.
            animator?.end()
        }
    }

    /**
     * 跳动的显示数字
     *
     * @param num 要显示的文本
     */
    fun setJumpText(num: String) {
        // This counts up from starNUm, which is "0" unless it is changed.
        setText(starNUm, num)
    }

    fun setText(from: String, toTxt: String) {
        if (null != animator) {
            animator!!.cancel()
        }
        // Non-numeric or zero targets, one frame or fewer, 100 ms or less, or animation turned off
        // are shown directly with no animation.
        if (!isUseAnimator || !isAvailableNumber(toTxt) || mFrameNum <= 1 || mDuration <= 100) {
            // This calls the plain TextView setText, so the text is shown exactly as passed.
            setText(toTxt)
            return
        }
        // A start value that is zero or not a number is treated as zero.
        if (isAvailableNumber(from)) {
            fromNum = BigDecimal(from)
        } else {
            fromNum = BigDecimal.ZERO
        }
        calculateShowDigit(toTxt)
        toNum = BigDecimal(toTxt)
        stepNum = toNum.subtract(fromNum)
            .divide(BigDecimal(mFrameNum), mShowDigit + 2, BigDecimal.ROUND_DOWN)
        mText = toTxt
        showAnimator()
    }
}
