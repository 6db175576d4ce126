/*
 * Plots contract trade fees for a chosen period as a single-series line chart, with data from
 * AssetsAnalysisModel.getContractTradeFees. setPeriod has to run first: it saves the period, shows
 * its name and triggers refresh, which sends the start/end request. A non-empty response replaces
 * the chart adapter. An empty response or a failure hides the cursor line and puts slContent into
 * its empty state.
 */
package com.velbetix.fund.analysis.profit_loss

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.bean.ContractTradeFeesBean
import com.velbetix.fund.databinding.BmfWidgetContractTradeFeesBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable

class ContractTradeFeesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {


    /**
     * Only the newest trade-fees subscription is kept, and it is handed to RxJavaUtils.dispose
     * before the next request.
     */
    private var contractTradeFeesDisposable: Disposable? = null
    private val binding = BmfWidgetContractTradeFeesBinding.bind(
        inflate(
            context,
            R.layout.bmf_widget_contract_trade_fees,
            this
        )
    )
    /**
     * Written only by setPeriod; reading it earlier throws because the lateinit has no value.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun getContractFundingFees() {
        RxJavaUtils.dispose(contractTradeFeesDisposable)
        // Insertion order is kept by LinkedHashMap: start, end, then any keys from
        // addIsCustomParam.
        val param: MutableMap<String, Any> = LinkedHashMap()
        param["start"] = currentPeriod!!.startTime
        param["end"] = currentPeriod!!.endTime
        currentPeriod.addIsCustomParam(param)
        val contractTradeFeesObservable =
            AssetsAnalysisModel.getContractTradeFees(this, param)
        contractTradeFeesDisposable = contractTradeFeesObservable.subscribe({
                response: ContractTradeFeesBean? ->
            if (!response!!.isEmpty()) {
                binding.slContent.onSuccess()
                // Points are indexed in the reverse of response order: with a response of c, b, a,
                // index 0 is a and index 2 is c.
                val list = response.reversed()
                binding.lineChartView.setAdapter(object : LineChartAdapter() {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getDate(index: Int): Long {
                        return list[index].time
                    }

                    // A one-element array per index gives the chart one series.
                    override fun getValues(index: Int): FloatArray {
                        val floatArray = FloatArray(1)
                        floatArray[0] = list[index].value!!.toFloat()
                        return floatArray
                    }
                })
            } else {
                binding.lineChartView.hideCursorLine()
                binding.slContent.onEmptyWithoutImg()
            }
        }) { t: Throwable? ->
            ErrorUtils.onFailure(t, true)
            // Errors are reported and then end in the same state as an empty result.
            binding.lineChartView.hideCursorLine()
            binding.slContent.onEmptyWithoutImg()
        }
    }

    private fun initViews() {}
    /**
     * Returns the bindView transformer from RxLifecycle for this view; the widget is passed to the
     * model call as the IBaseView.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {

        getContractFundingFees()
    }

    /**
     * currentPeriod must be set before refresh, because the request takes its start and end times
     * from it.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean
        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }


}
