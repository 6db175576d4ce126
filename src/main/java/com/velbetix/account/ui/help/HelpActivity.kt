/*
 * Shows a help screen with three actions: one row opens JoinSocialActivity, the back icon closes
 * the screen, and the customer-service row starts online service tagged with the help page for
 * tracking. The view binding is created on first access from the activity's root view, and
 * initViews uses it to attach the click handlers.
 */
package com.velbetix.account.ui.help

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityHelpBinding
import com.velbetix.account.ui.accountdrawer.OnlineService
import com.velbetix.account.ui.joinsocial.JoinSocialActivity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

class HelpActivity : RxBaseActivity() {

    /**
     * This is a delegate that binds ActivityHelpBinding to the activity's root view the first time
     * it is read.
     */
    private val binding: ActivityHelpBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityHelpBinding.bind(findRootView(activity))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    /**
     * There is no data to load; the screen reacts only to clicks.
     */
    override fun initData() {

    }


    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_e_primary)
    }


    override fun initViews(savedInstanceState: Bundle?) {

        binding.llNetOfficial.setOnClickListener {
            startActivity(Intent(mContext, JoinSocialActivity::class.java))
        }

        binding.ivNavBack.setOnClickListener {
            finish()
        }

        binding.llCustomerService.setOnClickListener {
            //帮助页 客服管理 点击联网客服
            OnlineService.startOnlineService(this, ShenCeUtils.TrackPage.HELP_PAGE)
        }
    }




}
