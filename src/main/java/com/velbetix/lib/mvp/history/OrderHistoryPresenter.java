/*
 * Connects the order history screen to OrderHistoryModel. Each presenter call forwards to the
 * model with a callback whose bindLifecycle returns the view's. On a reply, the callback parses
 * the JSON with Gson and uses isSuc to choose the view's success or failure method. Transport
 * errors from the model pass through to the view unchanged.
 */
package com.velbetix.lib.mvp.history;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.OrderHistoryListBean;
import com.velbetix.lib.model.PendCancleBean;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class OrderHistoryPresenter extends OldBasePresenter implements OrderHistoryContract.Presenter {
    private OrderHistoryContract.View view;
    private OrderHistoryContract.Model model;

    public OrderHistoryPresenter(OrderHistoryContract.View view) {
        this.view = view;
        // Each presenter creates its own model, and both calls go through it.
        this.model = new OrderHistoryModel();
    }


    @Override
    public void cancelTrade(Map<String, Object> map) {
        model.cancelTrade(map, new OrderHistoryContract.CancelCallBack() {

            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void cancelTradeSuc(JsonObject jsonObject) {
                // The bean is parsed before the status check but reaches the view only on success.
                // On a non-success reply the view gets an Exception with an empty message and the
                // text from getErrorMsg.
                PendCancleBean bean = new Gson().fromJson(jsonObject.toString(), PendCancleBean.class);
                if(isSuc(jsonObject)) {
                    view.cancelTradeSuc(bean);
                }else{
                    view.cancelTradeFaild(new Exception(""), getErrorMsg(jsonObject));
                }
            }

            @Override
            public void cancelTradeFaild(Exception ex, String errorDesc) {
                view.cancelTradeFaild(ex, errorDesc);
            }

        });
    }

    @Override
    public Disposable orderPend(final int pageNo, Map<String, Object> map) {
        return model.orderPend(map, new OrderHistoryContract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }



            @Override
            public void orderPendSuc(JsonObject jsonObject) {
                {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic list type, so Gson builds ItemsBean objects
                    // for the result rather than untyped maps.
                    BaseModelBeanV3<ArrayList<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean>> response=
                            gson.fromJson(
                                    jsonObject.toString(),
                                    new TypeToken<BaseModelBeanV3<ArrayList<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean>>>(){}.getType()
                            );

                    if(isSuc(jsonObject)){
                        view.orderPendSuc(pageNo,response.getResult());
                    }else{
                        // On a non-success reply, the exception message is the response state
                        // turned into text by joining it to an empty string.
                        view.orderPendFaild(new Exception(""+response.getState()), getErrorMsg(jsonObject));
                    }
                }

            }

            @Override
            public void orderPendFaild(Exception ex, String errorDesc) {
                view.orderPendFaild(ex,errorDesc);
            }
        });
    }
}
