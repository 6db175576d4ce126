/*
 * Supplies the resetLoginPwdByEmail command name to the shared user model base, and its response
 * is kept as raw JSON.
 */
package com.velbetix.account.ui.restpwd.resetinput;

import com.google.gson.JsonElement;
import com.velbetix.lib.mvp.model.BaseUserModle;

public class ResetLoginByEmailModel extends BaseUserModle<JsonElement> {
    @Override
    public String getCmd() {
        return "resetLoginPwdByEmail";
    }
}
