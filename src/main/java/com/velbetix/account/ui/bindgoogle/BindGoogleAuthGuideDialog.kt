/*
 * A bottom sheet that asks whether the authenticator app is already installed and routes the user.
 * "Installed" opens BindGoogleActivity and "not installed" opens DownloadGoogleAuthAppActivity;
 * either way the sheet then dismisses itself. The layout is set in onPostCreate rather than
 * onCreate.
 */
package com.velbetix.account.ui.bindgoogle

import android.content.Context
import android.view.View
import com.velbetix.account.R
import com.velbetix.account.databinding.BacDialogBindGoogleAuthGuideBinding
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

class BindGoogleAuthGuideDialog(val mContext: Context) : BottomDialogBase(mContext),
    View.OnClickListener {
    /**
     * The binding is lazy over contentView, so it must first be used after setContentView in
     * onPostCreate, or it would bind the wrong view.
     */
    private val binding: BacDialogBindGoogleAuthGuideBinding by lazy {
        BacDialogBindGoogleAuthGuideBinding.bind(this.contentView)
    }

    override fun onCreate() {
    }

    override fun onPostCreate() {
        setContentView(R.layout.bac_dialog_bind_google_auth_guide)
        binding.tvInstalledGoogleAuthApp.setOnClickListener(this)
        binding.tvNotInstallGoogleAuthApp.setOnClickListener(this)

        // Lets the sheet close by sliding its root or by tapping ivDismiss.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_installed_google_auth_app -> {
                BindGoogleActivity.start(mContext)
                dismiss()
            }
            R.id.tv_not_install_google_auth_app -> {
                DownloadGoogleAuthAppActivity.start(mContext)
                dismiss()
            }
        }
    }
}
