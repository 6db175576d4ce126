/*
 * Hosts the profit and loss analysis screen, which keeps one selected period and pushes it to six
 * widgets. initData builds the four period choices, and initViews applies the first one and wires
 * pull-to-refresh to reload every widget. The toolbar menu opens a bottom dialog of the choices; a
 * fixed range is applied at once, while the custom choice goes through a date dialog. Every period
 * change goes through setPeriod, which updates the menu label and forwards the same bean to all
 * widgets.
 */
package com.velbetix.fund.analysis.profit_loss

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity

import com.velbetix.fund.R
import com.velbetix.fund.analysis.AnalysisPeriod
import com.velbetix.fund.analysis.CustomDateDialog
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfActivityProfitLossAnalysisBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.BottomChooseDialog

/**
 * 合约交易分析
 */
class ProfitLossAnalysisActivity : RxBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProfitLossAnalysisActivity::class.java))
        }
    }

    private val binding: BmfActivityProfitLossAnalysisBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        BmfActivityProfitLossAnalysisBinding.bind(findRootView(activity))
    }
    /**
     * Filled once in initData with four choices in display order; index 0, the last 7 days,
     * becomes the starting period.
     */
    private val periodList = mutableListOf<AnalysisPeriodChooseBean>()
    private lateinit var currentPeriod: AnalysisPeriodChooseBean
    override fun getLayoutId(): Int {
        return R.layout.bmf_activity_profit_loss_analysis
    }

    override fun initData() {
        periodList += AnalysisPeriodChooseBean(AnalysisPeriod.LAST_7_DAYS, this)
        periodList += AnalysisPeriodChooseBean(AnalysisPeriod.LAST_15_DAYS, this)
        periodList += AnalysisPeriodChooseBean(AnalysisPeriod.LAST_30_DAYS, this)
        periodList += AnalysisPeriodChooseBean(AnalysisPeriod.CUSTOM, this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle?.setText(R.string.bmf_profit_loss_analysis)
        mTvNavMenu?.visibility = View.VISIBLE
        mTvNavMenu?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.bmf_ic_arrow_down4, 0
        )
        mTvNavMenu?.compoundDrawablePadding = ScreenUtils.dp2px(this, 8f)
        // Each click builds a fresh model and dialog around the same periodList.
        mTvNavMenu?.setOnClickListener {
            val dateData = BottomChooseDialog.Model<AnalysisPeriodChooseBean>(getString(R.string.bmf_date_choose)).apply {
                setCallback(BaseCallback { bean ->
                    val oldPeriod = currentPeriod
                    when (bean.period) {
                        AnalysisPeriod.CUSTOM -> {
                            // The date dialog's callback applies the same bean it was given, while
                            // its dismiss listener applies the captured period.
                            CustomDateDialog(mContext, bean,  {
                                setPeriod(bean)
                            }).apply {
                                // Re-applies the period that was active before the dialog opened
                                setOnDismissListener {
                                    setPeriod(oldPeriod)
                                }
                            }.show()
                        }

                        else -> {
                            setPeriod(bean)
                        }
                    }
                })
                setmList(periodList)
            }
            val dialog: BottomChooseDialog<AnalysisPeriodChooseBean>? =
                BottomChooseDialog<AnalysisPeriodChooseBean>(mContext)
            // The current period's type is handed to the dialog together with the list model.
            dialog?.show(dateData, currentPeriod.type)
        }
    }

    /**
     * The only place the screen's period changes; the contract total widget, for one, reloads its
     * data from inside its own setPeriod.
     */
    private fun setPeriod(period: AnalysisPeriodChooseBean) {
        this.currentPeriod = period
        mTvNavMenu?.text = currentPeriod.name
        binding.tradeProfitLossWidget.setPeriod(currentPeriod)
        binding.tradeProfitLossDailyWidget.setPeriod(currentPeriod)
        binding.contractTradeAggregateDataWidget.setPeriod(currentPeriod)
        binding.contractTradeProfitLossTotallyWidget.setPeriod(currentPeriod)
        binding.contractFundingFeesWidget.setPeriod(currentPeriod)
        binding.contractTradeFeesWidget.setPeriod(currentPeriod)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pulling reloads every widget with the current period and does not change the selection.
        binding.srlRoot.setOnRefreshListener {
            // Called before the widgets refresh, so the refresh indicator does not wait for their
            // requests to finish.
            binding.srlRoot.finishRefresh(1000)
            binding.tradeProfitLossWidget.refresh()
            binding.tradeProfitLossDailyWidget.refresh()
            binding.contractTradeAggregateDataWidget.refresh()
            binding.contractTradeProfitLossTotallyWidget.refresh()
            binding.contractFundingFeesWidget.refresh()
            binding.contractTradeFeesWidget.refresh()
        }
        // Triggers the first load; it relies on periodList already holding entries, since an empty
        // list would throw IndexOutOfBoundsException here.
        setPeriod(periodList[0])
    }
}
