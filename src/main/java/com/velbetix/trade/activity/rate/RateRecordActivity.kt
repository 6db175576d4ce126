/*
 * Opens a funding-rate record screen holding a single tabbed page. start passes a USDT-or-coin
 * flag under "intent_type", and initData uses it to choose USDTBaseRateFragment or
 * CoinRateFragment, defaulting to the USDT one when the extra is missing. initViews then gives the
 * filled mFragments list to a CommPageAdapter and links the tab layout to the pager.
 */
package com.velbetix.trade.activity.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.FragmentBean
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.trade.R
import com.velbetix.trade.databinding.ActivityRateRecordBinding

class RateRecordActivity : RxBaseActivity() {
    private val binding : ActivityRateRecordBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityRateRecordBinding.bind(findRootView(activity))
    }
    /**
     * Page list shared by initData, which fills it, and initViews, which hands it to the pager
     * adapter.
     */
    private val mFragments: MutableList<IFragmentBean> = ArrayList()

    companion object{
        fun start(context: Context,isUsdt:Boolean){
            val intent = Intent(context, RateRecordActivity::class.java)
            intent.putExtra("intent_type",isUsdt)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rate_record
    }

    override fun initData() {
        if (intent.getBooleanExtra("intent_type", true)){
            mFragments.add(FragmentBean(getString(R.string.btr_fund_rate), USDTBaseRateFragment.newInstance()))
        }else{
            mFragments.add(FragmentBean(getString(R.string.btr_fund_rate), CoinRateFragment.newInstance()))
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.vpRecords.adapter = CommPageAdapter(supportFragmentManager, mFragments)
        // The tab layout is looked up by id instead of through the binding, and its tabs are built
        // from the adapter's pages.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(binding.vpRecords)
    }
}
