/*
 * Fetches daily profit figures for a chosen period and draws them as a bar chart, with a tab
 * choosing among the response's data, spot_data and contract_data lists. setPeriod must run before
 * refresh, because it sets the lateinit currentPeriod that getDailyProfit reads. A successful
 * response is cached in dailyProfitBean with its three lists reversed, then updateChart picks one
 * list by tabPosition and builds a new chart adapter over it. Switching tabs redraws from the
 * cached bean without sending a new request. Failures and empty lists both switch the content to
 * its empty state and hide the chart cursor line.
 */
package com.velbetix.fund.analysis.profit_loss

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.bean.DailyProfitBean
import com.velbetix.fund.databinding.BmfWidgetTradeProfitLossDailyBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.view.chart.bar.BarChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable

/**
 * 交易盈亏每日明细
 */
class TradeProfitLossDailyWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs), IBaseView {

    private var binding: BmfWidgetTradeProfitLossDailyBinding
    /**
     * Lateinit: calling refresh before setPeriod throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    private var dailyProfitDisposable: Disposable? = null
    /**
     * Null until the first successful response; a failed request leaves the previous response
     * here, so a later tab switch redraws old data.
     */
    private var dailyProfitBean: DailyProfitBean? = null
    /**
     * 0, 1 and 2 select data, spot_data and contract_data; any other value yields null and the
     * empty state.
     */
    private var tabPosition = 0

    init {
        binding = BmfWidgetTradeProfitLossDailyBinding.bind(View.inflate(context, R.layout.bmf_widget_trade_profit_loss_daily, this))
        initViews()
    }

    private fun getDailyProfit() {
        // The previous request goes to RxJavaUtils.dispose before a new one is assigned to the
        // same field.
        RxJavaUtils.dispose(dailyProfitDisposable)

        val params = mutableMapOf<String, Any?>()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        currentPeriod.addIsCustomParam(params)
        dailyProfitDisposable = AssetsAnalysisModel.getDailyProfit(this, params).subscribe({
            dailyProfitBean = it
            // Each list is reversed once per response, for example [a, b, c] becomes [c, b, a];
            // tab switches reuse these lists without reversing them again.
            it.data = it.data?.reversed()
            it.spot_data = it.spot_data?.reversed()
            it.contract_data = it.contract_data?.reversed()
            updateChart()
        }, {
            ErrorUtils.onFailure(it, true)
            binding.barChartView.hideCursorLine()
            binding.slContent.onEmptyWithoutImg()
        })
    }

    private fun initViews() {
        binding.tvTradeAnalysis.setOnClickListener {
            OneBtnDialog(context).setTitle(context.getString(R.string.bmf_contract_trade_profit_loss_daily))
                .setContent(context.getString(R.string.bmf_contract_trade_profit_loss_daily_desc) + "\n" +
                        context.getString(R.string.bmf_profit_loss_analysis_snapshot_time_notice))
                    .setContentGravity(Gravity.START).show()
        }

        binding.tabItemMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                // Before the first response there is nothing to draw; the chosen tabPosition is
                // applied when the data arrives.
                if (dailyProfitBean != null) {
                    updateChart()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun updateChart() {
        val chartDataList: List<DailyProfitBean.Data>? = when (tabPosition) {
            // The !! holds because both callers set dailyProfitBean or check it for null first.
            0 -> dailyProfitBean!!.data
            1 -> dailyProfitBean!!.spot_data
            2 -> dailyProfitBean!!.contract_data
            else -> null
        }
        if (chartDataList.isNullOrEmpty()) {
            binding.barChartView.hideCursorLine()
            binding.slContent.onEmptyWithoutImg()
            return
        }
        binding.slContent.onSuccess()
        // A new adapter is set on every redraw and captures chartDataList, which is smart-cast to
        // non-null after the empty check.
        binding.barChartView.setAdapter(object : BarChartAdapter() {
            override fun getCount(): Int {
                return chartDataList.size
            }

            override fun getDate(position: Int): Long {
                return chartDataList[position].time
            }

            override fun getValue(position: Int): Float {
                // A null value on any entry throws here while the chart reads it.
                return chartDataList[position].value!!.toFloat()
            }

        })
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        // Uses an Rx transformer tied to this view's attachment, and passes this widget to
        // AssetsAnalysisModel as the IBaseView.
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getDailyProfit()
    }

    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        currentPeriod = periodChooseBean
        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }
}
