/*
 * Shows the single progress dialog and remembers the latest caller's key; a different non-empty
 * key leaves the dialog open, while an empty key always closes it.
 */
package com.velbetix.lib.utils.rxutils

import android.content.Context

object Ext {
    private var key = ""

    fun loading(
        context: Context,
        msg: String = "",
        isShow: Boolean = true,
        key: String
    ) {
        if (!isShow)
            return
        this.key = key
        if (ProgressDialogManager.isShowing())
            return
        ProgressDialogManager.showProgress(context)
    }

    fun dismissLoading(key: String = "") {
        if (key.isNotEmpty() && this.key != key)
            return
        if (ProgressDialogManager.isShowing())
            ProgressDialogManager.dismissProgress()
    }
}
