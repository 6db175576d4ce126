/*
 * Shows a trade summary for the chosen period: total trade count and profit, a bar chart of
 * per-entry values, and separate spot and contract counts and profits. setPeriod stores the
 * period, shows its name and calls refresh, which builds start/end parameters and subscribes to
 * AssetsAnalysisModel.getTradeProfit. The success callback fills every text view and the chart,
 * and the error callback reports the failure and switches the content area to its empty state.
 * currentPeriod is lateinit, so setPeriod has to run before refresh is called on its own.
 */
package com.velbetix.fund.analysis.assets_report

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.analysis.profit_loss.ProfitLossAnalysisActivity
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfWidgetTradeAnalysisBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.view.chart.bar.BarChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

/**
 * 交易分析
 */
class TradeAnalysisWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IBaseView {


    /**
     * Holds the latest getTradeProfit subscription; it is handed to RxJavaUtils.dispose before
     * each new request replaces it.
     */
    private var tradeProfitDisposable: Disposable? = null

    /**
     * Set only by setPeriod; reading it earlier, as refresh would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    private var binding: BmfWidgetTradeAnalysisBinding


    init {
        // Inflates the layout with this widget as parent so the views exist before bind looks them
        // up; initViews runs after because it needs binding to be set.
        binding = BmfWidgetTradeAnalysisBinding.bind(View.inflate(context, R.layout.bmf_widget_trade_analysis, this))
        initViews()
    }

    /**
     * 获取交易收益
     */
    @SuppressLint("SetTextI18n")
    private fun getTradeProfit() {
        // Releases the previous request's subscription before the field is overwritten, so a
        // period change does not leave the older stream held here.
        RxJavaUtils.dispose(tradeProfitDisposable)

        val params = mutableMapOf<String, Any?>()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        // Lets the period add its own custom-period flag to the same map after start and end are
        // set.
        currentPeriod.addIsCustomParam(params)

        tradeProfitDisposable = AssetsAnalysisModel.getTradeProfit(this, params)
                .subscribe({
                    // The count is followed directly by the localized unit string, with no space.
                    binding.tvTradeTotally.text = "${it.total_num}${context.getString(R.string.bmf_time)}"
                    val profit = BigDecimalUtils.getBigDecimalSafe(it.profit)

                    // Picks the sign prefix and colour together: positive gives "+" with the rise
                    // colour, exactly zero gives no prefix and still the rise colour, and negative
                    // gives "-" with the fall colour. The number is printed as an absolute value,
                    // so any minus sign comes only from here.
                    val prefix = when {
                        profit > BigDecimal.ZERO -> {
                            binding.tvTradeProfit.setTextColor(KResManager.getTcRiseColor())
                            "+"
                        }

                        // compareTo is used rather than equals because BigDecimal equals also
                        // compares scale, so 0.00 would not equal ZERO and would fall into the
                        // negative branch.
                        profit.compareTo(BigDecimal.ZERO) == 0 -> {
                            binding.tvTradeProfit.setTextColor(KResManager.getTcRiseColor())
                            ""
                        }

                        else -> {
                            binding.tvTradeProfit.setTextColor(KResManager.getTcFallColor())
                            "-"
                        }
                    }
                    // Example: profit "-1250.500" gives abs 1250.500, stripTrailingZeros 1250.5
                    // and toPlainString "1250.5", which is formatted and shown after "-" and
                    // before the USDT alias symbol; toPlainString keeps forms like 1E+3 out of the
                    // formatter.
                    binding.tvTradeProfit.text = SpannableStringUtil.Builder()
                            .append(prefix)
                            .append(NumberFormatUtils.thousandHaveZeroWithScale2(profit.abs().stripTrailingZeros().toPlainString()))
                            .append(" ")
                            .append(AliasManager.getAliasSymbol("USDT"))
                            .setFontSize(12, true)
                            .create()

                    if (!it.data.isNullOrEmpty()) {
                        binding.slContent.onSuccess()
                        // The list is replaced by a reversed copy before the adapter is built; the
                        // adapter reads it.data on every call, so position 0 is the last entry the
                        // server sent.
                        it.data = it.data?.reversed()
                        // A new adapter is set on every successful response, and its three methods
                        // index the same reversed list, so counts, dates and values stay aligned.
                        binding.barChartView.setAdapter(object : BarChartAdapter() {
                            override fun getCount(): Int {
                                return it.data!!.size
                            }

                            override fun getDate(position: Int): Long {
                                return it.data!![position].time
                            }

                            override fun getValue(position: Int): Float {
                                return it.data!![position].value!!.toFloat()
                            }
                        })
                    } else {
                        // With no chart data, the cursor line is hidden and the empty state is
                        // shown, but the count and profit texts are still filled from this
                        // response.
                        binding.barChartView.hideCursorLine()
                        binding.slContent.onEmptyWithoutImg()
                    }

                    binding.tvSpotTradeCount.text = "${it.spot_trade_num}${context.getString(R.string.bmf_time)}"
                    val spotProfit = BigDecimalUtils.getBigDecimalSafe(it.spot_profit)

                    // This uses the same sign logic as the total, except that an exact zero gets
                    // the R.color.strong colour instead of the rise colour; the contract block
                    // below repeats this.
                    val spotPrefix = when {
                        spotProfit > BigDecimal.ZERO -> {
                            binding.tvSpotTradeProfit.setTextColor(KResManager.getTcRiseColor())
                            "+"
                        }

                        spotProfit.compareTo(BigDecimal.ZERO) == 0 -> {
                            binding.tvSpotTradeProfit.setTextColor(ContextCompat.getColor(context, R.color.strong))
                            ""
                        }

                        else -> {
                            binding.tvSpotTradeProfit.setTextColor(KResManager.getTcFallColor())
                            "-"
                        }
                    }
                    // Unlike the total profit, this text gets no setFontSize call.
                    binding.tvSpotTradeProfit.text = SpannableStringUtil.Builder()
                            .append(spotPrefix)
                            .append(NumberFormatUtils.thousandHaveZeroWithScale2(spotProfit.abs().stripTrailingZeros().toPlainString()))
                            .append(" ")
                            .append(AliasManager.getAliasSymbol("USDT"))
                            .create()

                    binding.tvContractTradeCount.text = "${it.contract_trade_num}${context.getString(R.string.bmf_time)}"
                    val contractProfit = BigDecimalUtils.getBigDecimalSafe(it.contract_profit)

                    val contractPrefix = when {
                        contractProfit > BigDecimal.ZERO -> {
                            binding.tvContractTradeProfit.setTextColor(KResManager.getTcRiseColor())
                            "+"
                        }

                        contractProfit.compareTo(BigDecimal.ZERO) == 0 -> {
                            binding.tvContractTradeProfit.setTextColor(ContextCompat.getColor(context, R.color.strong))
                            ""
                        }

                        else -> {
                            binding.tvContractTradeProfit.setTextColor(KResManager.getTcFallColor())
                            "-"
                        }
                    }
                    binding.tvContractTradeProfit.text = SpannableStringUtil.Builder()
                            .append(contractPrefix)
                            .append(NumberFormatUtils.thousandHaveZeroWithScale2(contractProfit.abs().stripTrailingZeros().toPlainString()))
                            .append(" ")
                            .append(AliasManager.getAliasSymbol("USDT"))
                            .create()

                }, {
                    // On failure the error goes to ErrorUtils and the chart area shows its empty
                    // state; the texts keep whatever a previous response or initViews set.
                    ErrorUtils.onFailure(it, true)
                    binding.barChartView.hideCursorLine()
                    binding.slContent.onEmptyWithoutImg()
                })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Placeholder count shown until the first response arrives.
        binding.tvTradeTotally.text = "${ValueConstant.DEFAULT_VALUE}${context.getString(R.string.bmf_time)}"

        binding.tvTradeAnalysis.setOnClickListener {
            OneBtnDialog(context)
                    .setTitle(context.getString(R.string.bmf_trade_analysis))
                    .setContent("${context.getString(R.string.bmf_trade_analysis_desc)}\n${context.getString(R.string.bmf_assets_report_snapshot_time_notice)}")
                    .setContentGravity(Gravity.START).show()
        }

        // The spot and contract rows both open the same ProfitLossAnalysisActivity with no extra
        // arguments.
        binding.clSpotTrade.setOnClickListener {
            ProfitLossAnalysisActivity.start(context)
        }
        binding.clContractTrade.setOnClickListener {
            ProfitLossAnalysisActivity.start(context)
        }
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        // RxLifecycleAndroid.bindView ends a stream composed with this transformer when the view
        // is detached from its window.
        return RxLifecycleAndroid.bindView(this)
    }

    /**
     * Re-queries with the stored currentPeriod, so setPeriod must have run at least once.
     */
    fun refresh() {
        getTradeProfit()
    }

    /**
     * Entry point for a period change: stores the period, shows its display name, then loads data
     * at once.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean

        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }
}
