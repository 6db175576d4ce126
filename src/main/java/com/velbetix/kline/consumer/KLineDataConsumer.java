/*
 * Static helpers that drive a K-line chart through a KLineBridge. httpsCallBack builds a
 * MyKLineAdapter from a full load, and initLoadMoreListener registers a callback that pages in
 * older candles when startX falls below 1000. networkCallBack merges a live two-candle update into
 * the end of the list, and httpsFailed shows the failure state with requestKLine as the retry. The
 * paging path and the live path both read the adapter that httpsCallBack set, and they return
 * early while none exists. Paging stops for good once KLineDataManager.sIsNoMoreKLineData, a
 * static flag, is set; this class only ever sets it to true.
 */
package com.velbetix.kline.consumer;

import android.annotation.SuppressLint;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.ipc.callback.RequestDataCallback;
import com.velbetix.apibooster.ipc.data.DataListWrapper;
import com.velbetix.apibooster.ipc.fetch.DataRequester;
import com.velbetix.apibooster.ipc.param.request.RequestKLineDataParam;
import com.velbetix.apibooster.manage.kline.KLinePeriod;
import com.velbetix.apibooster.manage.kline.KLinePeriodDuration;
import com.velbetix.kline.KLineDataException;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.R;
import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.ui.portrait.MyKLineAdapter;
import com.velbetix.kline.utils.KLineDataFilter;
import com.velbetix.kline.utils.KLineDataManager;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.kline.widget.kline.ExtKt;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.bugly.LogInfo;
import com.velbetix.lib.bugly.NetStatusUtil;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.widget.view.StatefulLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineDataConsumer {

    /**
     * Binds the loaded KLine data to the view and applies the global settings.
     *
     * @param kLine the KLine bridge.
     * @param rawData the KLine raw data.
     */
    public static void httpsCallBack(
            KLineBridge kLine, List<RawDataItem> rawData
    ) {
        // Filtering by account type and then by token pair happens before the adapter is built, so
        // it runs once per full load.
        String tokenPair = kLine.getTokenPair();
        KLineView view = kLine.getKLineView();
        StatefulLayout layout = kLine.getKLineLayout();
        KLineSettings settings = kLine.getKLineSettings();
        // bind adapter data.
        TradeEnumType.AccountType accountType = kLine.getAccountType();
        layout.onSuccess();
        KLineDataFilter.filterContractData(rawData, accountType);
        KLineDataFilter.filter(rawData, tokenPair);
        final MyKLineAdapter adapter = new MyKLineAdapter(rawData);
        view.setAdapter(adapter);

        // initialize settings.
        KLineGlobalSetting setting = KLineGlobalSetting.Companion.get();
        settings.setKLineStyle(setting.getTimeInterval());
        settings.setMainIndicator(setting.getMainIndicatorName());
        if (kLine.showOtherIndicator()) {
            settings.setOtherIndicator(setting.getIndicatorName());
        }
        settings.setWaterMark(R.drawable.ic_kline_watermark);
    }

    public static void httpsFailed(KLineBridge kLine) {
        StatefulLayout layout = kLine.getKLineLayout();
        // The retry action is the bridge's own requestKLine, so a retry repeats the whole load
        // rather than resuming.
        layout.onFailure(kLine::requestKLine);
    }

    @SuppressLint("CheckResult")
    public static void initLoadMoreListener(KLineBridge kLine) {
        // These values are captured now and stored in the callback. If the bridge later switches
        // to another pair, product or account type, paging does not see it until
        // initLoadMoreListener runs again.
        String tokenPair = kLine.getTokenPair();
        boolean isTagPriceKLine = kLine.getIsTagPriceKLine();
        IProduct product = kLine.getProduct();
        KLineView view = kLine.getKLineView();
        KLineSettings settings = kLine.getKLineSettings();
        TradeEnumType.AccountType accountType = kLine.getAccountType();

        view.setOnDownListener(new KLineLoadMoreCallback(
                view, product, tokenPair, isTagPriceKLine,
                accountType, settings, kLine));
    }

    /**
     * Loads the KLine data older than the first loaded item.
     */
    static void loadOlderKLineData(
            KLineView view,
            IProduct product,
            String tokenPair,
            boolean isTagPriceKLine,
            TradeEnumType.AccountType accountType,
            KLineSettings settings,
            KLineBridge kLine,
            Float startX,
            Float endX
    ) {
        // This returns early when there is no more history, no adapter yet, or no product.
        if (KLineDataManager.sIsNoMoreKLineData) {
            return;
        }

        MyKLineAdapter adapter = (MyKLineAdapter) view.getAdapter();
        if (adapter == null) {
            return;
        }

        if (product == null) {
            return;
        }
        // A page is requested only when startX is under 1000; for example, 800 triggers a request
        // and 1200 does nothing. startX must be non-null because it is unboxed for this
        // comparison.
        if (startX < 1000F) {
            // The oldest loaded candle's time becomes the before bound of the request.
            long oldRawTimestamp = adapter.getDate(0);
            // tokenPair must contain a slash, or tokens[1] throws. For example, "BTC/USDT" gives
            // coin BTC and currency USDT, or USDTTAGPRICE when tag-price candles are shown.
            String[] tokens = tokenPair.split("/");
            String chartTimeInterval = KLineTimeFlag.getValueByIndex(KLineGlobalSetting.Companion.get().getTimeInterval());

            RequestKLineDataParam param = new RequestKLineDataParam();
            param.setCoin(tokens[0]);
            param.setCurrency(tokens[1] + (isTagPriceKLine ? "TAGPRICE" : ""));
            param.setPeriod(KLinePeriod.fromValue(chartTimeInterval));
            param.setSize(KLineDataManager.REQUEST_KLINE_DATA_LIST_SIZE());
            param.setBefore(oldRawTimestamp);
            param.setTag(KLineDataConsumer.class.getName());
            RequestDataCallback<DataListWrapper<KLineData>> callback = new RequestDataCallback<DataListWrapper<KLineData>>() {
                @Override
                public void onSucceed(DataListWrapper<KLineData> result) {
                    try {
                        KLineGlobalSetting.Companion companion = KLineGlobalSetting.Companion;
                        String currentPeriod = KLineTimeFlag.getValueByIndex(companion.get().getTimeInterval());
                        // Comparing the request's period with the period in effect now drops a
                        // page whose interval no longer matches the chart.
                        if (!param.getPeriod().getValue().equals(currentPeriod)) {
                            // different kline time interval response data.
                            return;
                        }
                        // A page shorter than the request size sets the no-more flag, so later
                        // scrolls stop asking. The flag is set even if the page is then rejected
                        // by the join check below.
                        if (result.getDataListSize() < KLineDataManager.REQUEST_KLINE_DATA_LIST_SIZE()) {
                            KLineDataManager.sIsNoMoreKLineData = true;
                        }

                        if (result.getDataListSize() == 0) {
                            return;
                        }
                        // The page's last item must sit exactly one period before the chart's
                        // first item. For example, with a period length of 60000 and a first
                        // candle at 1000000, the page is kept only if its last candle is at
                        // 940000.
                        long timestamp = result.getDataList().get(result.getDataListSize() - 1).getTime();
                        long timeDiff = KLinePeriodDuration.fromKLinePeriod(KLinePeriod.fromValue(currentPeriod));
                        long oldestTimestamp = timestamp + timeDiff;
                        if (oldestTimestamp != adapter.getDate(0)) {
                            // the loaded data does not join the current data.
                            return;
                        }
                        List<RawDataItem> rawDataList = ExtKt.toKLineRawData(result.getDataList());
                        KLineDataFilter.filterContractData(rawDataList, accountType);
                        KLineDataFilter.filter(rawDataList, tokenPair);
                        // Inserting at index 0 places the older candles ahead of the existing
                        // ones. The main indicator and the optional sub-indicator are then set
                        // again from the global setting, now over the longer list.
                        adapter.getDataList().addAll(0, rawDataList);
                        view.refreshAdapter();
                        KLineGlobalSetting setting = companion.get();
                        settings.setMainIndicator(setting.getMainIndicatorName());
                        if (kLine.showOtherIndicator()) {
                            settings.setOtherIndicator(setting.getIndicatorName());
                        }
                    } catch (Exception ex) {
                        // Any exception in the success path is caught, printed and passed to
                        // KLineDataException.report, so it never reaches the requester.
                        ex.printStackTrace();
                        KLineDataException.report(ex);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // A failed request is only reported, along with its params and thread and
                    // network info. Nothing is retried, and the chart is untouched, so the next
                    // qualifying scroll asks again.
                    Map<String, Object> values = new HashMap<>();
                    values.put("params", param);
                    String allThreadInfo = LogInfo.getAllThreadInfo();
                    CrashReportManager.report(
                        "/api/v1/candles",
                        throwable,
                        values,
                        LogInfo.getCurrentThreadInfo(),
                        allThreadInfo,
                        NetStatusUtil.getNetInfo()
                    );
                }
            };
            DataRequester requester = new DataRequester(param, callback);
            APIBooster.getInstance().requestData(requester);
        }
    }

    /**
     * Merges a live update in which rawData[0] and rawData[1] are consecutive candles. rawData
     * needs at least two items and the adapter's list at least one, or the get calls throw.
     */
    public static void networkCallBack(
            KLineBridge kLine, List<RawDataItem> rawData
    ) {
        KLineView view = kLine.getKLineView();
        KLineSettings settings = kLine.getKLineSettings();
        MyKLineAdapter adapter = (MyKLineAdapter) view.getAdapter();
        if (adapter == null) {
            return;
        }
        List<RawDataItem> currentRawData = adapter.getDataList();
        // get the new items, their interval and the old last item.
        RawDataItem first = rawData.get(0);
        RawDataItem second = rawData.get(1);
        long interval = second.Date - first.Date;
        int indexLast = currentRawData.size() - 1;
        RawDataItem lastItem = currentRawData.get(indexLast);
        // the timestamp is same.
        if (second.Date == lastItem.Date) {
            currentRawData.set(indexLast, second);
        } else if (second.Date - lastItem.Date == interval) {
            // the interval is matching.
            currentRawData.set(indexLast, first);
            currentRawData.add(second);
        } else {
            kLine.requestKLine();
            return;
        }
        // update view.
        KLineGlobalSetting setting = KLineGlobalSetting.Companion.get();
        view.updateMainIndicator(
                settings.getMainIndicatorType(setting.getMainIndicatorName())
        );
        if (kLine.showOtherIndicator()) {
            view.updateOtherIndicator(
                    settings.getOtherIndicatorType(setting.getIndicatorName())
            );
        }
        view.updateVolumeIndicator();
        view.notifyDataSetChanged();
    }
}
