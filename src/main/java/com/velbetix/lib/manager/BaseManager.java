/*
 * Base for managers that cache one value of type T, fetch it through the subclass's
 * requestAssets() and fan each new value out to registered BaseCallback listeners. request() lets
 * a fetch start only when a user is logged in and no earlier fetch is still in flight. The
 * subclass ends a fetch by calling update(data), which clears the in-flight flag and notifies
 * listeners. Delayed and throttled refreshes run through a main-looper Handler, and login changes
 * arrive through the login subject registered in the constructor.
 */
package com.velbetix.lib.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.eventbus.LoginMsg;
import com.velbetix.lib.model.AccountAssetsBean;
import com.velbetix.lib.observer.observer.base.Observer;
import com.velbetix.lib.observer.observer.base.SubjectFactory;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseManager<T> implements Observer {
    /**
     * 3 seconds: the throttle window for limitRefresh and the default delay for updateDelay. Ten
     * times this (30 s) is how long an unanswered fetch blocks new ones.
     */
    private static final long MIN_REQUEST_INTERVAL = 3 * 1000;
    /**
     * A set, so registering the same callback twice keeps one entry, and that callback is called
     * once per update.
     */
    protected Set<BaseCallback<T>> mList = new HashSet<>();
    protected volatile T mData;
    private boolean isRequesting;
    private long lastRequestTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected Disposable totalAssetsDisposable = null;
    private AccountAssetsBean mAccountAssetsBean;

    public BaseManager() {
        SubjectFactory.getLoginSub().registerObserver(this);
    }

    private boolean isRequesting() {
        // If update never arrives, the flag is treated as stale after 30 s, so fetching is not
        // blocked for good.
        if (isRequesting && SystemClock.elapsedRealtime() - lastRequestTime > MIN_REQUEST_INTERVAL * 10) {
            isRequesting = false;
        }
        return isRequesting;
    }

    private void request() {
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        if (isRequesting()) {
            return;
        }
        // The flag and timestamp are set before requestAssets runs, so a re-entrant call is
        // rejected.
        isRequesting = true;
        lastRequestTime = SystemClock.elapsedRealtime();
        this.requestAssets();
    }

    public abstract void requestAssets();

    public void requestAssets(Context mContext, LifecycleTransformer mLifecycle, BaseCallback<T> mBaseCallback) {
        requestAssets(mContext, true, mLifecycle, mBaseCallback);
    }


    public void requestAssets(Context mContext, boolean isLoading, LifecycleTransformer mLifecycle, BaseCallback<T> mBaseCallback) {
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        requestAssets(mContext, isLoading, mLifecycle, mBaseCallback, false);
    }

    /**
     * @param mLifecycle     生命周期绑定
     * @param mBaseCallback  回调
     */
    public void requestAssets(final Context mContext, final boolean isLoading, final LifecycleTransformer mLifecycle, final BaseCallback<T> mBaseCallback, boolean withTotalAsset) {

    }

    public void addObserve(Context mContext, LifecycleTransformer<Object> mLifecycle, BaseCallback<T> mBaseCallback) {
        addObserve(mContext, true, mLifecycle, mBaseCallback);
    }

    public void addObserve(Context mContext, boolean isLoading, LifecycleTransformer<Object> mLifecycle, BaseCallback<T> mBaseCallback) {
        mList.add(mBaseCallback);
        requestAssets(mContext, isLoading, mLifecycle, mBaseCallback);
    }

    public void removeObserve(BaseCallback<T> mBaseCallback) {
        if (mList.contains(mBaseCallback)) {
            mList.remove(mBaseCallback);
        }
    }

    public boolean addObserve(BaseCallback<T> mBaseCallback) {
        boolean result = mList.add(mBaseCallback);
        // A late subscriber gets the cached value at once; then a fetch is attempted, subject to
        // the login and in-flight checks.
        if (mData != null) {
            mBaseCallback.callback(mData);
        }
        request();
        return result;
    }

    public T getmData() {
        return mData;
    }

    public boolean observeIsEmpty() {
        return mList.isEmpty();
    }

    public void loginIn() {
    }

    public void loginOut() {
        mAccountAssetsBean = null;
    }

    public void update(T data) {
        // Cleared even for null data, so a fetch that reports null still lets the next request
        // start.
        isRequesting = false;
        if (data == null) {
            return;
        }
        mData = data;
        for (BaseCallback<T> item : mList) {
            item.callback(mData);
        }
    }

    public void refresh() {
        request();
    }

    public void updateDelay() {
        updateDelay(MIN_REQUEST_INTERVAL);
    }

    private final Runnable runnable = this::request;

    public void updateDelay(long time) {
        // Each call posts another run; unlike limitRefresh, earlier pending runs are not removed.
        mHandler.postDelayed(runnable, time);
    }

    /**
     * 主动更新数据，无需调用接口，不限频
     */
    public void updateExternally(T data) {
        // Unlike update, this leaves the in-flight flag and the request time untouched.
        if (data == null) {
            return;
        }
        mData = data;
        for (BaseCallback<T> item : mList) {
            item.callback(mData);
        }
    }

    @Override
    public void subResult(Object observableObj) {
        if (observableObj instanceof LoginMsg) {
            if (!AccountManager.getInstance().isLogin()) {
                // Any LoginMsg resets login-scoped state; loginIn follows only when an account is
                // still present, so a re-login is handled as a logout followed by a login.
                loginOut();
            } else {
                loginOut();
                loginIn();
            }
        }
    }

    public AccountAssetsBean getAccountAssetsBean() {
        return mAccountAssetsBean;
    }

    public void setAccountAssetsBean(AccountAssetsBean accountAssetsBean) {
        mAccountAssetsBean = accountAssetsBean;
    }

    private final Runnable limitRequestRunnable = this::request;

    public void limitRefresh() {
        // Example: a last fetch 1,000 ms ago schedules a run in 2,000 ms. Removing the pending
        // runnable first keeps at most one throttled run queued.
        long timeDiff = SystemClock.elapsedRealtime() - lastRequestTime;
        if (timeDiff < MIN_REQUEST_INTERVAL) {
            mHandler.removeCallbacks(limitRequestRunnable);
            mHandler.postDelayed(limitRequestRunnable, MIN_REQUEST_INTERVAL - timeDiff);
        } else {
            request();
        }
    }
}
