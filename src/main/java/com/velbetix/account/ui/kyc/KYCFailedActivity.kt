package com.velbetix.account.ui.kyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.lib.base.RxBaseActivity

/**
 * Shows why the KYC review was denied and lets the user restart from step 1.
 */
class KYCFailedActivity : RxBaseActivity(), View.OnClickListener {

    private var denyReason: String? = null
    private var realFailedReason: TextView? = null

    override fun bindView() {
        super.bindView()
        realFailedReason = v(R.id.real_failed_reason) as TextView?
        v<View>(R.id.real_failed_again, this)
    }

    override fun getLayoutId(): Int = R.layout.activity_kyc_failed

    override fun initData() {
        denyReason = intent.getStringExtra(KEY_REASON)
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle!!.setText(R.string.bac_review_result)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // denyReason is null when the extra was absent, and the reason text then shows empty.
        realFailedReason!!.text = denyReason
    }

    override fun onClick(v: View) {
        if (R.id.real_failed_again == v.id) {
            KYCStep1Activity.start(mContext)

            // Finishing means Back from step 1 does not return to this result screen.
            finish()
        }
    }

    companion object {
        private const val KEY_REASON = "REASON"
        @JvmStatic
        fun start(context: Context, reason: String?) {
            val i = Intent(context, KYCFailedActivity::class.java)
            i.putExtra(KEY_REASON, reason)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }
}
