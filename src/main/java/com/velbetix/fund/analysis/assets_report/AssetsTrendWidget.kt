/*
 * Shows the overall asset change and a line chart of total assets for a chosen period. setPeriod
 * stores the period, updates the title and calls refresh, which requests trend data from
 * AssetsAnalysisModel with the period's start, end and custom flag. On success, the subscriber
 * colours and formats the overall change and rate. It then reverses the point list, fills in each
 * point's change and rate from its neighbour, and gives the list to the chart through a
 * LineChartAdapter. On failure or an empty list, it shows an empty state. currentPeriod is
 * lateinit, so setPeriod must run before any refresh.
 */
package com.velbetix.fund.analysis.assets_report

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.bean.AssetsTrendBean
import com.velbetix.fund.databinding.BmfWidgetAssetsTrendBinding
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
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class AssetsTrendWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IBaseView {
    /**
     * Inflates the layout with this widget as its parent and binds the views.
     */
    private var binding: BmfWidgetAssetsTrendBinding =
        BmfWidgetAssetsTrendBinding.bind(View.inflate(context, R.layout.bmf_widget_assets_trend, this))
    /**
     * Set only by setPeriod; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    /**
     * Keeps the running request so the next fetch can dispose it first.
     */
    private var assetsTrendDisposable: Disposable? = null

    init {
        initViews()
    }

    private fun initViews() {
        // The order of these titles matches the list getSubValues returns: change first, then
        // rate.
        binding.assetsTrendChartView.getAttribute()
            .setSubValueTitles(
                arrayListOf(
                    context.getString(R.string.bmf_change_amount),
                    context.getString(R.string.bmf_change_ratio)
                )
            )
        // Tapping the title opens a dialog with the trend explanation and the snapshot-time
        // notice.
        binding.tvAssetsTrend.setOnClickListener {
            OneBtnDialog(context)
                .setTitle(context.getString(R.string.bmf_assets_trend))
                .setContent(context.getString(R.string.bmf_assets_trend_desc) + "\n" + context.getString(R.string.bmf_assets_report_snapshot_time_notice))
                .setContentGravity(Gravity.START)
                .show()
        }
    }

    /**
     * Ties Rx streams to this view, so they end when the view is detached from the window.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(this)
    }

    /**
     * Fetches again for currentPeriod; it does not change the period.
     */
    fun refresh() {
        getAssetsTrend()
    }

    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean){
        currentPeriod = periodChooseBean
        binding.tvAssetsChangeTitle.text = context.getString(R.string.bmf_assets_change_s,periodChooseBean.compatibleCustomPeriodName)
        refresh()
    }

    @SuppressLint("SetTextI18n")
    private fun getAssetsTrend() {
        // Dispose the previous request so a late reply for an older period cannot overwrite the
        // newer result.
        RxJavaUtils.dispose(assetsTrendDisposable)
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        // The period may add more entries to params; LinkedHashMap keeps them in insertion order.
        currentPeriod.addIsCustomParam(params)
        assetsTrendDisposable = AssetsAnalysisModel.getAssetsTrend(this, params)
            .subscribe({ data ->
                val valueChange = BigDecimalUtils.getBigDecimalSafe(data.change)
                val rateChange = BigDecimalUtils.getBigDecimalSafe(data.change_rate)
                val prefix: String
                // The sign picks both the prefix and the colour: positive gives "+" and the rise
                // colour, zero gives no prefix and the strong colour, negative gives "-" and the
                // fall colour. The percent text reuses the same prefix, so both show one sign.
                if (valueChange > BigDecimal.ZERO) {
                    prefix = "+"
                    binding.tvAssetsChangeValue.setTextColor(KResManager.getTcRiseColor())
                    binding.tvAssetsChangePercent.setTextColor(KResManager.getTcRiseColor())
                } else if (valueChange.compareTo(BigDecimal.ZERO) == 0) {
                    prefix = ""
                    binding.tvAssetsChangeValue.setTextColor(ContextCompat.getColor(context, R.color.strong))
                    binding.tvAssetsChangePercent.setTextColor(ContextCompat.getColor(context, R.color.strong))
                } else {
                    prefix = "-"
                    binding.tvAssetsChangeValue.setTextColor(KResManager.getTcFallColor())
                    binding.tvAssetsChangePercent.setTextColor(KResManager.getTcFallColor())
                }
                // Formats the magnitude only and adds the prefix, so -250 becomes "-" followed by
                // the formatted 250, a space and the aliased USDT symbol.
                val changeBuilder = SpannableStringUtil.Builder()
                    .append(prefix)
                    .append(
                        NumberFormatUtils.thousandHaveZeroWithScale2(
                            valueChange.abs().stripTrailingZeros().toPlainString()
                        )
                    )
                    .append(" ")
                    .append(AliasManager.getAliasSymbol("USDT"))
                binding.tvAssetsChangeValue.text = changeBuilder.setFontSize(12, true).create()
                // A nonzero amount with a zero rate shows the default placeholder instead of a
                // zero percent.
                if (valueChange.compareTo(BigDecimal.ZERO) != 0 && rateChange.compareTo(BigDecimal.ZERO) == 0) {
                    binding.tvAssetsChangePercent.text = ValueConstant.DEFAULT_VALUE + "%"
                } else {
                    // The rate is truncated toward zero to two places and trailing zeros are
                    // removed. For example, 3.456 becomes "+3.45%" and 2.100 becomes "+2.1%". A
                    // zero rate with a zero amount gives "0%".
                    binding.tvAssetsChangePercent.text = prefix +
                            rateChange.abs().setScale(2, RoundingMode.DOWN)
                                .stripTrailingZeros().toPlainString() + "%"
                }

                // A null or empty list hides the cursor line and shows the empty state, and the
                // chart is left as it was.
                if (data.data.isNullOrEmpty()) {
                    binding.assetsTrendChartView.hideCursorLine()
                    binding.slContent.onEmptyWithoutImg()
                    return@subscribe
                }
                binding.slContent.onSuccess()
                //有数据情况
                data.data = data.data?.reversed()
                // Starts at 1 because the first point has no predecessor, so its change and
                // changeRate stay as loaded.
                for (i in 1 until data.data!!.size) {
                    val cur = data.data!![i]
                    val pre = data.data!![i - 1]
                    val curTotal = BigDecimalUtils.getBigDecimalSafe(cur.total)
                    val preTotal = BigDecimalUtils.getBigDecimalSafe(pre.total)
                    // For example, a previous total of 100 and a current total of 110 give a
                    // change of "10" and a rate of 10/100 = 0.1 before percent formatting.
                    val changeValue = curTotal.subtract(preTotal)
                    cur.change = changeValue.stripTrailingZeros().toPlainString()
                    // A zero previous total skips the rate to avoid dividing by zero. If the
                    // loaded rate is empty, that point shows no rate line.
                    if (preTotal.compareTo(BigDecimal.ZERO) != 0) {
                        // DECIMAL128 bounds the precision, so a non-terminating quotient such as
                        // 1/3 is rounded and does not throw ArithmeticException.
                        val changeRate = changeValue.divide(preTotal, MathContext.DECIMAL128)
                        cur.changeRate = NumberFormatUtils.percent(changeRate, 2)
                    }
                }
                // The adapter reads data.data on every call, so it always sees the reversed list
                // with the computed changes.
                binding.assetsTrendChartView.setAdapter(object : LineChartAdapter() {
                    override fun getCount(): Int {
                        return data.data!!.size
                    }

                    override fun getDate(position: Int): Long {
                        return data.data!![position].time
                    }

                    override fun getValues(position: Int): FloatArray {
                        return floatArrayOf(data.data!![position].total!!.toFloat())
                    }

                    // Returns change and rate in title order. Either entry is null when its string
                    // is empty, for example a rate skipped because the previous total was zero.
                    override fun getSubValues(position: Int): List<CharSequence?> {
                        var change: SpannableStringBuilder? = null
                        var rateChange: SpannableStringBuilder? = null

                        val changeStr = data.data!![position].change
                        val changeValue = BigDecimalUtils.getBigDecimalSafe(changeStr)
                        // Zero or negative values get no "+"; a negative value keeps the sign from
                        // formatting the signed number. The colour is the fall colour below zero,
                        // negative at zero and the rise colour above zero.
                        if (!TextUtils.isEmpty(changeStr)) {
                            change = SpannableStringUtil.Builder()
                                .append((if (changeValue <= BigDecimal.ZERO) "" else "+") + NumberFormatUtils.thousandHaveZeroWithScale2(changeValue))
                                .setForegroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        if (changeValue < BigDecimal.ZERO) KResManager.getTcFallColorRes() else if (changeValue.compareTo(BigDecimal.ZERO) == 0) R.color.negative else KResManager.getTcRiseColorRes()
                                    )
                                )
                                .create()
                        }
                        val rateChangeStr = data.data!![position].changeRate
                        if (!TextUtils.isEmpty(rateChangeStr)) {
                            // The rate is shown as is when it is "0.00%" or starts with "-", and
                            // otherwise gets a "+". The colour follows the same three-way rule as
                            // the change.
                            rateChange = SpannableStringUtil.Builder()
                                .append(if (rateChangeStr.equals("0.00%") || rateChangeStr!!.startsWith("-")) rateChangeStr else "+$rateChangeStr")
                                .setForegroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        if (rateChangeStr!!.startsWith("-")) KResManager.getTcFallColorRes() else if (rateChangeStr == "0.00%") R.color.negative else KResManager.getTcRiseColorRes()
                                    )
                                )
                                .create()
                        }
                        return mutableListOf(change, rateChange)
                    }
                })
            }, { throwable ->
                ErrorUtils.onFailure(throwable, true)
                // A failure is reported through ErrorUtils and shows the same empty state as an
                // empty list.
                binding.assetsTrendChartView.hideCursorLine()
                binding.slContent.onEmptyWithoutImg()
            })
    }
}
