/*
 * Deprecated helpers for raw JSON responses whose "state" field signals success. isSuc treats
 * state 0 as success and, for states 2013 and 2003, exits the account unless the login page is
 * showing. getErrorMsg maps state and msg to display text through NetErrorManager, and for state
 * 25523 exits the account and starts login.
 */
package com.velbetix.lib.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseResultBeanV3;

/**
 *
 * 旧的不规范的presenter
 */
@Deprecated
public abstract class OldBasePresenter  {

    // 请求返回的信息判断工具方法
    public static boolean isSuc(JsonObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        // Reads state as an int, so {"state":0} returns true while {"state":2013} goes through the
        // logout check and then returns false.
        int state = jsonObject.get("state").getAsInt();
        if (state == 0) {
            return true;
        }

        if (state != 0) {
            String stateNo = "" + state;
            if (TextUtils.equals(stateNo, "2013") || TextUtils.equals(stateNo, "2003")) {
                //不在登录页时退出账号
                if (!Router.getAccountService().isLoginPage(null)) {
                    AccountManager.getInstance().exit();
                }

            }
        }
        return false;
    }

    public String getErrorMsg(JsonObject jsonObject) {
        if (jsonObject == null) {
            return "";
        }
        String convertText = "";
        try {
            BaseResultBeanV3 result = new Gson().fromJson(jsonObject, BaseResultBeanV3.class);
            convertText = NetErrorManager.INSTANCE.getErrMsg(String.valueOf(result.getState()), result.getMsg(), result);
            if (TextUtils.equals("25523", result.getState() + "")) {
                AccountManager.getInstance().exit();
                Router.getAccountService().startLogin(BaseApplication.instance);
            }
            return convertText;
        } catch (Exception ignore) {
        }
        return convertText;
    }
}
