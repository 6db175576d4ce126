/*
 * Shows an assets report whose four widgets all follow one shared period bean. initData builds a
 * fixed list of four period choices. initViews applies the first choice and wires pull-to-refresh
 * to reload every widget, while the toolbar menu opens a bottom chooser to switch periods.
 * setPeriod is the single path that updates currentPeriod, the menu label and all widgets.
 * Choosing the custom entry opens CustomDateDialog, which is applied only on confirm; any other
 * dismissal restores the previous choice.
 */
package com.velbetix.fund.analysis.assets_report

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity

import com.velbetix.fund.R
import com.velbetix.fund.analysis.AnalysisPeriod
import com.velbetix.fund.analysis.CustomDateDialog
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfActivityAssetsReportBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.BottomChooseDialog

/**
 * 资产报告
 */
class AssetsReportActivity : RxBaseActivity() {
    private val binding: BmfActivityAssetsReportBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        BmfActivityAssetsReportBinding.bind(findRootView(activity))
    }
    /**
     * First set by initViews; the menu click reads it, so it must be assigned before the menu is
     * tapped.
     */
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    /**
     * The order of entries decides the initial period, since initViews takes index 0.
     */
    private val periodList: MutableList<AnalysisPeriodChooseBean> = mutableListOf()


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AssetsReportActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bmf_activity_assets_report
    }

    override fun initData() {
        periodList.add(AnalysisPeriodChooseBean(AnalysisPeriod.LAST_7_DAYS, this))
        periodList.add(AnalysisPeriodChooseBean(AnalysisPeriod.LAST_15_DAYS, this))
        periodList.add(AnalysisPeriodChooseBean(AnalysisPeriod.LAST_30_DAYS, this))
        periodList.add(AnalysisPeriodChooseBean(AnalysisPeriod.CUSTOM, this))
    }

    override fun initToolBar() {
        // 设置状态栏 浅色
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle?.setText(R.string.bmf_assets_report)
        //日期选择
        mTvNavMenu?.let {
            it.visibility = View.VISIBLE
            it.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.bmf_ic_arrow_down4, 0
            )
            it.compoundDrawablePadding = ScreenUtils.dp2px(this, 8f)
            it.setOnClickListener {
                val model = BottomChooseDialog.Model<AnalysisPeriodChooseBean>(
                    getString(R.string.bmf_date_choose)
                )
                model.setCallback({ period: AnalysisPeriodChooseBean ->
                    val preSelectedBean = currentPeriod
                    when (period.period) {
                        AnalysisPeriod.CUSTOM -> {
                            // The dialog writes its chosen times into this same bean before
                            // calling back, so setPeriod pushes the updated custom range to the
                            // widgets.
                            val dialog: Dialog = CustomDateDialog(mContext, period, {
                                setPeriod(period)
                            })
                            // Runs on any dismissal other than confirm, such as the dialog's
                            // slide-to-close, because confirm clears this listener inside the
                            // dialog before dismissing.
                            dialog.setOnDismissListener {
                                setPeriod(preSelectedBean)
                            }
                            dialog.show()
                        }
                        else -> {
                            setPeriod(period)
                        }
                    }
                })
                model.setmList(periodList)
                val dialog = BottomChooseDialog<AnalysisPeriodChooseBean>(mContext)
                // The current bean's type is passed along with the list so the chooser can show
                // the active choice.
                dialog.show(model, currentPeriod.type)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 下拉刷新
        binding.srlRoot.setOnRefreshListener {
            // The indicator is finished with a 1000 argument before the widget refreshes start, so
            // it does not wait for them.
            binding.srlRoot.finishRefresh(1000)
            binding.assetsTrendWidget.refresh()
            binding.tradeAnalysisWidget.refresh()
            binding.holdCoinAnalysisWidget.refresh()
            binding.transferInOutWidget.refresh()
        }
        // 设置初始时间段
        setPeriod(periodList[0])
    }

    private fun setPeriod(periodChooseBean: AnalysisPeriodChooseBean) {
        // Every widget receives the same bean instance, so all four views share one period.
        currentPeriod = periodChooseBean
        mTvNavMenu?.text = currentPeriod.name
        binding.assetsTrendWidget.setPeriod(currentPeriod)
        binding.tradeAnalysisWidget.setPeriod(currentPeriod)
        binding.holdCoinAnalysisWidget.setPeriod(currentPeriod)
        binding.transferInOutWidget.setPeriod(currentPeriod)
    }
}
