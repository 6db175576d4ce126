/*
 * Model for the unbind request; it only names the command "askForBindTotpAsk", and a
 * QrCodeBean.Result comes back.
 */
package com.velbetix.account.ui.unbindgoogle

import com.velbetix.account.model.QrCodeBean
import com.velbetix.lib.mvp.model.BaseUserModle

class UnbindGoogleModel : BaseUserModle<QrCodeBean.Result>() {
    override fun getCmd(): String {
        return "askForBindTotpAsk"
    }
}
