/*
 * Sends the two order history network calls and hands their raw JSON or their errors back on the
 * main thread. cancelTrade wraps its map as an order/cancel command, while orderPend sends the
 * caller's map as it is. Both calls bind the request to the callback's lifecycle and run it on the
 * RxJava scheduler.
 */
package com.velbetix.lib.mvp.history;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderHistoryModel extends MVPBaseModel implements OrderHistoryContract.Model {
    @Override
    public void cancelTrade(Map<String, Object> map, final OrderHistoryContract.CancelCallBack viewCallBack) {

        RequestParms request = new RequestParms();
        // The caller's map becomes the parameters of the order/cancel command, and
        // RequestParms.build() produces the request body.
        request.addCmd("order/cancel", map);

        NetworkUtils.getRequestService("33366")
                .orderpendingV2(request.build())
                .compose(viewCallBack.bindLifecycle())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())                                //请求网络的操作在后台线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                      //请求的结果会自动回调在主线程中处理
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and wrapped in a new Exception with the original as
                        // its cause, then paired with the text from processException.
                        e.printStackTrace();
                        String errorDesc = processException(e);
                        viewCallBack.cancelTradeFaild(new Exception(e), errorDesc);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        viewCallBack.cancelTradeSuc(jsonObject);
                    }
                });
    }

    @Override
    public Disposable orderPend(Map<String, Object> map, final OrderHistoryContract.ViewCallBack back) {
        // Unlike cancelTrade, the map goes straight to orderHistoryList with no command wrapper,
        // and the Disposable is returned so the caller can cancel the call.
        return NetworkUtils.getRequestService("33016")
                .orderHistoryList(map)
                .compose(back.bindLifecycle())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())                                //请求网络的操作在后台线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                      //请求的结果会自动回调在主线程中处理
                .subscribe(jsonObject -> back.orderPendSuc(jsonObject), throwable -> {
                    throwable.printStackTrace();
                    String errorDesc = processException(throwable);
                    back.orderPendFaild(new Exception(throwable), errorDesc);
                });
    }


}
