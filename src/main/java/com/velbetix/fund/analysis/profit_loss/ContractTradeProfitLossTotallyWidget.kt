/*
 * Shows a line chart of contract trade profit for a chosen period, with a coloured running total
 * under each point. setPeriod stores the period, shows its name and calls refresh. refresh
 * requests data through AssetsAnalysisModel with the period's start and end times and hands the
 * result to the chart through an adapter. The period is lateinit, so refresh must not run before
 * the first setPeriod. An empty or failed response hides the chart cursor and puts the content
 * layout in its empty state.
 */
package com.velbetix.fund.analysis.profit_loss

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfWidgetContractTradeProfitLossTotallyBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

class ContractTradeProfitLossTotallyWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {
    /**
     * Inflates the layout with this view as parent and binds to it; being declared before the init
     * block, the binding exists by the time initViews runs.
     */
    private val binding =
        BmfWidgetContractTradeProfitLossTotallyBinding.bind(
            View.inflate(
                context, R.layout.bmf_widget_contract_trade_profit_loss_totally, this
        ))

    /**
     * Kept so that each new request can drop the one started before it.
     */
    private var contractTotalProfitDisposable: Disposable? = null
    private lateinit var currentPeriod: AnalysisPeriodChooseBean;

    init {
        initViews()
    }

    private fun getContractTotalProfit() {
        // Runs before the new request so that a late response for an earlier period cannot replace
        // the chart after the period has changed.
        RxJavaUtils.dispose(contractTotalProfitDisposable)
        val observable = AssetsAnalysisModel.getContractTotalProfit(
            this,
            linkedMapOf<String, Any>().apply {
                put("start", currentPeriod.startTime)
                put("end", currentPeriod.endTime)
                currentPeriod.addIsCustomParam(this)
            })
        contractTotalProfitDisposable = observable.subscribe({
            if (it.isNotEmpty()) {
                binding.slContent.onSuccess()
                // The chart reads the list back to front relative to the response: for a response
                // [A, B, C], position 0 reads C and position 2 reads A.
                val data = it.reversed()
                binding.lineChartView.setAdapter(object : LineChartAdapter() {
                    override fun getCount(): Int = data.size
                    // The line value and the bar value at a position both come from the same
                    // profit field.
                    override fun getValues(position: Int): FloatArray {
                        return floatArrayOf(data[position].profit!!.toFloat())
                    }

                    override fun getBarValue(position: Int): Float {
                        return data[position].profit!!.toFloat()
                    }

                    override fun getDate(position: Int): Long {
                        return data[position].time
                    }

                    // Returns exactly one entry, matching the single title set in initViews. An
                    // empty total_profit gives a null entry; otherwise the formatted amount gets a
                    // leading plus sign only when it is above zero.
                    override fun getSubValues(position: Int): MutableList<CharSequence?> {
                        val totalProfit = data[position].total_profit
                        val decimal = BigDecimalUtils.getBigDecimalSafe(totalProfit)
                        return mutableListOf<CharSequence?>(
                            if (TextUtils.isEmpty(totalProfit)) null else SpannableStringUtil.Builder()
                                .append("${if (decimal > BigDecimal.ZERO) "+" else ""}${NumberFormatUtils.thousandHaveZeroWithScale2(decimal)}")
                                .setForegroundColor((ContextCompat.getColor(context,
                                    when {
                                        decimal < BigDecimal.ZERO -> KResManager.getTcFallColorRes();
                                        // compareTo is used because BigDecimal equals also
                                        // compares scale, so 0.00 would not equal ZERO; for
                                        // example "0.00" picks the neutral colour, "-3" the fall
                                        // colour and "3" the rise colour.
                                        decimal.compareTo(BigDecimal.ZERO) == 0 -> R.color.negative
                                        else -> KResManager.getTcRiseColorRes()
                                    })))
                                .create()
                        )
                    }
                })
            } else {
                binding.lineChartView.hideCursorLine()
                binding.slContent.onEmptyWithoutImg()
            }
        }, {
            ErrorUtils.onFailure(it, true)
            // After the error is reported, the view ends in the same state as an empty response.
            binding.lineChartView.hideCursorLine()
            binding.slContent.onEmptyWithoutImg()
        })
    }

    private fun initViews() {
        // One title, paired with the one sub value that each chart position returns.
        binding.lineChartView.attribute.subValueTitles = arrayListOf(context.getString(R.string.bmf_profit_loss_totally))
        binding.vProfitDailyIndicator.setBackgroundColor(KResManager.getTcRiseColor())
    }

    /**
     * Ties RxLifecycle streams to this view's attachment rather than to an activity.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getContractTotalProfit()
    }

    /**
     * Must be called at least once before refresh, since it is the only place that sets
     * currentPeriod.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean
        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }
}
