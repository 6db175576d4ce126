/*
 * Fetches K-line data for one coin, currency and period at a time through APIBooster, using a
 * single shared instance. getKlineData cancels prior work, stores the parameters and callback, and
 * requests an initial batch. A successful non-empty batch is handed to httpsCallBack, and only
 * then does a live subscription start with the stored parameters. After that, each pushed update
 * goes to networkCallBack. Failures, empty batches and errors while handling the initial batch go
 * to httpsFailed. unregisterKLine clears the callback, so late results are dropped.
 */
package com.velbetix.kline.utils;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.ipc.callback.RequestDataCallback;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataListWrapper;
import com.velbetix.apibooster.ipc.fetch.DataRequester;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.request.RequestKLineDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeKLineDataParam;
import com.velbetix.apibooster.manage.kline.KLinePeriod;
import com.velbetix.kline.KLineDataException;
import com.velbetix.kline.consumer.KLineDataConsumer;
import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.widget.kline.ExtKt;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.bugly.LogInfo;
import com.velbetix.lib.bugly.NetStatusUtil;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K线数据管理类
 */
public class KLineDataManager {
    private static final String TAG = "KLineDataManager";
    private static final KLineDataManager sKLineDataManager = new KLineDataManager();
    /**
     * Becomes true when an initial batch returns fewer items than were requested; unregisterKLine
     * resets it to false.
     */
    public static boolean sIsNoMoreKLineData = false;

    private KLineCallBack mKLineCallBack;

    private String mCoin;
    private String mCurrency;
    private String mPeriod;

    /**
     * Professional mode requests 200 items per batch, and any other mode requests 400.
     */
    public static int REQUEST_KLINE_DATA_LIST_SIZE() {
        if (SharedStatusUtils.isProfession()) {
            return 200;
        } else {
            return 400;
        }
    }

    private DataSubscriber mDataSubscriber;
    private DataRequester mDataRequester;

    public static KLineDataManager getInstance() {
        return sKLineDataManager;
    }

    private KLineDataManager() {
    }

    /**
     * 每次有新的请求，都将原来的请求取消,这样就避免了无用的返回
     *
     * @param coin     币种
     * @param currency 交易对
     * @param period   分时
     */
    private void requestInitialKLineData(String coin, String currency, String period) {
        MyLog.debug(TAG, "requestInitialKLineData", "coin", coin, "currency", currency, "period", period);
        // Cancels the previous requester first, so only the newest request can reach the success
        // callback.
        APIBooster.getInstance().cancelRequestData(mDataRequester);
        RequestKLineDataParam dataParam = new RequestKLineDataParam();
        dataParam.setSize(REQUEST_KLINE_DATA_LIST_SIZE());
        dataParam.setCoin(coin);
        dataParam.setCurrency(currency);
        dataParam.setPeriod(KLinePeriod.fromValue(period));
        mDataRequester = new DataRequester(
                dataParam,
                mRequestInitialKLineDataCallback);
        APIBooster.getInstance().requestData(mDataRequester);
    }

    /**
     * 每次有新的请求，都将原来的请求取消,这样就避免了无用的返回
     *
     * @param coin     币种
     * @param currency 交易对
     * @param period   分时
     */

    private void subscribeKLineData(String coin, String currency, String period) {
        MyLog.debug(TAG, "subscribeKLineData", "coin", coin, "currency", currency, "period", period);
        // Drops the previous subscription so that only one subscription feeds networkCallBack at a
        // time.
        APIBooster.getInstance().unsubscribeData(mDataSubscriber);
        SubscribeKLineDataParam subscribeKLineDataParam = new SubscribeKLineDataParam();
        subscribeKLineDataParam.setCoin(coin);
        subscribeKLineDataParam.setCurrency(currency);
        subscribeKLineDataParam.setPeriod(KLinePeriod.fromValue(period));
        subscribeKLineDataParam.setMinInterval(500);
        mDataSubscriber = new DataSubscriber(
                subscribeKLineDataParam, mSubscribeKLineDataCallback);
        APIBooster.getInstance().subscribeData(mDataSubscriber);
    }

    public void getKlineData(String coin, String currency, String period, KLineCallBack callBack) {
        MyLog.debug(TAG, "getKlineData", "coin", coin, "currency", currency, "period", period);
        // Clears the old callback, cancels tagged and pending requests and the subscription, and
        // resets the flag before the new parameters are stored.
        unregisterKLine();
        mCoin = coin;
        mCurrency = currency;
        mPeriod = period;
        mKLineCallBack = callBack;
        requestInitialKLineData(coin, currency, period);
    }

    public void unregisterKLine() {
        MyLog.debug(TAG, "unregisterKLine");
        mKLineCallBack = null;
        sIsNoMoreKLineData = false;
        APIBooster.getInstance().cancelRequestDataByTag(KLineDataConsumer.class.getName());
        APIBooster.getInstance().cancelRequestData(mDataRequester);
        APIBooster.getInstance().unsubscribeData(mDataSubscriber);
    }

    private final RequestDataCallback<DataListWrapper<KLineData>> mRequestInitialKLineDataCallback = new RequestDataCallback<DataListWrapper<KLineData>>() {
        @Override
        public void onSucceed(DataListWrapper<KLineData> data) {
            try {
                MyLog.debug(TAG, "mRequestInitialKLineDataCallback", data.getDataListSize());
                // Checked before the callback null test, so the flag is updated even after
                // unregisterKLine.
                if (data.getDataListSize() < REQUEST_KLINE_DATA_LIST_SIZE()) {
                    sIsNoMoreKLineData = true;
                }
                if (mKLineCallBack == null) {
                    return;
                }

                // An empty batch counts as a failure, and no subscription is started.
                if (data.getDataListSize() == 0) {
                    mKLineCallBack.httpsFailed();
                    return;
                }
                List<RawDataItem> rawDataItems = ExtKt.toKLineRawData(data.getDataList());
                mKLineCallBack.httpsCallBack(rawDataItems);
                // The subscription starts only after the initial data has been delivered, using
                // the fields stored by getKlineData.
                subscribeKLineData(mCoin, mCurrency, mPeriod);
            } catch (Exception e) {
                e.printStackTrace();
                KLineDataException.report(e);
                if (mKLineCallBack == null) {
                    return;
                }
                mKLineCallBack.httpsFailed();
            }
        }

        @Override
        public void onFailed(Throwable t) {
            MyLog.error(t);
            // Rebuilds the request parameters from the stored fields so the crash report carries
            // them along with thread and network details.
            Map<String, Object> params = new HashMap<>(16);
            RequestKLineDataParam dataParam = new RequestKLineDataParam();
            dataParam.setCoin(mCoin);
            dataParam.setCurrency(mCurrency);
            dataParam.setPeriod(KLinePeriod.fromValue(mPeriod));
            dataParam.setSize(REQUEST_KLINE_DATA_LIST_SIZE());
            params.put("params", dataParam);
            String threadInfo = LogInfo.getAllThreadInfo();
            //上报bugly错误信息
            CrashReportManager.report("/api/v1/candles", t, params,
                    LogInfo.getCurrentThreadInfo(), threadInfo, NetStatusUtil.getNetInfo());
            if (mKLineCallBack == null) {
                return;
            }
            mKLineCallBack.httpsFailed();
        }
    };


    private final SubscribeDataCallback<DataListWrapper<KLineData>> mSubscribeKLineDataCallback = new SubscribeDataCallback<DataListWrapper<KLineData>>() {
        @Override
        public void onSubscribedData(DataListWrapper<KLineData> data) {
            try {
                if (mKLineCallBack == null) {
                    return;
                }
                List<RawDataItem> rawDataItems = ExtKt.toKLineRawData(data.getDataList());
                mKLineCallBack.networkCallBack(rawDataItems);
            } catch (Exception e) {
                e.printStackTrace();
                KLineDataException.report(e);
            }
        }


    };


    /**
     * httpsCallBack receives the initial batch, networkCallBack receives each subscribed update,
     * and httpsFailed signals a failed, empty or unprocessable initial request.
     */
    public interface KLineCallBack {
        void httpsCallBack(List<RawDataItem> rawData);

        void networkCallBack(List<RawDataItem> data);

        void httpsFailed();
    }


}
