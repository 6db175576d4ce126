/*
 * Static FAQ screen: it only sets a layout and a toolbar title, with no data loading or view
 * setup, and start launches it from another RxBaseActivity.
 */
package com.velbetix.account.ui.invitefriend.v2

import android.content.Intent
import android.os.Bundle

import com.velbetix.account.R
import com.velbetix.lib.base.RxBaseActivity

class InviteFriendFaqActivity : RxBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.bac_activity_invite_friend_faq
    }

    override fun initData() {
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        // Throws if the base class has no nav title view.
        mTvNavTitle!!.setText(R.string.bac_activity_explain)
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    companion object {
        @JvmStatic
        fun start(activity: RxBaseActivity) {
            activity.startActivity(
                Intent(activity, InviteFriendFaqActivity::class.java)
            )
        }
    }
}
