/*
 * A base widget that holds a TabLayout and a LineChartView, both taken from an inflated layout,
 * and turns tab picks into day ranges. initData stores the pair and calls requestLineData with the
 * current mDays. Tab 0 asks for 7 days and tab 1 for 30, while other positions do nothing.
 * Subclasses override requestLineData and must call super so that mDays keeps the last range.
 */
package com.velbetix.trade.activity.rate.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
import com.velbetix.lib.view.chart.line.LineChartView
import com.velbetix.trade.R
import kotlin.jvm.JvmOverloads

@SuppressLint("CheckResult")
open class PremiumLineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BaseOnTabSelectedListener<TabLayout.Tab> {

    /**
     * This value survives initData calls: after the user picks 30 days, initData with a new pair
     * requests 30 again.
     */
    var mDays = 7
    private val tabLayout: TabLayout
    var lineChartView: LineChartView? = null
    /**
     * Kept for the tab callbacks, and null until initData runs.
     */
    private var slashPair: String? = null

    init {
        View.inflate(context, R.layout.btr_widget_premium_line, this)
        tabLayout = findViewById(R.id.tabLayout)
        lineChartView = findViewById(R.id.lineChartView)
        tabLayout.addOnTabSelectedListener(this)
    }

    open fun initData(slashPair: String?) {
        this.slashPair = slashPair
        requestLineData(slashPair, mDays)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                requestLineData(slashPair, 7)
            }

            1 -> {
                requestLineData(slashPair, 30)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    open fun requestLineData(slashPair: String?, days: Int) {
        mDays = days
    }
}
