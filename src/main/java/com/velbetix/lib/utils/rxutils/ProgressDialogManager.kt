/*
 * Holds at most one ProgressDialog; dismissProgress closes it and clears the reference so
 * isShowing reports false afterwards.
 */
package com.velbetix.lib.utils.rxutils

import android.content.Context
import com.velbetix.lib.dialog.ProgressDialog

object ProgressDialogManager {

    private var progressDialog: ProgressDialog? = null

    fun isShowing(): Boolean = progressDialog?.run {
        this.isShowing
    } ?: false

    fun showProgress(context: Context) {
        progressDialog = ProgressDialog(context).apply {
            show()
        }
    }

    fun dismissProgress() {
        progressDialog?.run {
            dismiss()
            progressDialog = null
        }
    }

}
