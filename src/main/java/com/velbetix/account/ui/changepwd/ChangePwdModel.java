/*
 * Posts the password map to the updatePwdByUserId user endpoint and passes the reply to the
 * callback. Transport errors are logged, turned into a message by the base model's
 * processException, and reported as a failure wrapped in a new Exception.
 */
package com.velbetix.account.ui.changepwd;

import com.google.gson.JsonElement;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.Map;

public class ChangePwdModel extends MVPBaseModel implements ChangePwdConstract.Model {
    @Override
    public void changePwd(Map<String, Object> map, ChangePwdConstract.ViewCallBack iCallBack) {
        RxHttpV3.userPost("updatePwdByUserId", map, JsonElement.class, iCallBack)
                .subscribe(result -> {
                    // A reply that arrives here can still be a server-side rejection; the callback
                    // makes that decision.
                    iCallBack.changePwdSuc(result);
                }, throwable -> {
                    throwable.printStackTrace();
                    String errMsg = processException(throwable);
                    iCallBack.changePwdFaild(new Exception(throwable), errMsg);

                });
    }

}
