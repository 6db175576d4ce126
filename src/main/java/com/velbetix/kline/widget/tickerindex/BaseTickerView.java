/*
 * Abstract LinearLayout header that shows ticker figures for one trading pair. Subclasses supply
 * the layout, the view lookup and the drawing. The constructor runs initData, inflates the
 * subclass layout into this view, then runs initView. setTokenPair turns the pair into
 * "COIN/CURRENCY" form, draws a snapshot from the cached market list, then subscribes to ticker
 * pushes. pause/resume, window visibility and detach drop or restore that subscription. Each push
 * is kept in mLastData but is drawn only outside scroll state, so the newest value can be replayed
 * when scrolling ends.
 */
package com.velbetix.kline.widget.tickerindex;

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
import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.kline.PauseableView;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager;

public abstract class BaseTickerView extends LinearLayout implements PauseableView {

    private static final String TAG = "BaseTickerView";
    protected IProduct product;
    /**
     * Pair in "COIN/CURRENCY" form. While it is empty, isPairValid is false and
     * getSubscribeDataParam returns null.
     */
    protected String mTokenPair = "";
    /**
     * When true, both the cached snapshot and the push subscription are skipped, so this class
     * sends the subclass no ticker data.
     */
    protected boolean mIsTagPriceKLine;
    private DataSubscriber mTickerDataSubscriber;
    /**
     * Newest pushed ticker, stored even while scrolling so setIsInScrollState can draw it later.
     * setTokenPair clears it.
     */
    private TickerData mLastData;

    /**
     * When false, only the non-auto calls from pause/resume subscribe or unsubscribe. Visibility
     * changes and setTokenPair are then ignored.
     */
    private boolean mIsAllowAutoRegister = true;

    /**
     * Starts true, so a scroll-state change before the first resume does not redraw anything.
     */
    private boolean mIsPaused = true;

    private boolean mIsInScrollState;


    public BaseTickerView(Context context) {
        this(context, null);
    }

    public BaseTickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initData runs before the layout exists. initView runs after inflation, so findViewById can
     * reach the child views.
     */
    public BaseTickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
        View.inflate(getContext(), setLayoutId(), this);
        initView();
    }

    /**
     * True only for a non-empty pair that splits on "/" into at least two parts. For example,
     * "BTC/USDT" passes and "BTC" fails.
     */
    private boolean isPairValid() {
        if (TextUtils.isEmpty(mTokenPair)) {
            return false;
        }

        String[] pairCurrencys = mTokenPair.split("/");

        if (pairCurrencys.length < 2) {
            throwIllegalArgumentExc(mTokenPair);
            return false;
        }
        return true;
    }

    public abstract void initView();

    public abstract void initData();

    @LayoutRes
    public abstract int setLayoutId();

    public abstract void setTickerDatas(TickerData data);

    private void throwIllegalArgumentExc(@NonNull String pair) {
    }

    /**
     * Pauses the old subscription and clears the cached data first, so data for the previous pair
     * is not replayed. Every "_" becomes "/", e.g. "btc_usdt" becomes "btc/usdt". If the result
     * has fewer than two parts, the previous pair, product and flag stay and nothing is
     * resubscribed. Otherwise a snapshot is drawn and an auto subscription starts.
     */
    public void setTokenPair(@NonNull String tokenPair, IProduct product, boolean isTagPriceKline) {
        mLastData = null;
        pause();
        if (tokenPair.contains("_")) {
            tokenPair = tokenPair.replace("_", "/");
        }
        String[] pairCurrencys = tokenPair.split("/");

        if (pairCurrencys.length < 2) {
            throwIllegalArgumentExc(tokenPair);
            return;
        }
        this.product = product;
        this.mTokenPair = tokenPair;
        this.mIsTagPriceKLine = isTagPriceKline;
        setTickerData();
        register(true);

    }

    /**
     * Gives an initial ticker before the first push arrives. Nothing is drawn when the market
     * detail is missing or flagged as a new coin. The vol field is filled from the 24h volume.
     */
    private void setTickerData() {
        if (mIsTagPriceKLine) return;
        String[] split = getSplit();
        MarketBean.ResultBean marketDetail = PairsMarketManager.getInstance().getMarketDetail(split[0], split[1]);
        if (marketDetail != null && !marketDetail.isNewCoin()) {
            TickerData tickerData = new TickerData();
            tickerData.setLast(marketDetail.getLast());
            tickerData.setHigh(marketDetail.getHigh());
            tickerData.setLow(marketDetail.getLow());
            tickerData.setPercent(marketDetail.getPercent());
            tickerData.setVol(marketDetail.getVol24H());
            tickerData.setAmount(marketDetail.getAmount());
            setTickerDatas(tickerData);
        }

    }

    @NonNull
    public String[] getSplit() {
        return mTokenPair.split("/");
    }

    /**
     * Coin is the first part of the pair and currency the second, with a minimum interval of 500.
     * Returns null while no pair is set.
     */
    public SubscribeDataParam getSubscribeDataParam() {
        if (!TextUtils.isEmpty(mTokenPair)) {
            String[] pairCurrencys = mTokenPair.split("/");
            SubscribeDataParam dataParam = new SubscribeDataParam(DataType.TICKER);
            dataParam.setCoin(pairCurrencys[0]);
            dataParam.setCurrency(pairCurrencys[1]);
            dataParam.setMinInterval(500);
            return dataParam;
        }
        return null;
    }

    /**
     * Auto calls are skipped when auto registration is off, and mark-price mode never subscribes
     * here. The previous subscriber is released before a new callback and subscriber replace it.
     */
    private void register(boolean isAuto) {
        if (!mIsAllowAutoRegister && isAuto) {
            return;
        }
        //标记价格的kline 要使用行情的时候 在调用此方法
        if (mIsTagPriceKLine) return;

        unregister(isAuto);
        SubscribeDataCallback mTickerDataCallback = new SubscribeDataCallback<DataSingleWrapper<TickerData>>() {
            @Override
            public void onSubscribedData(DataSingleWrapper<TickerData> data) {
                // Data is always stored but is drawn only outside scroll state. setIsInScrollState
                // draws it later.
                mLastData = data.getData();
                if (!mIsInScrollState) {
                    setTickerDatas(mLastData);
                }
            }
        };
        mTickerDataSubscriber = new DataSubscriber(getSubscribeDataParam(), mTickerDataCallback);
        APIBooster.getInstance().subscribeData(mTickerDataSubscriber);

    }

    /**
     * Uses the same two gates as register, so a non-auto call from pause or detach goes through
     * even when auto registration is off.
     */
    private void unregister(boolean isAuto) {
        if (!mIsAllowAutoRegister && isAuto) {
            return;
        }
        //标记价格的kline 要使用行情的时候 在调用此方法
        if (mIsTagPriceKLine) return;
        APIBooster.getInstance().unsubscribeData(mTickerDataSubscriber);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This unsubscribe is non-auto, so it applies whatever setIsAllowAutoRegister chose.
        pause();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Visibility changes are ignored until a valid pair is set. They also count as auto calls.
        if (!isPairValid()) {
            return;
        }

        if (visibility == View.VISIBLE) {
            register(true);
        } else {
            unregister(true);
        }
    }

    public void setIsAllowAutoRegister(boolean isAllowAutoRegister) {
        mIsAllowAutoRegister = isAllowAutoRegister;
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

    /**
     * A repeated call with the same state returns early. Leaving scroll state while resumed draws
     * the data that arrived during the scroll.
     */
    public void setIsInScrollState(boolean isScrollState) {
        if (mIsInScrollState == isScrollState) {
            return;
        }
        mIsInScrollState = isScrollState;

        if (mLastData != null && !mIsPaused && !isScrollState) {
            setTickerDatas(mLastData);
        }
    }

}
