/*
 * Sends the withdraw-info request and the withdraw submission as POST calls to one service. Each
 * call follows the same path: build RequestParms from the given map, tie the request to the
 * caller's lifecycle, run it on the Rx scheduler and deliver the result on the main thread.
 * Success hands the raw JsonObject to the callback without reading its state, so callers must
 * check it themselves. Errors go through processException into the failure method.
 */
package com.velbetix.fund.withdraw;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WithdrawModel extends MVPBaseModel implements WithdrawContract.Model {
    @Override
    public void getWithdrawInfo(Map<String,Object> param, WithdrawContract.ViewCallBack viewCallBack) {
        RequestParms parms = new RequestParms();
        // The caller's map goes in directly, without being copied.
        parms.addCmd("tx/withdrawOutInfo",param);
        // compose(bindLifecycle()) ends the stream when the view's lifecycle ends. After that, no
        // callbacks run, so the transformer the callback returns must not be null.
        NetworkUtils.getRequestService("33020").postV3("/api/v1/tf/tx/withdrawOutInfo", parms.getParams()).compose(viewCallBack.bindLifecycle()).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // Passes on any parsed response, including one whose state reports a
                        // failure.
                        viewCallBack.getWithdrawInfoSuccess(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String msg = processException(e);
                        // Wraps the throwable as the cause and passes the text from
                        // processException alongside it.
                        viewCallBack.getWithdrawInfoFailed(new Exception(e),msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void withdraw(Map<String,Object> param, WithdrawContract.WithdrawCallBack viewCallBack) {
        RequestParms parms = new RequestParms();
        // Same pattern as getWithdrawInfo, with the tx/withdraw command and path.
        parms.addCmd("tx/withdraw",param);
        NetworkUtils.getRequestService("33020").postV3("/api/v1/tf/tx/withdraw", parms.getParams()).compose(viewCallBack.bindLifecycle()).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // As with the info call, a non-zero state still arrives here as success.
                        viewCallBack.withdrawSuc(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String msg = processException(e);
                        // Network or parse failures arrive here, wrapped and paired with the
                        // processed message.
                        viewCallBack.withdrawFaild(new Exception(e),msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}
