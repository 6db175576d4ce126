/*
 * Supplies the askForResetByPhone command name to the shared user model base, with the response
 * kept as raw JSON.
 */
package com.velbetix.account.ui.restpwd;

import com.google.gson.JsonElement;
import com.velbetix.lib.mvp.model.BaseUserModle;

public class ResetCodePhoneUserModel extends BaseUserModle<JsonElement> {
    @Override
    public String getCmd() {
        return "askForResetByPhone";
    }
}
