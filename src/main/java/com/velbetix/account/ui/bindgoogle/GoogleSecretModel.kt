/*
 * Supplies the "askForBindTotpAsk" command, which BaseUserModle uses to fetch the QR uri and
 * secret.
 */
package com.velbetix.account.ui.bindgoogle

import com.velbetix.account.model.QrCodeBean
import com.velbetix.lib.mvp.model.BaseUserModle

class GoogleSecretModel : BaseUserModle<QrCodeBean.Result>() {
    override fun getCmd(): String {
        return "askForBindTotpAsk"
    }
}
