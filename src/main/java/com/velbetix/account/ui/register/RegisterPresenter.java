/*
 * Sends registration verification requests by email or by phone, and fetches the current user's
 * info, reporting each outcome to the view. All three calls go through RxHttpV3.userPost with the
 * view passed along. Each one distinguishes a response whose isSucc() is false from a thrown
 * error, but both lead to the same failure callback.
 */
package com.velbetix.account.ui.register;

import android.content.Context;

import com.google.gson.JsonObject;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.mvp.presenter.BasePresenter;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter implements ReigsterConstract.Presenter {
    private ReigsterConstract.View view;
    public RegisterPresenter(ReigsterConstract.View view) {
        this.view = view;
    }


    /**
     * An unsuccessful result is first passed to ErrorUtils.filterError and then reported with
     * sendEmailFail(). A network error goes to ErrorUtils.onFailure with the flag set to true, and
     * also ends in sendEmailFail().
     */
    @Override
    public void sendEmail(Map<String,Object> map) {
        RxHttpV3.userPost("registerUserByEmailAsk", map, JsonObject.class, view)
                .subscribe(result -> {
                    if (result.isSucc()) {
                        view.sendEmailSuccess();
                    } else {
                        ErrorUtils.filterError(result);
                        view.sendEmailFail();
                    }
                }, throwable -> {
                    ErrorUtils.onFailure(throwable, true);
                    view.sendEmailFail();
                });
    }

    @Override
    public void sendSms(Map<String,Object> map) {
        // Same flow as sendEmail, but with the phone command, a String response type and the sms
        // callbacks.
        RxHttpV3.userPost("registerUserByPhoneAsk", map, String.class, view)
                .subscribe(result -> {
                    if (result.isSucc()) {
                        view.sendSmsSuccess();
                    } else {
                        ErrorUtils.filterError(result);
                        view.sendSmsFail();
                    }
                }, throwable -> {
                    ErrorUtils.onFailure(throwable, true);
                    view.sendSmsFail();
                });
    }

    @Override
    public void userInfo(Context context) {
        // The progress dialog is shown before the request and dismissed in doFinally, so it closes
        // after success or failure.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        // No parameters are sent.
        Map<String,Object> map = new HashMap<>();
        RxHttpV3.userPost("getUserInfo", map,UserInformationBean.ResultBean.class, view)
                .doFinally(progressDialog::dismiss)
                .subscribe(result -> {
                    if (result.isSucc()){
                        view.getUserInfoSuc(result.getResult());
                    }else {
                        // Unlike the send methods, an unsuccessful result is not passed to
                        // ErrorUtils.filterError before the failure callback.
                        view.getUserInfoFailed();
                    }

                }, throwable -> {
                    ErrorUtils.onFailure(throwable);
                    view.getUserInfoFailed();
                });
    }
}
