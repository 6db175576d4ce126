/*
 * Shows the current funding rate joined with a countdown in one text, as "rate/time". The label
 * opens a description dialog. setTimeLeft only stores the time, and it shows up the next time
 * setRateCurrImp runs.
 */
package com.velbetix.trade.contract_coin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.OnScrollObserver
import com.velbetix.trade.R
import com.velbetix.trade.databinding.FundsRateContainerBinding

class FundRateContainer : LinearLayout, OnScrollObserver {

    private lateinit var binding: FundsRateContainerBinding

    private var timeLeft: String = ""

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.funds_rate_container, this)
        binding = FundsRateContainerBinding.bind(this)

        binding.labCurrentRate.setOnClickListener {
            FundRateDescDialog(getContext()).show()
        }

    }

    @SuppressLint("SetTextI18n")
    fun reset() {
        // Placeholder shown when both the rate and the countdown are unknown.
        binding.tvCurrentRate.text = "--%/--"
    }

    @SuppressLint("SetTextI18n")
    fun setRateCurrImp(rate_: String?) {
        // A null or empty rate shows as "--%", and otherwise it is formatted as a percent with 4
        // digits.
        val rate = if (rate_.isNullOrEmpty()) "--%" else NumberFormatUtils.percent(rate_, 4)
        binding.tvCurrentRate.text = "$rate/$timeLeft"
    }

    @Suppress("UNUSED_PARAMETER")
    fun setRatePredictImp(rate: String?) {
    }

    fun setTimeLeft(time: String) {
        // Does not redraw, because the text changes only on the next rate update.
        timeLeft = time
    }
    override fun updateStatus(isScroll: Boolean) {
    }

}
