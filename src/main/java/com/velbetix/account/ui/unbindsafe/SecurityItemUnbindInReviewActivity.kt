/*
 * Shows a static screen telling the user that an unbind request is under review. It takes no input
 * and loads no data, which is why initData is empty. The back icon and the tvBackIndex button both
 * go through onClick, and each one just finishes the activity.
 */
package com.velbetix.account.ui.unbindsafe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.AccountActivitySecurityItemUnbindInreviewBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

class SecurityItemUnbindInReviewActivity : RxBaseActivity(), View.OnClickListener {
    private val binding: AccountActivitySecurityItemUnbindInreviewBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        AccountActivitySecurityItemUnbindInreviewBinding.bind(findRootView(activity))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are sent, because this screen needs nothing from the caller.
            val intent = Intent(context, SecurityItemUnbindInReviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() =
        R.layout.account_activity_security_item_unbind_inreview

    override fun initData() {
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        // The back icon is found by id outside the binding and shares onClick with the button.
        v<View>(R.id.iv_nav_back).setOnClickListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvBackIndex.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both ids close the screen in the same way. Any other id, or a null view, is ignored.
            R.id.tv_back_index, R.id.iv_nav_back -> finish()
        }
    }
}
