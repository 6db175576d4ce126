/*
 * Shows a bottom dialog with one help page per strategy, arranged as tabs over a ViewPager. Only
 * strategies whose isShowQuery is true get a page, and each page is a StrategyHelpFragment titled
 * with the strategy name. After the adapter is set, the tab that belongs to the current strategy
 * is selected.
 */
package com.velbetix.trade.widget.dialog

import android.view.Gravity
import android.view.View

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.model.ITypeModel
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.DialogFragmentViewBindingProperty
import com.velbetix.lib.widget.DialogFragmentBase
import com.velbetix.trade.R
import com.velbetix.trade.databinding.DialogStrategyHelpBinding

/**
 * 策略说明
 */
class StrategyHelpDialog(
    private val strategyList: List<ITypeModel>,
    private val currentStrategy: ITypeModel?
) : DialogFragmentBase() {

    private val binding: DialogStrategyHelpBinding by DialogFragmentViewBindingProperty(
        viewBindingFactory = {
            DialogStrategyHelpBinding.bind(it.requireView())
        }
    )

    override fun getLayoutId() = R.layout.dialog_strategy_help

    override fun getGravity() = Gravity.BOTTOM

    override fun getWindowAnimations() = R.style.bmf_BottomInAndOutStyle

    override fun onViewCreated(view: View?) {
        binding.ivClose.setOnClickListener { this.dismiss() }
        // The tabs are linked to the pager before the adapter exists, so they are filled in once
        // the adapter is assigned below.
        binding.tabMain.setupWithViewPager(binding.vpMain)
        val fragmentList = mutableListOf<RxBaseFragment>()
        val showQueryList = mutableListOf<ITypeModel>()
        strategyList.forEach {
            if (it.isShowQuery) {
                showQueryList.add(it)
            }
        }
        var tabIndex = 0
        showQueryList.forEachIndexed { index, item ->
            val fra = StrategyHelpFragment(item)
            fra.setTitleName(item.name)
            fragmentList.add(fra)
            // The match is by identity, so currentStrategy must be the same object as in
            // strategyList, and an equal copy leaves tab 0 selected. The index counts within the
            // filtered list, so for [A hidden, B, C] with current C it is 1.
            if (item === currentStrategy) {
                tabIndex = index
            }
        }
        binding.vpMain.adapter =
            CommFPageAdapter(childFragmentManager, fragmentList)
        // When no strategy passes the filter there are no tabs, getTabAt returns null and nothing
        // is selected.
        binding.tabMain.getTabAt(tabIndex)?.select()
    }
}
