/*
 * Builds Rx streams for the security-item unbind flow, each sending one named user request through
 * RxHttpV3 and emitting its parsed response. A request starts when the caller subscribes. The
 * apply-list and verify-address streams drop responses that ErrorUtils.filterError rejects. The
 * account-check and remove streams pass every response on.
 */
package com.velbetix.account.ui.unbindsafe;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.account.model.SecurityItemCheckAccountBean;
import com.velbetix.account.model.SecurityItemExamineStatusBean;
import com.velbetix.account.model.SecurityItemRemoveVerifyBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.CommPageBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SecurityItemPresenter {
    public static Observable<BaseModelBeanV3<CommPageBean<SecurityItemExamineStatusBean>>> applyList() {
        // The JSON is parsed by hand with a TypeToken because the nested generic page type cannot
        // be written as a class literal, which the userPost calls here take.
        return RxHttpV3.userGetV3("getApplyList", new HashMap<>(1)).map((JsonObject s) -> {
                    return (BaseModelBeanV3<CommPageBean<SecurityItemExamineStatusBean>>) new Gson().fromJson(s, new TypeToken<BaseModelBeanV3<CommPageBean<SecurityItemExamineStatusBean>>>() {
            }.getType());
        }).filter(ErrorUtils::filterError).map(models -> models);
    }

    public static Observable<BaseModelBeanV3<SecurityItemCheckAccountBean>> checkAccount() {
        return RxHttpV3.userPost("checkUserAccount", new HashMap<>(1), SecurityItemCheckAccountBean.class, null);
    }

    public static Observable<BaseModelBeanV3<String>> postVerifyAddress(String applyId, String key, String verifyAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("key", key);
        map.put("verifyAddress", verifyAddress);
        // The three arguments go into the request map under the keys applyId, key and
        // verifyAddress, and a null argument is stored as a null value.
        return RxHttpV3.userPost("postUserVerifyAddress", map, String.class, null).filter(ErrorUtils::filterError);
    }

    public static Observable<BaseModelBeanV3<SecurityItemRemoveVerifyBean>> removeVerifyByCustomer(Map<String, Object> params) {
        // The caller builds the whole request map, and every response is emitted, including ones
        // the other streams would filter out.
        return RxHttpV3.userPost("removeUserVerifyByCustomer", params, SecurityItemRemoveVerifyBean.class, null);
    }
}
