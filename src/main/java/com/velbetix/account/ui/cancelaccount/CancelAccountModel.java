/*
 * Supplies the destroyUser command name to the shared user-model base class.
 */
package com.velbetix.account.ui.cancelaccount;

import com.velbetix.lib.mvp.model.BaseUserModle;

public class CancelAccountModel extends BaseUserModle<String> {
    @Override
    public String getCmd() {
        return "destroyUser";
    }
}
