/*
 * A LinearLayout base for depth widgets that keeps one live depth subscription for its token pair
 * and asks the subclass to redraw when data arrives. register subscribes for the two parts of
 * mTokenPair. Its callback stores each update in DeepDataManager under channel and then calls
 * setDatas with a null model, so subclasses read the data from the manager by channel. Window
 * visibility subscribes and unsubscribes only while auto-register is allowed, while pause, resume
 * and detach act regardless. Scrolling holds back redraws, and leaving the scroll state redraws
 * once if the view is not paused.
 */
package com.velbetix.kline.widget.depth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.kline.PauseableView;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.model.DepthModel;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.adapter.IFragmentBean;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;

public abstract class  BaseDepthView extends LinearLayout implements IFragmentBean, PauseableView {

    /** 交易对，默认为BTC/USDT */
    protected String mTokenPair = "BTC/USDT";
    /**
     * When false, visibility changes neither subscribe nor unsubscribe, and setPair only
     * unsubscribes; pause, resume and detach, which pass bindWithView false, still act.
     */
    private boolean mIsAllowAutoRegister = true;
    /**
     * Starts true and only resume clears it, so a view subscribed through visibility alone still
     * counts as paused for setIsInScrollState.
     */
    private boolean mIsPaused = true;

    /** 子View的父布局 */
    View mRootView;
    protected IProduct product;

    private String name;
    private DataSubscriber mDepthDataSubscriber;
    private boolean mIsInScrollState;
    protected  String channel;

    public BaseDepthView(Context context) {
        this(context,null);
    }

    public BaseDepthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDepthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the subclass layout before initView so initView can look up child views; both
        // run inside the base constructor, before subclass field initialisers, so fields set in
        // initView must not also have initialisers.
        mRootView = inflate(getContext(), setLayout(), this);
        initView();
    }

    public abstract void setDatas(DepthModel model, String channelName);

    public abstract @LayoutRes int setLayout();

    public abstract void initView();

    private void register(boolean bindWithView) {
        if (!mIsAllowAutoRegister && bindWithView) {
            return;
        }

        // The early return above uses the same condition, so this call always drops the previous
        // subscriber before mDepthDataSubscriber is replaced, keeping one subscription per view.
        unregister(bindWithView);
        String[] strArr = getSplit();
        // Needs mTokenPair to split into at least two parts: "BTC/USDT" gives channel "BTC_USDT",
        // the key under which DeepDataManager holds this pair's data.
        channel = strArr[0] + "_" + strArr[1];

        SubscribeDataParam param = new SubscribeDataParam(DataType.DEPTH);
        param.setCoin(strArr[0]);
        param.setCurrency(strArr[1]);
        param.setMinInterval(500);

        SubscribeDataCallback<DataSingleWrapper<DepthDataWrapper>> callback = new SubscribeDataCallback<DataSingleWrapper<DepthDataWrapper>>() {
            @Override
            public void onSubscribedData(DataSingleWrapper<DepthDataWrapper> data) {
                // Stores the update before redrawing so setDatas reads fresh data by channel; the
                // lambda gives the manager a way to rerun this registration with the same flag.
                DeepDataManager.getInstance().putAllDeepDataInBackground(
                        channel,
                        data.getData(),
                        () -> register(bindWithView));
                // Updates that arrive during scrolling are still stored but not drawn.
                if (!mIsInScrollState) {
                    setDatas(null,channel);
                }
            }
        };

        mDepthDataSubscriber = new DataSubscriber(param, callback);
        APIBooster.getInstance().subscribeData(mDepthDataSubscriber);
    }

    private void unregister(boolean bindWithView) {
        if (!mIsAllowAutoRegister && bindWithView) {
            return;
        }
        APIBooster.getInstance().unsubscribeData(mDepthDataSubscriber);
    }
    @NonNull
    public String[] getSplit() {
        return mTokenPair.split("/");
    }

    @Override
    public RxBaseFragment getmFragment() {
        return null;
    }

    @Override
    public String getmTitle() {
        return name;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(TextUtils.isEmpty(mTokenPair)) {
            return;
        }
        // mIsPaused is left unchanged here, so visibility alone does not let setIsInScrollState
        // redraw.
        if (visibility == VISIBLE) {
            register(true);
        } else {
            unregister(true);
        }
    }

    @Override
    public void pause() {
        unregister(false);
        mIsPaused = true;
    }

    @Override
    public void resume() {
        register(false);
        mIsPaused = false;
    }

    public void setIsAllowAutoRegister(boolean isAllow) {
        mIsAllowAutoRegister = isAllow;
    }


    /**
     * Accepts "BTC_USDT" or "BTC/USDT". A pair with fewer than two parts is rejected after the
     * unsubscribe above has already run, so the old pair stays unsubscribed. mIsPaused stays as it
     * was.
     */
    @SuppressLint("CheckResult")
    public void setPair(@NonNull String tokenPair, IProduct product) {
        if(!TextUtils.isEmpty(this.mTokenPair)) {
            unregister(false);
        }

        if(tokenPair.contains("_")) {
            tokenPair = tokenPair.replace("_", "/");
        }

        // A pair with extra parts such as "A/B/C" is accepted, and register uses only the first
        // two, giving channel "A_B".
        String[] products = tokenPair.split("/");
        if(products.length < 2 ) {
            return;
        }
        this.mTokenPair = tokenPair;
        this.product = product;
        // Uses the visibility flag, so with auto-register off the new pair is stored but not
        // subscribed until resume.
        register(true);
    }

    public void setIsInScrollState(boolean isInScrollState) {
        if (mIsInScrollState == isInScrollState) {
            return;
        }
        mIsInScrollState = isInScrollState;
        // Redraws once from the stored data when scrolling ends, since updates were not drawn
        // while it lasted; a paused view is not redrawn.
        if (!mIsPaused && !isInScrollState) {
            setDatas(null,channel);
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
