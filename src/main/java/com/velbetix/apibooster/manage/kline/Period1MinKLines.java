/*
 * Handles the one-minute series, the one that receives subscribed updates. Each update is checked
 * and compared with the cached real-time candle, and then it either refreshes that candle, rolls
 * the series forward one minute, or triggers a reload or a gap fill. Other period series register
 * as observers of missing data. After a gap fill, each observer's historical entries added since a
 * snapshot taken before the fill are written to its DB table. A gap of 200 or more minutes instead
 * reloads this series and every observer.
 */
package com.velbetix.apibooster.manage.kline;

import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public final class Period1MinKLines extends PeriodKLines {

    /**
     * Capacity COUNT - 1 leaves room for every other period; this class only adds observers and
     * offers no removal.
     */
    private final ArrayList<PeriodKLines> mMissingKLineDataObserverList = new ArrayList<>(KLinePeriod.COUNT - 1);

    public Period1MinKLines(String coin, String currency) {
        super(coin, currency, KLinePeriod.PERIOD_1MIN, KLinePeriodDuration.DUR_1MIN, 1);
    }

    public void observeMyMissingKLineData(PeriodKLines observer) {
        mMissingKLineDataObserverList.add(observer);
    }

    /**
     * Callback for the gap-fill request; the last element is taken as the live candle and removed,
     * which mutates the caller's list.
     */
    private void onReceivedMissing1MinKLineData(ArrayList<KLineData> kLineDataList, Throwable error) {
        if (error != null) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                    "onReceivedMissing1MinKLineData occur a error");
            MyLog.printStackTrace(error);
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod,
                "onReceivedMissing1MinKLineData", kLineDataList.size());

        KLineData realTimeKLineData = kLineDataList.remove(kLineDataList.size() - 1);
        long realTimeKLineDataTime = getRealTimeKLineDataTime();

        // The gap starts at the fetched candle whose time equals the cached real-time time. With
        // cached T and fetched T-1m, T, T+1m, T+2m (live), the index is 1, so T and T+1m become
        // historical and T+2m becomes the real-time candle.
        int missingKLineDataStartIndex = -1;
        for (int i = 0; i < kLineDataList.size(); i++) {
            long kLineDataTime = kLineDataList.get(i).getTime();
            if (realTimeKLineDataTime == kLineDataTime) {
                missingKLineDataStartIndex = i;
                break;
            }
        }
        // Without that overlap the fetched range cannot be joined to the cache, so nothing is
        // changed.
        if (missingKLineDataStartIndex == -1) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                    "onReceivedMissing1MinKLineData", "missingKLineDataStartIndex == -1");
            return;
        }

        // Snapshots each observer's newest historical candle before the merge so that only entries
        // added by the merge are persisted afterwards; null marks an observer that had none.
        KLineData[] lastHistoricalKLineDatas = new KLineData[mMissingKLineDataObserverList.size()];
        for (int i = 0; i < mMissingKLineDataObserverList.size(); i++) {
            PeriodKLines periodKLines = mMissingKLineDataObserverList.get(i);
            TreeSet<KLineData> historicalKLineDataSet = periodKLines.getHistoricalKLineDataSet();
            lastHistoricalKLineDatas[i] = historicalKLineDataSet.isEmpty() ? null : historicalKLineDataSet.last();
        }

        // Copied so the list persisted below does not depend on kLineDataList.
        ArrayList<KLineData> missingKLineDataList = new ArrayList<>(kLineDataList.subList(missingKLineDataStartIndex, kLineDataList.size()));
        for (KLineData missingKLineData : missingKLineDataList) {
            onReceivedLastHistoricalKLineData(missingKLineData, true);
        }

        onReceivedRealTimeKLineData(realTimeKLineData);

        insertAllToDBTable(missingKLineDataList);

        for (int i = 0; i < mMissingKLineDataObserverList.size(); i++) {
            PeriodKLines periodKLines = mMissingKLineDataObserverList.get(i);
            TreeSet<KLineData> historicalKLineDataSet = periodKLines.getHistoricalKLineDataSet();
            KLineData lastHistoricalKLineData = lastHistoricalKLineDatas[i];

            ArrayList<KLineData> kLineDataList1 = new ArrayList<>();
            if (lastHistoricalKLineData == null) {
                kLineDataList1.addAll(historicalKLineDataSet);
            } else {
                // Passing false excludes the snapshot entry itself, so only newer entries are
                // inserted.
                Set<KLineData> subSet =
                        historicalKLineDataSet.tailSet(lastHistoricalKLineData, false);
                kLineDataList1.addAll(subSet);
            }

            periodKLines.insertAllToDBTable(kLineDataList1);
        }
    }

    /**
     * The list must be non-empty: the last element is the live candle and the one before it, if
     * present, is the previous completed candle.
     */
    public void onReceived1MinSubscribedKLineData(ArrayList<KLineData> kLineDataList) {
        try {
            KLineData myInitKLineData =
                    kLineDataList.size() > 1 ? kLineDataList.get(kLineDataList.size() - 2) : null;
            KLineData myRealTimeKLineData = kLineDataList.get(kLineDataList.size() - 1);

            long myInitKLineDataTime = myInitKLineData == null ? 0 : myInitKLineData.getTime();
            long myRealTimeKLineDataTime = myRealTimeKLineData.getTime();
            long kLineDataListTimeInterval = myInitKLineData == null ? 0 : myRealTimeKLineDataTime - myInitKLineDataTime;


            // Rejects zero times and any spacing other than 0 or one minute. For example, 120000
            // then 180000 passes with 60000, while 120000 then 240000 is rejected and only logged.
            if (myRealTimeKLineDataTime == 0 ||
                    (myInitKLineData != null && myInitKLineDataTime == 0) ||
                    !(kLineDataListTimeInterval == 0 || kLineDataListTimeInterval == mKLinePeriodDuration)) {

                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                        "onReceived1MinSubscribedKLineData", "kLineDataList is not valid");

            } else {
                boolean initializedHistoricalKlineData = isInitializedHistoricalKlineData();

                long realTimeKLineDataTimeFromCache = getRealTimeKLineDataTime();

                // With no local history the update is not merged; a full initial load is requested
                // along with downstream real-time data.
                if (!initializedHistoricalKlineData) { // 本地缓存数据不存在
                    MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                            "onReceived1MinSubscribedKLineData", "Local historical line data list is not initialized");
                    requestInitialKLineData();
                    requestDownstreamRealTimeKLineData(Period1MinKLines.this);
                } else if (realTimeKLineDataTimeFromCache == myRealTimeKLineDataTime) {
                    onReceivedRealTimeKLineData(myRealTimeKLineData);
                } else if (realTimeKLineDataTimeFromCache == myInitKLineDataTime) {
                    onReceivedLastHistoricalKLineData(myInitKLineData, false);
                    onReceivedRealTimeKLineData(myRealTimeKLineData);
                    insertToDBTable(myInitKLineData);
                } else if (realTimeKLineDataTimeFromCache < myRealTimeKLineDataTime) {

                    MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                            "onReceived1MinSubscribedKLineData",
                            "realTimeKLineDataTimeFromLocal < realTimeKLineDataTimeFromRemote",
                            "realTimeKLineDataTimeFromLocal", realTimeKLineDataTimeFromCache,
                            "realTimeKLineDataTimeFromRemote", myRealTimeKLineDataTime);

                    // Candle count with both ends inclusive: cached 600000 and remote 1200000 give
                    // 600000 / 60000 + 1 = 11. That is under 200, so a gap fill is fetched; 200 or
                    // more reloads this series and every observer from scratch.
                    int duration =
                            (int) ((myRealTimeKLineDataTime - realTimeKLineDataTimeFromCache) / mKLinePeriodDuration) + 1;
                    if (duration >= 200) {
                        requestInitialKLineData();
                        for (PeriodKLines observerKLineData : mMissingKLineDataObserverList) {
                            observerKLineData.requestInitialKLineData();
                        }
                    } else {
                        requestInitialKLineData(this::onReceivedMissing1MinKLineData);
                    }
                } else {

                    MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod,
                            "onReceived1MinSubscribedKLineData",
                            "realTimeKLineDataTimeFromLocal > realTimeKLineDataTimeFromRemote",
                            "realTimeKLineDataTimeFromLocal", realTimeKLineDataTimeFromCache,
                            "realTimeKLineDataTimeFromRemote", myRealTimeKLineDataTime);

                    // Local data is ahead of the update, so only downstream real-time data is
                    // requested again.
                    requestDownstreamRealTimeKLineData(Period1MinKLines.this);

                }
            }
        } catch (NumberFormatException exception) {

            // Any NumberFormatException during handling is rethrown unchecked, carrying the pair,
            // the current wall-clock time, and the live candle's high and low.
            String time = String.valueOf(System.currentTimeMillis());
            String pair = mCoin + mCurrency;
            String high = String.valueOf(kLineDataList.get(kLineDataList.size() - 1).getHigh());
            String low = String.valueOf(kLineDataList.get(kLineDataList.size() - 1).getLow());
            String errorInfo = "pair:" + pair + "," + "time:" + time + "," + "high:" + high + "," + "low:" + low;
            
            MyLog.printStackTrace(exception);
            
            throw new KLineDataFormatException(errorInfo, exception);

        }
    }

    /**
     * Unchecked wrapper whose message is the diagnostic string and whose cause is the original
     * exception.
     */
    public static final class KLineDataFormatException extends RuntimeException {
        public KLineDataFormatException(String errorInfo, Throwable cause) {
            super(errorInfo, cause);
        }
    }

}
