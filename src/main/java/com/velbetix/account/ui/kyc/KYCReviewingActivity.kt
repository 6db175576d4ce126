package com.velbetix.account.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.lib.base.RxBaseActivity

/**
 * Screen shown while a KYC submission is under review. Only the title and the back button are
 * wired.
 */
class KYCReviewingActivity : RxBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_kyc_reviewing
    }

    override fun initData() {
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        (v(R.id.head_title_tv) as TextView).text = resources.getString(R.string.bac_review_result)
        findViewById<View>(R.id.rl_back).setOnClickListener { finish() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No NEW_TASK flag is added here, so the caller must pass an Activity context.
            val i = Intent(context, KYCReviewingActivity::class.java)
            context.startActivity(i)
        }
    }
}
