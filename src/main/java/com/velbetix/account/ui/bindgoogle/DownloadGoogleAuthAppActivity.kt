/*
 * Helps a user who lacks the authenticator app. One button opens the app's store listing with an
 * ACTION_VIEW intent. The other opens BindGoogleActivity and finishes this screen, so going back
 * does not return here.
 */
package com.velbetix.account.ui.bindgoogle

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityDownloadGoogleAuthAppBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

class DownloadGoogleAuthAppActivity : RxBaseActivity() {
    /**
     * Binds lazily to the activity's root view, so it is first used in initViews, after the layout
     * from getLayoutId is set.
     */
    private val binding: ActivityDownloadGoogleAuthAppBinding by ActivityViewBindingProperty {
        ActivityDownloadGoogleAuthAppBinding.bind(findRootView(it))
    }

    override fun initData() {

    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download_google_auth_app
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The store page opens in whatever app handles the URL, and this screen stays open so the
        // user can come back and continue.
        binding.tvInstallGoogleAuthApp.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"))
            )
        }
        binding.tvInstalledGoogleAuthApp.setOnClickListener {
            BindGoogleActivity.start(mContext)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DownloadGoogleAuthAppActivity::class.java))
        }
    }
}
