/*
 * Shows a donut chart and a list of the top held coins for a chosen period, each slice sized by
 * the coin's part rate. The constructor inflates the layout and sets up the chart, the info dialog
 * and the list spacing once. Data loads only after setPeriod stores a period, updates the label
 * and calls refresh, which runs getHoldCoins. On a non-empty reply, the chart and the list are
 * filled from the same list, so slice i and row i share one color. An empty reply or a failure
 * shows the empty state and hides both the chart and the list.
 */
package com.velbetix.fund.analysis.assets_report

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfWidgetHoldCoinAnalysisBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.view.GridDividerItemDecoration
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class HoldCoinAnalysisWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IBaseView {
    private lateinit var binding: BmfWidgetHoldCoinAnalysisBinding
    
    /**
     * Set only by setPeriod; calling refresh first throws, because this lateinit field is still
     * unset.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    
    /**
     * Kept so each new request can dispose the previous one, which stops a late reply for an older
     * period from overwriting the newer one.
     */
    private var holdCoinsDisposable: Disposable? = null
    
    init {
        // Inflation must come before bind, because bind looks up the child views inside the
        // inflated layout.
        View.inflate(context, R.layout.bmf_widget_hold_coin_analysis, this)
        binding = BmfWidgetHoldCoinAnalysisBinding.bind(this)
        initViews()
    }
    
    private fun getHoldCoins() {
        RxJavaUtils.dispose(holdCoinsDisposable)
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        currentPeriod.addIsCustomParam(params)
        // 持有资产前6
        params["limit"] = "6"
        holdCoinsDisposable = AssetsAnalysisModel.getHoldCoins(this, params).subscribe({
            // One color per rank, read from resources on every reply.
            val validColors = mutableListOf(
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part1),
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part2),
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part3),
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part4),
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part5),
                ContextCompat.getColor(context, R.color.bmf_hold_coin_part6),
            )
            if (it.isNotEmpty()) {
                binding.slContent.onSuccess()
                val entries = ArrayList<Entry>()
                val total = it.fold(BigDecimal.ZERO) { acc, data -> 
                    val usdtValue = BigDecimalUtils.getBigDecimalSafe(data.usdt_value)
                    acc + usdtValue
                }
                // Each coin's part_rate becomes a slice whose x index is its position, and the
                // coin stores the color at that position. For example, the third coin is drawn
                // with part3 and carries part3 for its list row.
                for (index in it.indices) {
                    val data = it[index]
                    val value = data.part_rate!!.toFloat()
                    entries.add(Entry(value, index))
                    data.color = validColors[index]
                }
                val dataSet = PieDataSet(entries, "")
                // The data set applies colors in order, so slice i uses validColors[i], the same
                // color stored on item i.
                dataSet.setColors(validColors)
                // No gap between slices and no offset when a slice is selected.
                dataSet.sliceSpace = 0f
                dataSet.selectionShift = 0f
                val pieData = PieData()
                pieData.addDataSet(dataSet)
                pieData.setDrawValues(false)
                binding.pieChart.data = pieData
                binding.pieChart.invalidate()
                // A new adapter is built per reply, replacing the whole previous list.
                val adapter = MultiItemTypeAdapter<Any>(context, it as List<Any>)
                adapter.addItemViewDelegate(HoldCoinAnalysisItemDelegate(context))
                binding.rvHoldCoinDetails.adapter = adapter
                
                // Shown again because an earlier empty or failed reply may have hidden them.
                binding.pieChart.visibility = View.VISIBLE
                binding.rvHoldCoinDetails.visibility = View.VISIBLE
            } else {
                binding.slContent.onEmptyWithoutImg()
                binding.pieChart.visibility = View.GONE
                binding.rvHoldCoinDetails.visibility = View.GONE
            }
        }, {
            // The error is reported through ErrorUtils, and then the widget shows the same state
            // as an empty result.
            ErrorUtils.onFailure(it, true)
            binding.slContent.onEmptyWithoutImg()
            binding.pieChart.visibility = View.GONE
            binding.rvHoldCoinDetails.visibility = View.GONE
        })
    }
    
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        binding.tvTradeAnalysis.setOnClickListener {
            // The dialog text puts the description and the snapshot-time notice on separate lines.
            OneBtnDialog(context)
                .setTitle(context.getString(R.string.bmf_hold_coin_analysis))
                .setContent(context.getString(R.string.bmf_hold_coin_analysis_desc) + "\n" + context.getString(R.string.bmf_assets_report_snapshot_time_notice))
                .setContentGravity(Gravity.START)
                .show()
        }
        initPieChart()
        
        // Added once here; adding it on every refresh would stack the 12dp spacing each time.
        binding.rvHoldCoinDetails.addItemDecoration(
            GridDividerItemDecoration(ScreenUtils.dp2px(context, 12f))
        )
    }
    
    private fun initPieChart() {
        binding.pieChart.usePercentValues = false
        binding.pieChart.setDescription("")
        binding.pieChart.setExtraOffsets(3f, 3f, 3f, 3f)
        binding.pieChart.dragDecelerationFrictionCoef = 0.95f
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.holeColor = ContextCompat.getColor(context, R.color.transparent)
        // The hole and the white transparent circle share a radius of 50, so the circle sits
        // exactly at the hole's edge behind a transparent hole.
        binding.pieChart.holeRadius = 50f
        binding.pieChart.transparentCircleColor = Color.WHITE
        binding.pieChart.transparentCircleAlpha = 255
        binding.pieChart.transparentCircleRadius = 50f
        binding.pieChart.isDrawCenterText = false
        binding.pieChart.isHighlightPerTapEnabled = false
        
        binding.pieChart.rotationAngle = 0f
        binding.pieChart.legend.isEnabled = false
        // animate chart
        binding.pieChart.animateY(100, Easing.EasingOption.EaseInOutQuad)
        // don't allow chart rotation
        binding.pieChart.isRotationEnabled = false
        // no touch
        binding.pieChart.isTouchEnabled = false
    }
    
    /**
     * RxLifecycleAndroid.bindView ends the bound stream when this view is detached from the
     * window.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindView(this)
    
    fun refresh() {
        getHoldCoins()
    }
    
    /**
     * Entry point for loading: stores the period, shows its name, then requests data.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        currentPeriod = periodChooseBean
        binding.tvPeriod.text = currentPeriod.compatibleCustomPeriodName
        refresh()
    }
    
}
