/*
 * Supplies the askForResetLoginByEmail command name to the shared user model base, with the
 * response kept as raw JSON.
 */
package com.velbetix.account.ui.restpwd;

import com.google.gson.JsonElement;
import com.velbetix.lib.mvp.model.BaseUserModle;

public class ResetLoginByEmailAskModel extends BaseUserModle<JsonElement> {
    @Override
    public String getCmd() {
        return "askForResetLoginByEmail";
    }
}
