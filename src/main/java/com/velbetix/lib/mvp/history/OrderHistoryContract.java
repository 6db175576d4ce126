/*
 * Declares the parts of the order history screen and how they pass data along. The presenter calls
 * the model with a callback, and the model returns raw JSON through ViewCallBack or
 * CancelCallBack. The presenter then turns that JSON into beans for the View. Both callbacks
 * extend IBaseViewCallBack, so the model can bind each request to the screen's lifecycle.
 */
package com.velbetix.lib.mvp.history;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.OrderHistoryListBean;
import com.velbetix.lib.model.PendCancleBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface OrderHistoryContract {

    interface View extends IBaseView {
        /**
         * pageNo comes back unchanged from the presenter call, so the view can tell which page the
         * items belong to.
         */
        void orderPendSuc(int pageNo, ArrayList<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean> pendingBeans);

        void orderPendFaild(Exception ex, String errorDesc);
        void cancelTradeSuc(PendCancleBean bean);
        void cancelTradeFaild(Exception ex, String errorDesc);

    }

    interface Model extends IBaseModel {
        Disposable orderPend(Map<String, Object> map, ViewCallBack viewCallBack);
        void cancelTrade(Map<String, Object> map, CancelCallBack viewCallBack);

    }

    interface Presenter extends IBasePresenter {
        Disposable orderPend(final int pageNo, Map<String, Object> map);
        void cancelTrade(Map<String, Object> map);
    }

    interface ViewCallBack extends IBaseViewCallBack {
        void orderPendSuc(JsonObject jsonObject);

        void orderPendFaild(Exception ex, String errorDesc);

    }

    interface CancelCallBack extends IBaseViewCallBack {
        void cancelTradeSuc(JsonObject jsonObject);

        void cancelTradeFaild(Exception ex, String errorDesc);

    }
}
