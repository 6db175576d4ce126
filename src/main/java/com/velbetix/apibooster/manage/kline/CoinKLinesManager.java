/*
 * Keeps one CoinKLines per coin/currency pair in a size-bounded LruCache and routes K-line
 * requests, subscriptions and their cancellations to it. Requests and subscriptions go through
 * getFromMaintainKLineDataCoinsMap, which creates a pair's CoinKLines on first use and rewrites
 * the pair list kept in APIBoosterStatus, so the stored list follows the cache's keys. Cancels and
 * unsubscribes only look up pairs already cached. A CoinKLines dropped as eldest has its
 * maintenance stopped through the cache's removal listener. The constructor seeds the cache from
 * the stored list or, when that is empty, from the preset list.
 */
package com.velbetix.apibooster.manage.kline;

import com.velbetix.apibooster.core.APIBoosterStatus;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.ipc.data.DataListWrapper;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoin;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoinList;
import com.velbetix.apibooster.ipc.param.request.RequestKLineDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeKLineDataParam;
import com.velbetix.apibooster.util.LruCache;
import com.velbetix.apibooster.util.consumer.BiConsumer;
import com.velbetix.apibooster.util.consumer.Consumer;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class CoinKLinesManager {

    private static final String TAG = CoinKLinesManager.class.getSimpleName();

    /**
     * Key is a coin/currency pair and value holds that pair's K-line state; capacity is the
     * constructor's maxMaintainKLineDataCoinsMapSize.
     */
    private final LruCache<MaintainKLineDataCoin, CoinKLines> mMaintainKLineDataCoinsMap;

    public CoinKLinesManager(int maxMaintainKLineDataCoinsMapSize,
                              MaintainKLineDataCoinList presetMaintainKLineDataCoinList) {

        // region mMaintainKLineDataCoinsMap - 初始化

        mMaintainKLineDataCoinsMap = new LruCache<MaintainKLineDataCoin, CoinKLines>(maxMaintainKLineDataCoinsMapSize);
        // Registered before the seeding puts below, so any eldest-entry removal during seeding is
        // already handled; the listener's entry value is cast back to CoinKLines.
        mMaintainKLineDataCoinsMap.setOnRemovedEldestEntryListener(
                entry -> onRemovedFromMaintainKLineDataCoinsMap((CoinKLines) entry.getValue()));

        // presetMaintainKLineDataCoinList

        List<MaintainKLineDataCoin> maintainKLineDataCoinsFromDBTable = APIBoosterStatus.getMaintainKLineDataCoinList();

        // The stored list wins: the preset list is used only when the stored list is empty, and it
        // is then written back so later constructions read it from storage.
        if (!maintainKLineDataCoinsFromDBTable.isEmpty()) { // 从数据库读取成功

            MyLog.d(TAG, "presetMaintainKLineDataCoinList",
                    "size", maintainKLineDataCoinsFromDBTable.size(), maintainKLineDataCoinsFromDBTable);
            for (MaintainKLineDataCoin maintainKLineDataCoin
                    : maintainKLineDataCoinsFromDBTable) {
                putToMaintainKLineDataCoinsMap(maintainKLineDataCoin);
            }
        } else if (!presetMaintainKLineDataCoinList.isEmpty()) { // 使用预设列表

            MyLog.d(TAG, "presetMaintainKLineDataCoinList",
                    "size", presetMaintainKLineDataCoinList.size(), presetMaintainKLineDataCoinList);
            for (MaintainKLineDataCoin maintainKLineDataCoin
                    : presetMaintainKLineDataCoinList.get()) {
                putToMaintainKLineDataCoinsMap(maintainKLineDataCoin);
            }

            // 需要将内存中的映射与数据库中的映射进行同步

            resetMaintainKLineDataCoinsDBTable();

        } else {

            MyLog.d(TAG, "presetMaintainKLineDataCoinList", "empty");

        }
    }

    /**
     * Returns the pair's CoinKLines, creating it when absent, and on every call, hit or miss,
     * rewrites the stored pair list from the cache's current keys.
     */
    private CoinKLines getFromMaintainKLineDataCoinsMap(MaintainKLineDataCoin maintainKLineDataCoin) {
        CoinKLines res = mMaintainKLineDataCoinsMap.get(maintainKLineDataCoin);
        if (res == null)
            res = putToMaintainKLineDataCoinsMap(maintainKLineDataCoin);

        resetMaintainKLineDataCoinsDBTable();

        return res;
    }

    private void onRemovedFromMaintainKLineDataCoinsMap(CoinKLines eldest) {

        eldest.stopMaintainKLineData();

    }

    private CoinKLines putToMaintainKLineDataCoinsMap(MaintainKLineDataCoin maintainKLineDataCoin) {
        // Always builds a fresh CoinKLines from the key's inner coin and currency; apart from the
        // constructor's seeding loops, it is reached only when the pair is not cached.
        CoinKLines res = new CoinKLines(maintainKLineDataCoin.getInnerCoin(), maintainKLineDataCoin.getInnerCurrency());

        mMaintainKLineDataCoinsMap.put(maintainKLineDataCoin, res);

        return res;
    }

    private void resetMaintainKLineDataCoinsDBTable() {

        // Passes the cache's live key set; in the constructor this runs only in the preset branch,
        // because in the stored branch the keys already come from storage.
        APIBoosterStatus.setMaintainKLineDataCoinList(mMaintainKLineDataCoinsMap.keySet());

    }

    // endregion mMaintainKLineDataCoinsMap - 初始化

    public void cancelAllExternalRequestAndSubscribe() {
        // Applies to every cached pair, whether or not its maintenance was started.
        for (Map.Entry<MaintainKLineDataCoin, CoinKLines> entry :
                mMaintainKLineDataCoinsMap.entrySet()) {

            entry.getValue().cancelAllExternalRequestAndSubscribeKLineData();

        }
    }

    public void cancelRequestKLineData(long requestId, RequestKLineDataParam param) {
        // Looked up by an equals scan over the entries instead of
        // getFromMaintainKLineDataCoinsMap, so no CoinKLines is created, the stored list is not
        // rewritten, and an uncached pair is ignored.
        MaintainKLineDataCoin maintainKLineDataCoin =
                new MaintainKLineDataCoin(param.getInnerCoin(), param.getInnerCurrency());
        for (Map.Entry<MaintainKLineDataCoin, CoinKLines> entry :
                mMaintainKLineDataCoinsMap.entrySet()) {

            if (entry.getKey().equals(maintainKLineDataCoin)) {

                entry.getValue().cancelRequestKLineData(requestId, param.getPeriod());
                break;

            }
        }
    }

    public void requestKLineData(long requestId,
                                 boolean maintain,
                                 RequestKLineDataParam param,
                                 BiConsumer<DataListWrapper<KLineData>, Throwable> dataCallback,
                                 int afterHowManyErrors) {
        // A non-null list is wrapped with DataType.KLINE and the request's coin and currency and
        // sent with a null error; otherwise a null list is sent with the error.
        BiConsumer<ArrayList<KLineData>, Throwable> mDataCallback =
                (kLineDataList, error) -> {
                    if (kLineDataList != null) {
                        //noinspection ConstantConditions
                        dataCallback.accept(new DataListWrapper<KLineData>(
                                DataType.KLINE, param.getInnerCoin(), param.getInnerCurrency(), kLineDataList), null);
                    } else {
                        dataCallback.accept(null, error);
                    }
                };

        // A request for a new pair also adds it to the cache and to the stored list.
        CoinKLines coinKLines =
                getFromMaintainKLineDataCoinsMap(new MaintainKLineDataCoin(param.getInnerCoin(), param.getInnerCurrency()));

        coinKLines.requestKLineData(requestId, param.getPeriod(), param.getSize(), param.getBefore(), mDataCallback, afterHowManyErrors);
        // The request goes out first; maintenance starts only when the caller asks for it and it
        // has not started yet, so repeated maintain requests do not restart it.
        if (coinKLines.isDidNotStartMaintainKLineData() && maintain) {
            coinKLines.startMaintainKLineData();
        }
    }


    public void startMaintainKLineData() {
        // Walks the cache with its reverse-order iterator, stepping with previous() until none
        // remain, and starts maintenance for each pair.
        ListIterator<Map.Entry<MaintainKLineDataCoin, CoinKLines>> iterator = mMaintainKLineDataCoinsMap.getReverseOrderIterator();
        while (iterator.hasPrevious()) {
            Map.Entry<MaintainKLineDataCoin, CoinKLines> entry = iterator.previous();

            entry.getValue().startMaintainKLineData();

        }
    }

    public void stopMaintainKLineData() {
        for (Map.Entry<MaintainKLineDataCoin, CoinKLines> entry :
                mMaintainKLineDataCoinsMap.entrySet()) {

            entry.getValue().stopMaintainKLineData();

        }
    }

    public void subscribeKLineData(long requestId,
                                   boolean maintain,
                                   SubscribeKLineDataParam param,
                                   Consumer<DataListWrapper<KLineData>> dataCallback) {
        // Unlike the request path there is no error channel: every list is wrapped and forwarded.
        Consumer<ArrayList<KLineData>> mDataCallback =
                (kLineDataList) -> {
                    //noinspection ConstantConditions
                    dataCallback.accept(new DataListWrapper<KLineData>(
                            DataType.KLINE, param.getInnerCoin(), param.getInnerCurrency(), kLineDataList));
                };

        CoinKLines coinKLines =
                getFromMaintainKLineDataCoinsMap(new MaintainKLineDataCoin(param.getInnerCoin(), param.getInnerCurrency()));

        coinKLines.subscribeKLineData(requestId, mDataCallback, param.getPeriod(), param.getMinInterval());
        if (coinKLines.isDidNotStartMaintainKLineData() && maintain) {
            coinKLines.startMaintainKLineData();
        }
    }

    public void unsubscribeKLineData(long requestId, SubscribeKLineDataParam param) {

        // Same equals scan as cancelRequestKLineData: an uncached pair is ignored and nothing is
        // created.
        MaintainKLineDataCoin maintainKLineDataCoin =
                new MaintainKLineDataCoin(param.getInnerCoin(), param.getInnerCurrency());

        for (Map.Entry<MaintainKLineDataCoin, CoinKLines> entry :
                mMaintainKLineDataCoinsMap.entrySet()) {

            if (entry.getKey().equals(maintainKLineDataCoin)) {

                entry.getValue().unsubscribeKLineData(requestId, param.getPeriod());
                break;

            }
        }
    }
}
