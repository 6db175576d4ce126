/*
 * Builds parameter maps for voice verification-code requests and sends them through the shared
 * RxHttp helpers. Each method returns an Observable that drops any response ErrorUtils.filterError
 * rejects. The bind and login requests post to the same askForPhoneConfirmVoice endpoint through
 * RxHttpV3. Registration posts to a v1 user endpoint through RxHttp and parses the raw reply into
 * EmptyBean before filtering.
 */
package com.velbetix.lib.account;

import com.google.gson.JsonElement;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.EmptyBean;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttp;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AccountPresenter {

    /**
     * Only static methods are offered, so instances are never created.
     */
    private AccountPresenter(){

    }

    //手机号绑定验证码语音请求
    public static Observable<BaseModelBeanV3<JsonElement>> bindPhoneVoiceAsk(String code, String phone, Map<String, String> moreParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("country", code);
        params.put("phone", phone);

        // moreParams is merged after country and phone, so an extra entry with either key replaces
        // the value set above.
        if (moreParams != null) {
            params.putAll(moreParams);
        }

        return RxHttpV3.userPost("askForPhoneConfirmVoice", params, JsonElement.class, null)
                .filter(ErrorUtils::filterError);
    }

    //登录-验证码语音请求
    public static Observable<JsonElement> loginPhoneVoiceAsk(Map<String, String> moreParams) {
        // A null map becomes an empty map, which is then copied into a HashMap with Object values,
        // the same map type the bind request passes.
        Map<String, String> params = moreParams == null ? Collections.emptyMap() : moreParams;
        return RxHttpV3.userPost("askForPhoneConfirmVoice", new HashMap<String, Object> (params), JsonElement.class, null)
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    //注册-验证码语音请求
    public static Observable<EmptyBean> registerPhoneVoiceAsk(LoginParams loginParams, Map<String, String> moreParams) {
        Map<String, String> params = new HashMap<>();
        params.put("country", loginParams.country);
        params.put("phone", loginParams.phone);
        params.put("pwd", loginParams.password);

        // Extra keys go in after country, phone and pwd, so they override those values;
        // loginParams is dereferenced and must not be null.
        if (moreParams != null && !moreParams.isEmpty()) {
            params.putAll(moreParams);
        }
        // The reply is parsed before filtering, so filterError checks the EmptyBean rather than
        // the raw response.
        return RxHttp.v1User("user/addUserByPhoneVoiceAsk1", params)
                .map(o -> GsonUtils.getGson().fromJson(o, EmptyBean.class))
                .filter(ErrorUtils::filterError);
    }
}
