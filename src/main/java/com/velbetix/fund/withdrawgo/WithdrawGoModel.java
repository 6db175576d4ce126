/*
 * Sends the two withdraw-flow requests through the app's request service. Each call runs on the
 * shared RxJava scheduler and delivers its result on the Android main thread. A response body is
 * handed to the caller's callback unchanged, and a failure reaches the failure callback wrapped in
 * a new Exception.
 */
package com.velbetix.fund.withdrawgo;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WithdrawGoModel extends MVPBaseModel implements WithdrawGoConstract.Model {

    @Override
    public void emailConfirmAsk(Map<String, Object> params, WithdrawGoConstract.AskViewCallBack viewCallBack) {
        RequestParms parms = new RequestParms();
        // The parameter map is registered under a named command, and the built request is sent to
        // the user endpoint.
        parms.addCmd("askForEmailConfirm", params);

        NetworkUtils.getRequestService("33018").user(parms.build())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        viewCallBack.askSuc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // No error text is supplied here, whereas withdraw derives its text from
                        // the throwable.
                        viewCallBack.askFaild(new Exception(e), "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void withdraw(Map<String, Object> params, WithdrawGoConstract.ViewCallBack viewCallBack) {
        RequestParms parms = new RequestParms();
        parms.addCmd("tx/withdraw", params);
        // Unlike emailConfirmAsk, this call posts the map returned by getParams to a fixed
        // withdraw path rather than sending the built request.
        NetworkUtils.getRequestService("33020").postV3("/api/v1/tf/tx/withdraw", parms.getParams())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        // The response arrives here even when its body reports a business error;
                        // the presenter decides success from the parsed state.
                        viewCallBack.withdrawSuc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // processException, inherited from MVPBaseModel, turns the throwable into
                        // the message text that is passed on to the view.
                        String error= processException(e);
                        viewCallBack.withdrawFaild(new Exception(e),error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
