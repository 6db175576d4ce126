/*
 * Bottom dialog asking the user to enable notifications: onPostCreate sets the layout, wires the
 * confirm button and enables slide-dismiss; confirming calls NotificationUtils.openNotification
 * and closes the dialog.
 */
package com.velbetix.account.widget.dialog

import android.content.Context
import android.view.View
import com.velbetix.account.R
import com.velbetix.account.databinding.DialogOpenNotificationBinding
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.NotificationUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

class OpenNotificationDialog(val mContext: Context) : BottomDialogBase(mContext), View.OnClickListener {
    /**
     * Bound lazily from contentView, so it must first be read after setContentView in
     * onPostCreate.
     */
    private val binding: DialogOpenNotificationBinding by lazy {
        DialogOpenNotificationBinding.bind(contentView)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_confirm) {
            // The cast throws ClassCastException unless the dialog was built with an
            // RxBaseActivity context.
            NotificationUtils.openNotification(mContext as RxBaseActivity)
            dismiss()
        }
    }

    override fun onPostCreate() {
        setContentView(R.layout.dialog_open_notification)
        binding.tvConfirm.setOnClickListener(this)
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }
}
