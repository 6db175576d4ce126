/*
 * Draws a line chart of contract funding fees over a chosen analysis period, using data fetched
 * through AssetsAnalysisModel. setPeriod must come first: it stores the period, shows its name and
 * calls refresh, which builds the start/end request and subscribes to it. A non-empty response
 * becomes a one-series LineChartAdapter. An empty response or an error hides the chart's cursor
 * line and switches slContent to its empty state without an image.
 */
package com.velbetix.fund.analysis.profit_loss

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.bean.ContractFundingFeesBean
import com.velbetix.fund.databinding.BmfWidgetContractFundingFeesBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable

class ContractFundingFeesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {


    /**
     * Keeps the newest request's subscription so the next request can pass it to
     * RxJavaUtils.dispose first.
     */
    private var contractFundingFeesDisposable: Disposable? = null
    private val binding = BmfWidgetContractFundingFeesBinding.bind(
        inflate(
            context,
            R.layout.bmf_widget_contract_funding_fees,
            this
        )
    )
    /**
     * Assigned only in setPeriod; calling refresh before any setPeriod reads an uninitialized
     * lateinit and throws.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun getContractFundingFees() {
        RxJavaUtils.dispose(contractFundingFeesDisposable)
        // LinkedHashMap keeps insertion order, so the keys go start, end, then whatever
        // addIsCustomParam adds.
        val param: MutableMap<String, Any> = LinkedHashMap()
        param["start"] = currentPeriod!!.startTime
        param["end"] = currentPeriod!!.endTime
        currentPeriod.addIsCustomParam(param)
        val contractFundingFeesObservable =
            AssetsAnalysisModel.getContractFundingFees(this, param)
        contractFundingFeesDisposable = contractFundingFeesObservable.subscribe({
                response: ContractFundingFeesBean? ->
            if (!response!!.isEmpty()) {
                binding.slContent.onSuccess()
                // The adapter reads the items in the reverse of response order: for a response c,
                // b, a, getDate(0) returns a's time.
                val list = response.reversed()
                binding.lineChartView.setAdapter(object : LineChartAdapter() {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getDate(index: Int): Long {
                        return list[index].time
                    }

                    // Each point carries a single value, so the chart draws one series.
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
            // A failed request ends in the same view state as an empty response, after ErrorUtils
            // reports it.
            binding.lineChartView.hideCursorLine()
            binding.slContent.onEmptyWithoutImg()
        }
    }

    private fun initViews() {}
    /**
     * Returns RxLifecycle's bindView transformer for this view; the widget passes itself to the
     * model call as the IBaseView.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getContractFundingFees()
    }

    /**
     * The period is stored before refresh because the request reads currentPeriod for its start
     * and end times.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean
        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }


}
