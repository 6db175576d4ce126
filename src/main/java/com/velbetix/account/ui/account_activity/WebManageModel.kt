/*
 * Request model for the "getWebMange" command, returning the AuthWebManageBean device list that
 * the presenter loads.
 */
package com.velbetix.account.ui.account_activity

import com.velbetix.account.model.AuthWebManageBean
import com.velbetix.lib.mvp.model.BaseUserModle

class WebManageModel : BaseUserModle<AuthWebManageBean?>() {
    override fun getCmd(): String = "getWebMange"
}
