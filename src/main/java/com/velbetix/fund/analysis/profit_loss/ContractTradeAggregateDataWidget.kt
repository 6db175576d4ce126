/*
 * Fills a panel of contract trading totals for a chosen period: total profit, total loss, net
 * profit and trade volume as amounts, plus win, loss and even day counts and a win rate. setPeriod
 * stores the period, shows its name and calls refresh, which asks AssetsAnalysisModel for the
 * summary using the period's start and end. A success writes every field from the response. A
 * failure is only passed to ErrorUtils, so the fields keep whatever they showed before.
 */
package com.velbetix.fund.analysis.profit_loss

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.bean.ContractTradeAggregateDataBean
import com.velbetix.fund.databinding.BmfWidgetContractTradeAggregateDataBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable

class ContractTradeAggregateDataWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {


    /**
     * Holds the latest summary subscription so a new request can dispose the previous one first.
     */
    private var contractSummaryDisposable: Disposable? = null
    private val binding = BmfWidgetContractTradeAggregateDataBinding.bind(
        inflate(
            context,
            R.layout.bmf_widget_contract_trade_aggregate_data,
            this
        )
    )
    /**
     * Set only by setPeriod; refresh before it throws because the lateinit is still unassigned.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun getDailyProfit() {
        RxJavaUtils.dispose(contractSummaryDisposable)
        // Request keys are inserted in order start, end, then any added by addIsCustomParam;
        // LinkedHashMap preserves that order.
        val param: MutableMap<String, Any> = LinkedHashMap()
        param["start"] = currentPeriod!!.startTime
        param["end"] = currentPeriod!!.endTime
        currentPeriod.addIsCustomParam(param)
        val contractSummaryObservable =
            AssetsAnalysisModel.getContractSummary(this, param)
        contractSummaryDisposable = contractSummaryObservable.subscribe({ response: ContractTradeAggregateDataBean ->
            val usdtSymbol = AliasManager.getAliasSymbol("USDT")
            val day = context.getString(R.string.bmf_day)
            // All four amounts go through the same formatter, then a space and the symbol.
            binding.tvTotalProfit.text =
                NumberFormatUtils.thousandHaveZeroWithScale2(
                    response.profit_win
                ) + " " + usdtSymbol
            binding.tvTotalLoss.text =
                NumberFormatUtils.thousandHaveZeroWithScale2(
                    response.profit_lose
                ) + " " + usdtSymbol
            binding.tvNetProfit.text =
                NumberFormatUtils.thousandHaveZeroWithScale2(response.profit) + " " + usdtSymbol
            binding.tvTradeVolume.text =
                NumberFormatUtils.thousandHaveZeroWithScale2(response.equal_usdt) + " " + usdtSymbol
            // No space is put between count and unit: 5 win days becomes "5" followed directly by
            // the bmf_day text.
            binding.tvProfitDays.text =
                response.win_days.toString() + day
            binding.tvLossDays.text =
                response.lose_days.toString() + day
            binding.tvFairDays.text = response.zero_days.toString() + day
            // win_rate goes to setSuperText as received, without the amount formatter.
            binding.tvWinRate.setSuperText(response.win_rate)
        }) { t: Throwable? ->
            ErrorUtils.onFailure(t, true)
        }
    }

    private fun initViews() {}
    /**
     * Supplies RxLifecycle's bindView transformer for this view; the widget hands itself to the
     * model call as the IBaseView.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getDailyProfit()
    }

    /**
     * Stores the period before refresh, since the request reads currentPeriod.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean
        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }


}
