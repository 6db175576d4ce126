/*
 * Shows transfer-in and transfer-out totals for the chosen period as a short list. setPeriod
 * stores the period, shows its name and calls refresh, which sends start/end parameters to
 * AssetsAnalysisModel.getTransferInOut. A non-empty result is shown through a MultiItemTypeAdapter
 * with TransferInOutAnalysisItemDelegate, while an empty result or an error switches the content
 * area to its empty state. currentPeriod is lateinit, so setPeriod must run before refresh.
 */
package com.velbetix.fund.analysis.assets_report

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.velbetix.fund.R
import com.velbetix.fund.analysis.AssetsAnalysisModel
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfWidgetTransferInOutAnalysisBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import io.reactivex.disposables.Disposable

/**
 * 出入金分析
 */
class TransferInOutAnalysisWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IBaseView {


    /**
     * Holds the latest request's subscription, which is passed to RxJavaUtils.dispose before each
     * new request.
     */
    private var transferInOutDisposable: Disposable? = null

    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    private var binding: BmfWidgetTransferInOutAnalysisBinding


    init {
        // Inflation attaches the layout to this widget before bind, and initViews relies on
        // binding already being set.
        binding =BmfWidgetTransferInOutAnalysisBinding.bind(View.inflate(context, R.layout.bmf_widget_transfer_in_out_analysis, this))
        initViews()
    }

    /**
     * 获取出入金
     */
    @SuppressLint("SetTextI18n")
    private fun getTransferInOut() {
        RxJavaUtils.dispose(transferInOutDisposable)

        val params = mutableMapOf<String, Any?>()
        params["start"] = currentPeriod.startTime
        params["end"] = currentPeriod.endTime
        // Sends the same parameters as the trade widget: start, end and whatever the period's
        // custom flag adds.
        currentPeriod.addIsCustomParam(params)

        transferInOutDisposable = AssetsAnalysisModel.getTransferInOut(this, params)
                .subscribe({
                    if (!it.isEmpty()) {
                        binding.slContent.onSuccess()

                        @Suppress("UNCHECKED_CAST")
                        val adapter = MultiItemTypeAdapter(context, it as List<Any>)
                        adapter.addItemViewDelegate(TransferInOutAnalysisItemDelegate())
                        // A new adapter and layout manager are created on each successful
                        // response, replacing the previous ones.
                        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        binding.rvList.adapter = adapter
                    } else {
                        binding.slContent.onEmptyWithoutImg()
                    }
                }, {
                    // Errors are reported through ErrorUtils, and the list area shows the empty
                    // state just as it does for an empty result.
                    ErrorUtils.onFailure(it, true)
                    binding.slContent.onEmptyWithoutImg()
                })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        binding.tvTradeAnalysis.setOnClickListener {
            OneBtnDialog(context)
                    .setTitle(context.getString(R.string.bmf_input_output))
                    .setContent("${context.getString(R.string.bmf_input_output_desc)}\n${context.getString(R.string.bmf_assets_report_snapshot_time_notice)}")
                    .setContentGravity(Gravity.START).show()
        }
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        // Ties streams that use this transformer to the view's attachment and ends them when the
        // view is detached.
        return RxLifecycleAndroid.bindView(this)
    }

    fun refresh() {
        getTransferInOut()
    }

    /**
     * Stores the period, shows its name and loads data at once.
     */
    fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        this.currentPeriod = periodChooseBean

        binding.tvPeriod.text = periodChooseBean.compatibleCustomPeriodName
        refresh()
    }
}
