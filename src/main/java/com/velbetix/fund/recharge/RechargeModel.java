/*
 * Performs the recharge-address request over the network and reports the outcome through the
 * supplied ViewCallBack. The request runs on the shared RxJava scheduler, and results are
 * delivered on the main thread.
 */
package com.velbetix.fund.recharge;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RechargeModel extends MVPBaseModel implements RechargeConstract.Model {

    @Override
    public void getRechargeAddress(Map<String, Object> map, RechargeConstract.ViewCallBack viewCallBack) {

        RequestParms parms = new RequestParms();
        // The caller's map is wrapped under the tx/getAddr command, and the resulting params form
        // the POST body.
        parms.addCmd("tx/getAddr",map);
        // bindLifecycle comes from the callback, so the subscription is tied to the view's
        // lifecycle.
        NetworkUtils.getRequestService("33020")
                .postV3("/api/v1/tf/tx/getAddr",parms.getParams())
                .compose(viewCallBack.bindLifecycle())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>(){
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject jsonObject) {
               // If the success handler throws, the exception goes through onError, so the caller
               // gets a failure callback instead of a crash.
               try{
                   viewCallBack.getRechargeAddressSucceed(jsonObject);
               }catch (Exception e){
                   onError(e);
               }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // processException derives the message; the throwable is wrapped to fit the
                // callback's Exception parameter.
                String errorMsg = processException(e);
                viewCallBack.getRechargeFailed(new Exception(e),errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
