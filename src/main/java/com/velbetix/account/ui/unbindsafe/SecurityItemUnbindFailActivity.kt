/*
 * Shows why a security item unbind request failed and lets the user reapply. start passes the
 * reason as an Intent extra, initData reads it into reason, and initViews writes it to tvReason,
 * so initData must run before initViews for the reason to appear. Reapplying runs
 * SecurityItemPresenter.checkAccount behind a progress dialog. On a successful result it opens the
 * first unbind step and closes this screen.
 */
package com.velbetix.account.ui.unbindsafe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.AccountActivitySecurityItemUnbindFailBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

class SecurityItemUnbindFailActivity : RxBaseActivity(), View.OnClickListener {
    /**
     * Empty until initData runs, and stays empty when the extra is missing.
     */
    private var reason = ""
    private val binding: AccountActivitySecurityItemUnbindFailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        AccountActivitySecurityItemUnbindFailBinding.bind(findRootView(activity))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, reason: String) {
            val intent = Intent(context, SecurityItemUnbindFailActivity::class.java)
                .putExtra("reason", reason)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.account_activity_security_item_unbind_fail

    override fun initData() {
        reason = intent.getStringExtra("reason") ?: ""
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        // The back icon is found by id rather than through the binding, and its click goes to the
        // same onClick.
        v<View>(R.id.iv_nav_back).setOnClickListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvReapply.setOnClickListener(this)
        setData()
    }

    private fun setData() {
        binding.tvReason.text = reason
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reapply -> {
                // The dialog is dismissed in doFinally, so it closes on success, on results
                // dropped by the filter, and on errors alike.
                showpProgressDialog()
                SecurityItemPresenter.checkAccount()
                    .doFinally { dismisspProgressDialog() }
                    .filter { t -> ErrorUtils.filterError(t) }
                    .subscribe({
                        // Only a successful response navigates. Otherwise this screen stays open.
                        if (it.isSucc) {
                            // it.result is handed to step 1, and this screen finishes so back does
                            // not return to it.
                            SecurityItemUnbindStep1Activity.start(mContext, it.result)
                            finish()
                        }
                    }, { ErrorUtils.onFailure(it) })
            }
            R.id.iv_nav_back -> {
                finish()
            }
        }
    }
}
