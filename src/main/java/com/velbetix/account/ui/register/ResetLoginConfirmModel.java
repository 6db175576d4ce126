/*
 * Model for the resetUserLoginConfirm command, whose result is kept as raw JsonElement.
 */
package com.velbetix.account.ui.register;

import com.google.gson.JsonElement;
import com.velbetix.lib.mvp.model.BaseUserModle;

public class ResetLoginConfirmModel extends BaseUserModle<JsonElement> {

    @Override
    public String getCmd() {
        return "resetUserLoginConfirm";
    }
}
