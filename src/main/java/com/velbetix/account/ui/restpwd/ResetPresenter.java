/*
 * Starts password-reset requests by email or by phone and reports each outcome to the view. Each
 * public method hands the caller's parameters to one command model, together with a callback that
 * ties the request to the view's lifecycle. That callback then maps success and failure to the
 * matching view method. The response body is never read, so the view only learns whether the
 * request worked.
 */
package com.velbetix.account.ui.restpwd;

import com.google.gson.JsonElement;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.mvp.presenter.BasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class ResetPresenter extends BasePresenter implements ResetConstract.IResetPresenter {
    /**
     * Set once in the constructor; every callback calls into it.
     */
    private final ResetConstract.ResetView view;

    public ResetPresenter(ResetConstract.ResetView view){
        this.view = view;
    }

    /**
     * One model instance per command, created with the presenter and reused for every call.
     */
    private ResetCodePhoneUserModel resetCodePhoneUserModel = new ResetCodePhoneUserModel();
    private ResetLoginByEmailAskModel resetLoginByEmailAskModel = new ResetLoginByEmailAskModel();
    public void resetLoginByEmailAsk(Map<String, Object> params) {
        this.resetLoginByEmailAskModel.getData(params, new PModeCallBack<JsonElement>(true) {
            @Override
            public <T> LifecycleTransformer<T> bindLifecycle() {
                // Ties the request to the lifecycle the view supplies.
                return view.bindLifecycle();
            }

            @Override
            public void dataSuc(JsonElement data) {
                view.resetEmailAskSuccess();
            }

            @Override
            public void dataFailed(BaseModelBean.Error error) {
                // The error detail is dropped; the view only learns that the email request failed.
                view.resetEmailAskError();
            }
        });
    }

    public void resetLoginByPhoneAsk(Map<String, Object> params) {
        // Same flow as the email request, sent with the phone reset command and reported through
        // the phone callbacks.
        this.resetCodePhoneUserModel.getData(params, new PModeCallBack<JsonElement>(true) {
            @Override
            public <T> LifecycleTransformer<T> bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void dataSuc(JsonElement data) {
                view.resetLoginByPhoneAskSuccess();
            }

            @Override
            public void dataFailed(BaseModelBean.Error error) {
                view.resetLoginByPhoneAskError();
            }
        });
    }
}
