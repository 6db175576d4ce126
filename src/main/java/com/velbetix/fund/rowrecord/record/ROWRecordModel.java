/*
 * Fetches the deposit list and the withdraw list as two POST calls that use the same parameters.
 * It combines both responses into one ROWRecordBean and reports to the callback on the Android
 * main thread. The callback gets faild if either call errors or if either response has a non-zero
 * state. Otherwise it gets suc with both lists.
 */
package com.velbetix.fund.rowrecord.record;

import com.google.gson.JsonObject;
import com.velbetix.fund.bean.ROWRecordBean;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ROWRecordModel extends MVPBaseModel implements ROWRecordContract.Model {
    @Override
    public void transfer(Map<String, Object> param, ROWRecordContract.ViewCallBack viewCallBack) {
        RequestParms depositParms = new RequestParms();
        // Each request gets its own copy of param, so the two RequestParms never share or change
        // one map.
        depositParms.addCmd("tx/depositList",new HashMap<>(param));
        RequestParms withdrawParms = new RequestParms();
        withdrawParms.addCmd("tx/withdrawList",new HashMap<>(param));
        // zip emits only after both calls have answered. If either call fails, onError runs once
        // instead, and no partial bean is produced.
        Observable.zip(NetworkUtils.getRequestService("33020").postV3("/api/v1/tf/tx/depositList", depositParms.getParams()).subscribeOn(ExecutorUtils.getRxJavaScheduler()), NetworkUtils.getRequestService("33020").postV3("/api/v1/tf/tx/withdrawList", parms2OrDefault(withdrawParms)),
                (depositResponse, withdrawResponse) -> {
                    ROWRecordBean record = new ROWRecordBean();
                    record.setRowIn(depositResponse);
                    record.setRowOut(withdrawResponse);
                    return record;
                }
        )
                .subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ROWRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ROWRecordBean bean) {
                       JsonObject result= bean.getRowIn();
                        JsonObject withdrawResult= bean.getRowOut();
                        // a non-zero state marks a failed request; the deposit error wins over the withdraw error
                        if(result.get("state").getAsInt()==0){
                            if(withdrawResult.get("state").getAsInt()!=0){
                                result=withdrawResult;
                            }else{
                                // Both states are 0, so null marks success.
                                result=null;
                            }
                        }
                       if(result!=null){
                           String msg = result.get("msg").getAsString();
                           // There is no thrown cause here, so a bare Exception stands in for it
                           // and only msg carries the server's reason.
                           viewCallBack.faild(new Exception(),msg);
                           return;
                       }
                        viewCallBack.suc(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The user-facing text comes from the base model's processException. The
                        // original throwable is wrapped as the cause.
                        String msg = processException(e);
                        viewCallBack.faild(new Exception(e),msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the built parameter map unchanged.
     */
    private static Map<String, Object> parms2OrDefault(RequestParms parms) {
        return parms.getParams();
    }
}
