/*
 * Runs one network request through the call method that each subclass supplies, with the request
 * body built from paramMap by RequestParms.build_V3. Work is subscribed on the ExecutorUtils
 * RxJava scheduler, and results come back on the Android main thread. A NetCallback must be set
 * before request() runs, because request() first asks it for a lifecycle transformer. A success
 * goes to the callback's onSuc. A failed response or a stream error goes to onFailed, which lets
 * the callback handle it first and otherwise uses ErrPath. isRequesting marks a request in flight
 * and is cleared on completion or once it is older than net_time.
 */
package com.velbetix.lib.network.v3;

import android.content.Context;

import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.network.IRequestInterface;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Describ: 数据请求基类
 */
public abstract class BaseRequestModelV3<T> {
    /**
     * Milliseconds, compared against the time since requestTime in isRequesting().
     */
    protected static final long net_time = 30000L;//超出30秒，isRequesting 设置为false
    protected Context mContext;
    protected Map<String, Object> paramMap;//请求参数
    /**
     * Resolved once per instance from the port given to the constructor, and reused for every
     * request.
     */
    IRequestInterface mRequestInterface;
    protected NetCallback<T> mNetCallback;
    //请求进行中的标记
    protected boolean isRequesting = false;
    protected long requestTime;//请求的时间
    private boolean showLoadingDialog = false;//是否显示loading
    protected String mPort;

    /**
     * The port picks which request service NetworkUtils hands back; mPort is not assigned here.
     */
    public BaseRequestModelV3(String port) {
        this.mRequestInterface = NetworkUtils.getRequestService(port);
    }

    public LifecycleTransformer bindLifecycle() {
        return mNetCallback.bindLifecycle();
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * A stale flag expires. For example, with requestTime 1000 and a current time of 32000, the
     * gap is 31000, which is over 30000, so this returns false even if no response has arrived.
     */
    public boolean isRequesting() {
        if (System.currentTimeMillis() - requestTime > net_time) {
            isRequesting = false;
        }
        return isRequesting;
    }

    public boolean onFail(BaseModelBeanV3<T> baseResponseV3) {
        return mNetCallback.onFail(baseResponseV3);
    }

    /**
     * The callback's onFail decides first, and returning true skips the default handling. ErrPath
     * runs only when both a context and a response exist, so a stream error, which passes null,
     * never reaches it.
     */
    public void onFailed(BaseModelBeanV3<T> baseResponseV3) {
        if (onFail(baseResponseV3)) {
            return;
        }
        if (getmContext() != null && baseResponseV3 != null) {
            ErrPath.INSTANCE.handle(getmContext(), baseResponseV3, null);
        }
    }

    public abstract Flowable<BaseModelBeanV3<T>> call(IRequestInterface requestInterface, RequestBody requestBody);


    /**
     * Stores the parameters and the callback before starting, which meets the need of request()
     * for a non-null mNetCallback.
     */
    public void request(Map<String, Object> paramMap, NetCallback netCallback) {
        this.paramMap = paramMap;
        this.mNetCallback = netCallback;
        request();
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * The flag and timestamp are set before the flowable is built, so isRequesting() reports true
     * at once.
     */
    public void request() {
        isRequesting = true;
        requestTime = System.currentTimeMillis();
        LifecycleTransformer lifecycleTransformer = bindLifecycle();
        // A null map becomes an empty one, so build_V3 always receives a map.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        RequestBody requestBody = RequestParms.build_V3(paramMap);
        Flowable<BaseModelBeanV3<T>> flowable = call(mRequestInterface, requestBody);
        // A null transformer leaves the stream unbound to any lifecycle.
        if (lifecycleTransformer != null) {
            flowable = flowable.compose(lifecycleTransformer);
        }
        flowable.subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    isRequesting = false;
                    if (baseResponse.isSucc()) {
                        mNetCallback.onSuc(baseResponse);
                    } else {
                        onFailed(baseResponse);
                    }

                }, throwable -> {
                    // The throwable itself is dropped; the callback's onFail sees null.
                    isRequesting = false;
                    onFailed(null);
                });
    }

    /**
     * onFail returns true to say it handled the failure and to suppress ErrPath.
     */
    public interface NetCallback<R> {

        public LifecycleTransformer bindLifecycle();

        public boolean onFail(BaseModelBeanV3<R> baseResponseV3);

        public void onSuc(BaseModelBeanV3<R> baseResponseV3);
    }
}
