/*
 * Fetches trade profit totals for a chosen period and shows the overall, spot and contract profit
 * amounts along with the spot and contract trade counts. setPeriod stores the period, formats the
 * title with the period name, and then refreshes. getTradeProfit disposes the previous request and
 * sends start, end and the custom-period parameter. On success it handles each of the three
 * amounts the same way: the sign picks a "+", empty or "-" prefix and a rise, neutral or fall
 * color, and the absolute value is formatted with thousands separators and followed by the aliased
 * USDT symbol. On failure only the error is reported.
 */
package com.velbetix.fund.analysis.profit_loss

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfWidgetTradeProfitLossBinding
import com.velbetix.lib.alias.AliasManager.getAliasSymbol
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.BigDecimalUtils.getBigDecimalSafe
import com.velbetix.lib.utils.NumberFormatUtils.thousandHaveZeroWithScale2
import com.velbetix.lib.utils.SpannableStringUtil.Builder
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * 交易盈亏
 */
class TradeProfitLossWidget @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {

    private var binding: BmfWidgetTradeProfitLossBinding
    /**
     * Lateinit: refresh before the first setPeriod throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    private var tradeProfitDisposable: Disposable? = null

    init {
        binding = BmfWidgetTradeProfitLossBinding.bind(View.inflate(context, R.layout.bmf_widget_trade_profit_loss, this))
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun getTradeProfit() {
        // The previous request is handed to dispose before another request is stored in the same
        // field.
        RxJavaUtils.dispose(tradeProfitDisposable)
        val params = mutableMapOf<String, Any?>()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        currentPeriod.addIsCustomParam(params)
        tradeProfitDisposable = AssetsAnalysisModel.getTradeProfit(this, params).subscribe({
            // A positive profit gets the rise color and "+", zero gets the strong color and no
            // sign, and a negative profit gets the fall color and "-". The sign is written out
            // separately, so the number itself is always the absolute value.
            val profit = getBigDecimalSafe(it.profit)

            when {
                profit > BigDecimal.ZERO -> {
                    binding.tvTradeProfit.setTextColor(KResManager.getTcRiseColor())
                    // Example: 1234.50 becomes 1234.5 after stripTrailingZeros, and toPlainString
                    // gives "1234.5" for the formatter. toPlainString matters because
                    // stripTrailingZeros turns 1000 into 1E+3, which toString would render in
                    // scientific notation. Only this overall line calls setFontSize(12, true).
                    binding.tvTradeProfit.text = Builder().append("+").append(thousandHaveZeroWithScale2(profit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).setFontSize(12, true).create()
                }
                // compareTo is used instead of equals because BigDecimal equals also compares
                // scale, so 0.00 would not equal ZERO and would fall into the negative branch.
                profit.compareTo(BigDecimal.ZERO) == 0 -> {
                    binding.tvTradeProfit.setTextColor(ContextCompat.getColor(context, R.color.strong))
                    binding.tvTradeProfit.text = Builder().append("").append(thousandHaveZeroWithScale2(profit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).setFontSize(12, true).create()
                }
                else -> {
                    binding.tvTradeProfit.setTextColor(KResManager.getTcFallColor())
                    binding.tvTradeProfit.text = Builder().append("-").append(thousandHaveZeroWithScale2(profit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).setFontSize(12, true).create()
                }
            }

            // Each count is concatenated directly with the bmf_time string resource.
            binding.tvSpotTradeCount.text = it.spot_trade_num + context.getString(R.string.bmf_time)
            binding.tvContractTradeCount.text = it.contract_trade_num + context.getString(R.string.bmf_time)

            // Follows the same sign, color and formatting rule as the overall profit, but without
            // the font size call.
            val spotProfit = getBigDecimalSafe(it.spot_profit)
            when {
                spotProfit > BigDecimal.ZERO -> {
                    binding.tvSpotTradeProfit.setTextColor(KResManager.getTcRiseColor())
                    binding.tvSpotTradeProfit.text = Builder().append("+").append(thousandHaveZeroWithScale2(spotProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
                spotProfit.compareTo(BigDecimal.ZERO) == 0 -> {
                    binding.tvSpotTradeProfit.setTextColor(ContextCompat.getColor(context, R.color.strong))
                    binding.tvSpotTradeProfit.text = Builder().append("").append(thousandHaveZeroWithScale2(spotProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
                else -> {
                    binding.tvSpotTradeProfit.setTextColor(KResManager.getTcFallColor())
                    binding.tvSpotTradeProfit.text = Builder().append("-").append(thousandHaveZeroWithScale2(spotProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
            }

            // Uses the same sign, color and formatting rule as the spot profit.
            val contractProfit = getBigDecimalSafe(it.contract_profit)
            when {
                contractProfit > BigDecimal.ZERO -> {
                    binding.tvContractTradeProfit.setTextColor(KResManager.getTcRiseColor())
                    binding.tvContractTradeProfit.text = Builder().append("+").append(thousandHaveZeroWithScale2(contractProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
                contractProfit.compareTo(BigDecimal.ZERO) == 0 -> {
                    binding.tvContractTradeProfit.setTextColor(ContextCompat.getColor(context, R.color.strong))
                    binding.tvContractTradeProfit.text = Builder().append("").append(thousandHaveZeroWithScale2(contractProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
                else -> {
                    binding.tvContractTradeProfit.setTextColor(KResManager.getTcFallColor())
                    binding.tvContractTradeProfit.text = Builder().append("-").append(thousandHaveZeroWithScale2(contractProfit.abs()
                        .stripTrailingZeros().toPlainString())).append(" ").append(getAliasSymbol("USDT")).create()
                }
            }


        }, {
            // The text views keep the values from the previous period, while setPeriod has already
            // changed the title to the new one.
            ErrorUtils.onFailure(it, true)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // The dialog content joins the description and the snapshot-time notice, separated by a
        // newline.
        binding.tvProfitLossOfTrade.setOnClickListener {
            OneBtnDialog(context).setTitle(context.getString(R.string.bmf_profit_loss_of_trade))
                    .setContent(context.getString(R.string.bmf_profit_loss_of_trade_desc) + "\n" +
                            context.getString(R.string.bmf_profit_loss_analysis_snapshot_time_notice))
                    .setContentGravity(Gravity.START).show()
        }
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getTradeProfit()
    }

    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        currentPeriod = periodChooseBean
        // The period name is inserted into the formatted title string before the request starts.
        binding.tvTradeProfitLossTitle.text = context.getString(R.string.bmf_trade_profit_loss_s, periodChooseBean.compatibleCustomPeriodName)
        refresh()
    }
}
