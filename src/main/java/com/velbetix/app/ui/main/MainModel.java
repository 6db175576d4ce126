/*
 * Fetches the activity links for the main screen. It builds a request with the command
 * usefulLink/get and sends it through the v1Public endpoint of request service "33029". The work
 * runs on the shared RxJava executor, and the result is delivered on the Android main thread to
 * the caller's callback.
 */
package com.velbetix.app.ui.main;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.utils.device.DeviceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MainModel extends MVPBaseModel implements MainContract.Model {


    /**
     * 活动
     */
    @Override
    public void activeRequst(Map<String, Object> parms, MainContract.activeViewCallBack viewCallBack){
        RequestParms params = new RequestParms();
        // The caller's map is emptied and refilled, so anything the caller put in is discarded and
        // the caller's map is changed. The map must be mutable, because clear throws
        // UnsupportedOperationException on an immutable one.
        parms.clear();
        parms.put("device_id",DeviceUtils.getDeviceId());
        parms.put("is_new", "1");
        // All values are sent as strings, including the numeric-looking is_new and type.
        parms.put("type","8");
        params.addCmd("usefulLink/get", parms);

        NetworkUtils.getRequestService("33029").v1Public(params.build())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Every emitted response is routed to the success callback, even one whose
                        // body reports a failure. The caller has to inspect the JSON status
                        // itself.
                        viewCallBack.activeRequstSuc(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // processException turns the throwable into a message string. The
                        // throwable is wrapped because the callback accepts only an Exception.
                        String err = processException(e);
                        viewCallBack.activeRequstFaild(new Exception(e), err);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
