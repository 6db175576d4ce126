/*
 * Keeps one depth-data subscription per symbol/currency pair and decides how many ask and bid rows
 * a depth view shows. registChannel stores the pair, builds the "symbol_currency" channel key and
 * replaces the subscription. Each pushed update is stored through DeepDataManager under that key,
 * and asyncOption then hands the registered callback to the subclass's processDepthDataBean. The
 * depth type and row count setters recompute numAsk and numBid, and most of them also call
 * asyncOption so the subclass processes the data again. A callback must be set with
 * setmBaseCallback before asyncOption does anything.
 */
package com.velbetix.trade.contract.model;

import android.text.TextUtils;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 深度公共基础类<br/>
 */
public abstract class DeepModel {

    /**
     * Rows per side in the default two-sided mode; deepNumAll is twice this and is used when only
     * one side is shown. Both change through setDeepNum and setDeepNumOnly.
     */
    public int deepNumDefault = 6;
    public int deepNumAll = 12;
    public final static int deepType_default = 0;
    public final static int deepType_bid = 1;
    public final static int deepType_ask = 2;

    protected String mCurrent;
    private BaseCallback<DepthDataBean.DataBean> mBaseCallback;
    protected String mSymbol;

    protected String channel;

    /**
     * Both start at 6 because field initializers run in declaration order and deepNumDefault is
     * set first; later changes go through setOnlyDeepType.
     */
    private int numAsk = deepNumDefault;
    private int numBid = deepNumDefault;
    DepthDataBean.DataBean initDepth;
    private int deepType = deepType_default;

    private int digit;
    private DataSubscriber mDepthDataSubscriber;

    public DeepModel(String _symbol, String _current) {

        // The subscription starts only when both parts are non-empty; otherwise mSymbol and
        // mCurrent stay null until registChannel is called.
        if (!TextUtils.isEmpty(_symbol) && !TextUtils.isEmpty(_current))
            registChannel(_symbol, _current);


    }

    public void asyncOption() {
        if (mBaseCallback != null)
            processDepthDataBean(mBaseCallback);
    }

    public int getDeepNum() {
        return deepNumDefault;
    }

    public int getDigit() {
        return digit;
    }

    /**
     * Reuses one bean and fills it with numAsk null placeholders; the same list object is set as
     * both asks and bids, so bids also get numAsk entries.
     */
    public DepthDataBean.DataBean getInitDepth() {
        if (initDepth == null) {
            initDepth = new DepthDataBean.DataBean();
        }
        List<DepthBean> tmp = new ArrayList<>();
        for (int i = 0; i < numAsk; i++) {
            tmp.add(null);
        }
        initDepth.setAsks(tmp);
        initDepth.setBids(tmp);

        return initDepth;
    }

    public int getNumAsk() {
        return numAsk;
    }

    public int getNumBid() {
        return numBid;
    }

    public BaseCallback<DepthDataBean.DataBean> getmBaseCallback() {
        return mBaseCallback;
    }

    /**
     * Drops the previous subscriber before creating a new one, so only the latest pair keeps
     * pushing; updates are throttled with a minimum interval of 500.
     */
    private void resubscribeData(String _symbol, String _current) {
        APIBooster.getInstance().unsubscribeData(mDepthDataSubscriber);
        SubscribeDataParam param = new SubscribeDataParam(DataType.DEPTH);
        param.setCoin(_symbol);
        param.setCurrency(_current);
        param.setMinInterval(500);
        SubscribeDataCallback depthCallback = new SubscribeDataCallback<DataSingleWrapper<DepthDataWrapper>>() {
            @Override
            public void onSubscribedData(DataSingleWrapper<DepthDataWrapper> wrapper) {
                // channel is read when each update arrives, so data lands under the current key;
                // the lambda passed along runs this subscription again for the same pair.
                DeepDataManager.getInstance().putAllDeepDataInBackground(channel, wrapper.getData(), () -> resubscribeData(_symbol, _current));
                asyncOption();
            }
        };
        mDepthDataSubscriber = new DataSubscriber(param, depthCallback);
        APIBooster.getInstance().subscribeData(mDepthDataSubscriber);
    }

    public abstract PushType getPushType();

    public abstract void processDepthDataBean(BaseCallback<DepthDataBean.DataBean> callback);

    public void reRegistChannel() {
        if (!TextUtils.isEmpty(mSymbol) && !TextUtils.isEmpty(mCurrent))
            registChannel(mSymbol, mCurrent);
    }

    public void registChannel(String _symbol, String _current) {
        this.mSymbol = _symbol;
        this.mCurrent = _current;
        // Example: "BTC" and "USDT" give channel "BTC_USDT".
        this.channel = _symbol + "_" + _current;
        resubscribeData(_symbol, _current);
        asyncOption();
    }

    public void setDeepDigit(int _digit) {
        setDigit(_digit);
        asyncOption();
    }

    /**
     * Example: setDeepNum(10) while deepType is deepType_ask sets deepNumAll to 20, so numAsk
     * becomes 20 and numBid 0, and asyncOption then runs through setDeepType.
     */
    public void setDeepNum(int _deepNum) {
        deepNumDefault = _deepNum;
        deepNumAll = _deepNum * 2;
        setDeepType(deepType);
    }

    /**
     * Same as setDeepNum but leaves numAsk, numBid and the callback untouched; call setDeepType or
     * setOnlyDeepType afterwards to apply the new counts.
     */
    public void setDeepNumOnly(int _deepNum) {
        deepNumDefault = _deepNum;
        deepNumAll = _deepNum * 2;
    }

    public void setDeepType(int _deepType) {
        setOnlyDeepType(_deepType);
        asyncOption();
    }

    public void setDigit(int _digit) {
        this.digit = _digit;
    }

    public void setNumAsk(int numAsk) {
        this.numAsk = numAsk;
    }

    public void setNumBid(int numBid) {
        this.numBid = numBid;
    }

    /**
     * Any value other than deepType_ask or deepType_bid falls to the default branch, showing
     * deepNumDefault rows on both sides.
     */
    public void setOnlyDeepType(int _deepType) {
        this.deepType = _deepType;
        switch (deepType) {
            case deepType_ask:
                setNumAsk(deepNumAll);
                setNumBid(0);
                break;
            case deepType_bid:
                setNumAsk(0);
                setNumBid(deepNumAll);
                break;
            default:
                setNumAsk(deepNumDefault);
                setNumBid(deepNumDefault);
                break;
        }

    }

    public void setmBaseCallback(BaseCallback<DepthDataBean.DataBean> mBaseCallback) {
        this.mBaseCallback = mBaseCallback;
    }

    /**
     * Leaves mSymbol and mCurrent in place, so reRegistChannel can subscribe again to the same
     * pair.
     */
    public void unRegistChannel() {
       APIBooster.getInstance().unsubscribeData(mDepthDataSubscriber);
    }

}
