/*
 * Shows the red-packet history as two tabs, received and sent, each a RedRecordFragment inside a
 * ViewPager. initData fills mFragments with title and fragment pairs. initViews then wraps that
 * list in a CommPageAdapter and links the tab bar to the pager.
 */
package com.velbetix.account.ui.sendred

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityRedRecordBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.FragmentBean
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

/**
 *<pre>
 *Describe: 发送历史 & 收取历史
 *
 *</pre>
 */

class RedRecordActivity : RxBaseActivity() {

    private val binding: ActivityRedRecordBinding by ActivityViewBindingProperty<ComponentActivity, ActivityRedRecordBinding> { activity ->
        ActivityRedRecordBinding.bind(findRootView(activity))
    }
    
    /**
     * Page list handed to CommPageAdapter; the order of its entries sets the tab order, with
     * received first.
     */
    val mFragments: MutableList<IFragmentBean> = ArrayList()

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, RedRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_record
    }

    override fun initData() {
        // newInstance(false) backs the received tab and newInstance(true) backs the sent tab,
        // matching their titles.
        mFragments.add(
            FragmentBean(
                getString(R.string.bac_i_received_red_packet),
                RedRecordFragment.newInstance(false))
        )
        mFragments.add(
            FragmentBean(
                getString(R.string.bac_i_send_red_packet),
                RedRecordFragment.newInstance(true))
        )
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.red_packet)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The tab bar is linked before the adapter is set; TabLayout follows the pager's adapter
        // change, so the tabs appear together with the pages.
        binding.tabLayout.setupWithViewPager(binding.vpRedRecord)
        val mAdapter =  CommPageAdapter(supportFragmentManager, mFragments)
        binding.vpRedRecord.adapter = mAdapter
    }
}
