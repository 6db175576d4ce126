/*
 * Turns the account's sensitive-info visibility ("eye") off or on through the "updateVisible" user
 * request. Each method checks login and the current eye state first. If the user is not logged in,
 * or the state already matches, it returns an Observable that never emits, so the caller's
 * subscriber just waits. Turning the eye on also needs a verification code from a dialog; the code
 * is sent with the request.
 */
package com.velbetix.account.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("CheckResult")
public class SensitiveInfoManager {


    /**
     * Hiding needs no verification: a single request with is_open 0 is returned for the caller to
     * subscribe to.
     */
    public static Observable<BaseModelBeanV3<JsonElement>> setEyeClose(Context context) {
        AccountProxy proxy = new AccountProxy();
        if (!proxy.isLogin()) {
            LoginActivity.start(context);
            return Observable.never();
        }
        if (!proxy.isEyeOpen()) {
            return Observable.never();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("is_open", 0);
            // Responses that filterError rejects are dropped rather than emitted. Stream errors
            // are also reported through onFailure before they reach the subscriber.
            return RxHttpV3.userPost("updateVisible", params, JsonElement.class, null)
                    .filter(ErrorUtils::filterError)
                    .doOnError(ErrorUtils::onFailure);
        }
    }


    public static Observable<BaseModelBeanV3<JsonElement>> setEyeOpen(Context context) {
        AccountProxy proxy = new AccountProxy();
        if (!proxy.isLogin()) {
            LoginActivity.start(context);
            return Observable.never();
        }
        if (proxy.isEyeOpen()) {
            return Observable.never();
        }
        // Inside create, the dialog is built only when someone subscribes, and context must be an
        // Activity for the cast. The emitter is never completed, only given a value or an error.
        return Observable.<BaseModelBeanV3<JsonElement>>create(emitter -> {
            CommonVerifyDialog dialog = new CommonVerifyDialog((Activity) context);
            dialog.setVerifySuccessListener((code) -> {
                Map<String, Object> params = new HashMap<>();
                params.put("is_open", 1);
                // The dialog's current type picks the parameter name for the code: 0 for phone, 1
                // for TOTP, 2 for email.
                if (dialog.getCurrentType() == 0) {
                    params.put("phone_code", code);
                }
                if (dialog.getCurrentType() == 1) {
                    params.put("totp_code", code);
                }
                if (dialog.getCurrentType() == 2) {
                    params.put("email_code", code);
                }
                RxHttpV3.userPost("updateVisible", params, JsonElement.class, null)
                        .filter(ErrorUtils::filterError)
                        .doOnError(ErrorUtils::onFailure)
                        .subscribe(emitter::onNext, emitter::onError);
                // The dialog is dismissed right after the request starts, without waiting for its
                // result.
                dialog.dismiss();
                return null;
            });

            boolean isBindPhone = proxy.isBindPhone();
            boolean isBindTotp = proxy.isBindTotp();
            boolean isBindEmail = proxy.isBindEmail();

            LoginParams loginParams = new LoginParams();
            loginParams.type = 7;
            loginParams.country = proxy.getCountryCode();
            loginParams.phone = proxy.getPhoneDisplay();
            loginParams.email = proxy.getEmailDisplay();

            // The bound-method flags tell the dialog which verification types it can offer.
            dialog.show(CommonVerifyDialog.FROM_SENSITIVE, isBindPhone, isBindTotp, isBindEmail, loginParams);
        });
    }
}
