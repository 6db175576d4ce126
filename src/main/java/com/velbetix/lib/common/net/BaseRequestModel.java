package com.velbetix.lib.common.net;

import android.content.Context;

import com.velbetix.lib.common.net.bean.ResponseError;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestModel<I, R> implements Function<I, R> {
    /**
     * Window in milliseconds (30 s) after which isRequesting reports false even if the chain has
     * not ended.
     */
    private static final long net_time = 30000L;
    private boolean isRequesting = false;
    protected IRequestInterfaceFactory mIRequestInterfaceFactory;
    protected NetCallback<R> mNetCallback;
    protected Context mContext;
    private Map<String, Object> mParams;
    private long requestTime;
    private boolean showLoadingDialog = false;
    protected Object tag;


    public BaseRequestModel(Context context, IRequestInterfaceFactory iRequestInterfaceFactory) {
        this.mContext = context;
        this.mIRequestInterfaceFactory = iRequestInterfaceFactory;
    }


    public LifecycleTransformer bindLifecycle() {
        return mNetCallback.bindLifecycle();
    }

    public void dismissProgressDialog() {

    }

    public Map<String, Object> getParams() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        return mParams;
    }

    public Object getTag() {
        return tag;
    }

    public Context getmContext() {
        return mContext;
    }

    public NetCallback getmNetCallback() {
        return mNetCallback;
    }

    /**
     * Treats an old request as finished: a request started at t=0 and checked at t=30001 ms
     * returns false. Before any request, requestTime is 0, so the check also returns false.
     */
    public boolean isRequesting() {
        if (System.currentTimeMillis() - requestTime > net_time) {
            isRequesting = false;
        }
        return isRequesting;
    }

    public boolean isShowLoadingDialog() {
        return showLoadingDialog;
    }

    public boolean onFail(ResponseError err) {
        return mNetCallback.onFail(err);
    }

    /**
     * Tags the error and lets the callback try first. ResponseError.handleErr runs only when
     * onFail returns false and a context is set.
     */
    public void onFailed(ResponseError err) {
        err.setTag(getTag());
        if (!onFail(err) && getmContext() != null) {
            err.handleErr(getmContext(), this);
        }
    }

    public void onSuc(R respone) {
        mNetCallback.onSuc(respone);
    }

    /**
     * Every error from the Rx chain arrives here, because the subscription's error consumer
     * resolves to this overload.
     */
    public abstract void onFailed(Throwable throwable);

    public Disposable request(Map<String, Object> params, NetCallback callback) {
        this.mParams = params;
        this.mNetCallback = callback;
        return request();
    }

    public void setParams(Map<String, Object> params) {
        this.mParams = params;
    }

    public void setShowLoadingDialog(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setmNetCallback(NetCallback mNetCallback) {
        this.mNetCallback = mNetCallback;
    }

    public void setmParams(Map<String, Object> mParams) {
        this.mParams = mParams;
    }

    public void setmProgressDialogCancelable(boolean flag) {

    }

    public void showProgressDialog() {
    }

    /**
     * Uses the stored params, creating an empty map when there are none, so the factory never
     * receives null.
     */
    public Disposable request() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        return request(mIRequestInterfaceFactory.call(mParams));

    }

    /**
     * 自定义回调
     */
    public Disposable request(NetCallback callback) {
        return request(mParams, callback);

    }

    /**
     * Marks the model busy and stamps the start time before building the chain, so isRequesting
     * reflects the request at once.
     */
    private Disposable request(Observable<I> call) {
        isRequesting = true;
        requestTime = System.currentTimeMillis();
        Observable<I> newCall;
        LifecycleTransformer lifecycleTransformer = bindLifecycle();
        if (lifecycleTransformer != null) {
            newCall = call.compose(lifecycleTransformer);
        } else {
            newCall = call;
        }
        Observable<R> observable = newCall.map(BaseRequestModel.this);
        // doFinally clears the busy flag on success, error or disposal. Results go to onSuc and
        // errors go to onFailed(Throwable).
        return observable.doFinally(() -> {
                    isRequesting = false;
                })
                .subscribe(this::onSuc, this::onFailed);
    }


}
