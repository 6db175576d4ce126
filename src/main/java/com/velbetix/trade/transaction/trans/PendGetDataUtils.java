/*
 * Abstract base for fetching list data. It acts as the view side of a CommonPresenter, which the
 * constructor creates by passing this object. Subclasses implement both requestList forms and
 * report results through the stored PendGetDataCallBack. bindLifecycle hands the presenter
 * whatever LifecycleTransformer is current. ParamsName groups the string keys used for request
 * parameters.
 */
package com.velbetix.trade.transaction.trans;

import com.velbetix.lib.mvp.CommonConstract;
import com.velbetix.lib.mvp.CommonPresenter;
import com.velbetix.lib.type.TradeEnumType;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public abstract class PendGetDataUtils implements CommonConstract.View{
    protected LifecycleTransformer mLifecycleTransformer;
    protected TradeEnumType.AccountType mAccountType;
    protected PendGetDataCallBack mGetDataCallBack;
    protected CommonConstract.Presenter presenter;

    public PendGetDataUtils(TradeEnumType.AccountType accountType, LifecycleTransformer lifecycleTransformer, PendGetDataCallBack callBack) {
        mLifecycleTransformer = lifecycleTransformer;
        mAccountType = accountType;
        mGetDataCallBack = callBack;
        // The presenter receives this object before any subclass constructor body has run. It
        // should not call back into subclass state while it is being constructed.
        presenter = new CommonPresenter(this);
    }

    /**
     * 请求 当前委托
     */
    public abstract void requestList(String coinSymbol, String currenctSymbol);

    public abstract void requestList(Map<String, Object> map);


    @Override
    public LifecycleTransformer bindLifecycle() {
        return mLifecycleTransformer;
    }

    public void setAccountType(TradeEnumType.AccountType accountType) {
        mAccountType = accountType;
    }

    public void setmLifecycleTransformer(LifecycleTransformer lifecycleTransformer) {
        mLifecycleTransformer = lifecycleTransformer;
    }


    /**
     * Constant keys for request parameter maps. The comments on each key note its meaning, for
     * example order_side, where 1 means buy and 2 means sell.
     */
    public static class ParamsName {
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String FINISH_FLAG = "finish_flag";
        public static final String COIN_SYMBOL = "coin_symbol";
        public static final String CURRENCY_SYMBOL = "currency_symbol";
        //页数
        public static final String PAGE = "page";
        //每页条数
        public static final String SIZE = "size";
        //订单类别
        public static final String ORDER_TYPE = "order_type";
        //策略类型
        public static final String STRATEGY_TYPE = "strategy_type";

        //订单交易状态，1买，2卖
        public static final String ORDER_SIDE = "order_side";


    }
}
