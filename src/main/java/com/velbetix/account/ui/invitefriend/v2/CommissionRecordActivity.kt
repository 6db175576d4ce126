/*
 * Shows commission, invitation and cash-back records as swipeable tabbed pages. initData fills the
 * page list, and initViews then gives that list to a pager adapter and links the tab strip to the
 * pager. initViews therefore relies on initData having filled mlistFragments first, or the pager
 * gets no pages.
 */
package com.velbetix.account.ui.invitefriend.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity

import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityCommissionRecordBinding
import com.velbetix.account.ui.invitefriend.model.CashBackRecordModel
import com.velbetix.account.ui.invitefriend.model.CommissionRecordModel
import com.velbetix.account.ui.invitefriend.model.InvitationRecordModel
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

class CommissionRecordActivity : RxBaseActivity() {
    /**
     * Binds to the activity's root view, so the layout from getLayoutId must already be set before
     * first access.
     */
    private val binding: ActivityCommissionRecordBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCommissionRecordBinding.bind(findRootView(activity))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CommissionRecordActivity::class.java)
            )
        }
    }

    /**
     * The order of the adds in initData sets the tab order.
     */
    val mlistFragments = mutableListOf<IFragmentBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_commission_record
    }

    override fun initData() {
        mlistFragments.add(CommissionRecordModel(mContext))
        mlistFragments.add(InvitationRecordModel(mContext))
        mlistFragments.add(CashBackRecordModel(mContext))
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        // The non-null assertion throws if the base class has not created the nav title view.
        mTvNavTitle!!.setText(R.string.bac_commission_record)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.inviteRecordViewPager.adapter = CommPageAdapter(supportFragmentManager, mlistFragments)
        // Tab labels come from the pager adapter once it is linked.
        binding.includeTab.setupWithViewPager(binding.inviteRecordViewPager)
    }
}
