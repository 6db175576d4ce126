/*
 * Maintains candlestick data for one coin/currency pair at one period. It keeps a capped, sorted
 * set of closed candles, one in-progress real-time candle, and a database table that mirrors them.
 * Closed and real-time candles arrive through onReceivedLastHistoricalKLineData and
 * onReceivedRealTimeKLineData. They are merged into the longer-period instances registered with
 * observeMyMergedKLineData, and the result cascades down that chain, with this instance writing
 * into each observer's real-time candle in place. A time mismatch or gap triggers a fresh initial
 * load here and in the affected downstream instances. Loads race an HTTP request against a socket
 * subscription, and external callers can make tokened history requests or subscribe to [last
 * closed, real-time] pairs.
 */
package com.velbetix.apibooster.manage.kline;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.database.KLineDataTables;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.http.RetryStrategy;
import com.velbetix.apibooster.data.remote.socket.channel.KLineChannel;
import com.velbetix.apibooster.data.remote.socket.provider.KLineProvider;
import com.velbetix.apibooster.manage.Subscriber;
import com.velbetix.apibooster.util.consumer.BiConsumer;
import com.velbetix.apibooster.util.log.MyLog;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class PeriodKLines {
    /**
     * Candle count asked for by every initial load made through requestInitialKLineData.
     */
    protected final static int REQUEST_KLINE_DATA_LIST_DEFAULT_SIZE = 200;
    protected final static int REQUEST_KLINE_DATA_LIST_MAX_SIZE = 1000;

    /**
     * Two candles: the newest closed one plus the current real-time one, which
     * onReceivedNewestKLineData splits off as the list's last element.
     */
    private final static int REQUEST_LAST_TIME_KLINE_DATA_SIZE = 2;
    /**
     * Cap on mHistoricalKLineDataSet enforced by checkHistoricalKLineDataSetOverSize, which drops
     * entries from the low end of the set's order.
     */
    private final static int HISTORICAL_KLINE_DATA_LIST_MAX_SIZE = 500;
    /**
     * Milliseconds passed to RxJava timeout for internal requests; it sits after retryWhen, so it
     * bounds the retries too.
     */
    private final static int REQUEST_KLINE_DATA_TIMEOUT = 10000;
    /**
     * Milliseconds between re-issued initial loads while startMaintainKLineData waits for the
     * first success.
     */
    private static final int CHECK_INITIAL_KLINE_DATA_RECEIVED_INTERVAL = 30000;

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Set by the first successful initial response and not cleared in this class; it gates
     * merging, retries and the real-time row written to the table.
     */
    private boolean mIsInitializedHistoricalKLineData;
    /**
     * Filled asynchronously by the createTable callback, so it can still be false shortly after
     * construction; insertAllToDBTable then creates the table again before inserting.
     */
    private boolean mDBTableCreated;

    private Disposable mInitialKLineDataHttpRequestDisposable;
    private Disposable mLastKLineDataHttpRequestDisposable;

    /**
     * elapsedRealtime of the last accepted newest or closed candle; isTimeout compares against it.
     */
    private long mLastUpdateTime;

    /**
     * Ordering and de-duplication come from the comparator on hashCode values, so first, last,
     * tailSet and pollFirst all follow that order.
     */
    private final TreeSet<KLineData> mHistoricalKLineDataSet = new TreeSet<>((o1, o2) -> o1.hashCode() - o2.hashCode());
    /**
     * The candle still being built; it is replaced wholesale or rolled forward by
     * updateRealTimeKLineData, and an upstream instance may rewrite it in place through reset()
     * and merging.
     */
    private KLineData mRealTimeKLineData = new KLineData();

    /**
     * Longer-period instances fed by merging this instance's candles; the downstream walks go
     * through this list recursively.
     */
    private final ArrayList<PeriodKLines> mMergeKLineDataObserverList = new ArrayList<>(1);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Scratch buffer reused by onReceivedRealTimeKLineData and cleared before each observer is
     * processed.
     */
    private final ArrayList<KLineData> mKLineDataListForMergeRealTimeKLineData = new ArrayList<>();

    /**
     * Token to in-flight external request; entries leave when a response arrives or on
     * cancellation.
     */
    private final LinkedHashMap<Long, Disposable> mExternalKLineDataRequesterMap = new LinkedHashMap<>();
    /**
     * Token to external subscriber; non-empty means updateRealTimeKLineData pushes pairs and
     * requestDownstreamRealTimeKLineData refreshes this instance.
     */
    protected final LinkedHashMap<Long, Subscriber<ArrayList<KLineData>>> mExternalKLineDataSubscriberMap = new LinkedHashMap<>();

    protected final String mCoin;
    protected final String mCurrency;
    protected final KLinePeriod mKLinePeriod;
    protected final long mKLinePeriodDuration;

    private final String mDBTableName;
    /**
     * How many upstream candles make one of this instance's candles; an upstream instance
     * multiplies it by its own duration to find a merge window.
     */
    private final int mMergeStep;

    public PeriodKLines(
            String coin,
            String currency,
            KLinePeriod kLinePeriod,
            long kLinePeriodDuration,
            int mergeStep) {
        mCoin = coin;
        mCurrency = currency;
        mKLinePeriod = kLinePeriod;
        mKLinePeriodDuration = kLinePeriodDuration;
        mMergeStep = mergeStep;

        // Builds a single-quoted, lower-cased table name. For example, coin ABC and currency
        // XYZTAGPRICE give 'kline_abc_xyztagprice2_' followed by the period's string form. The "2"
        // separates tag-price tables from plain ones for the same pair.
        mDBTableName = new StringBuilder()
                .append("'kline_")
                .append(coin).append('_').append(currency)
                .append(isTagPriceKLine() ? "2" : "")
                .append('_').append(kLinePeriod)
                .toString().toLowerCase()
                + "'";

        // Table creation runs asynchronously; the result only sets mDBTableCreated, and a failed
        // creation is retried lazily on the next insert.
        KLineDataTables.createTable(mDBTableName, result -> mDBTableCreated = result);
    }

    private void addAllToHistoricalKLineDataSet(ArrayList<KLineData> kLineDataList) {
        // An empty list skips the size check, which could not change anything.
        if (kLineDataList.isEmpty()) {
            return;
        }
        mHistoricalKLineDataSet.addAll(kLineDataList);
        checkHistoricalKLineDataSetOverSize();
    }

    private void addToHistoricalKLineDataSet(KLineData kLineData) {
        mHistoricalKLineDataSet.add(kLineData);
        checkHistoricalKLineDataSetOverSize();
    }

    private void checkHistoricalKLineDataSetOverSize() {
        // Example: 503 entries against the cap of 500 gives overSize 3, so three pollFirst calls
        // remove the three lowest-ordered entries.
        int overSize = mHistoricalKLineDataSet.size() - HISTORICAL_KLINE_DATA_LIST_MAX_SIZE;
        if (overSize <= 0) {
            return;
        }
        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "checkHistoricalKLineDataSetOverSize", "overSize", overSize);
        for (int i = 0; i < overSize; i++) {
            mHistoricalKLineDataSet.pollFirst();
        }
    }

    private void disposeInitialKLineDataRequest() {
        // The initial-request guard makes this a no-op when nothing is pending or the request
        // already finished.
        if (!isInitialKLineDataHttpRequesting()) {
            return;
        }
        MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "disposeInitialKLineDataRequest", "Dispose a initial kline data list request.");
        mInitialKLineDataHttpRequestDisposable.dispose();
    }

    private void disposeLastKLineDataRequest() {
        // A no-op unless a last-candles request is still pending.
        if (!isLastKLineDataHttpRequesting()) {
            return;
        }
        MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "disposeMissingLastKLineDataRequest", "Dispose a missing last kline data request.");
        mLastKLineDataHttpRequestDisposable.dispose();
    }

    /**
     * Appends a clone of the real-time candle, flagged with setIsRealTime(1), to the caller's
     * collection. History must therefore be filled from that collection before this runs, as
     * onReceivedNewestKLineData does. Before initialization no real-time row is added, so an empty
     * input writes nothing.
     */
    private void insertAllToDBTableImmediately(Collection<KLineData> kLineDataList) {
        if (mIsInitializedHistoricalKLineData) {
            KLineData realTimeKLineData = mRealTimeKLineData.clone();
            realTimeKLineData.setIsRealTime(1);
            kLineDataList.add(realTimeKLineData);
        }
        if (kLineDataList.isEmpty()) {
            return;
        }
        KLineDataTables.insertAll(mDBTableName, kLineDataList , null);
    }

    private boolean isInitialKLineDataHttpRequesting() {
        // A request counts as pending until its holder Disposable is disposed, which
        // requestKLineDataReal does on success, on error or when cancelled.
        return mInitialKLineDataHttpRequestDisposable != null && !mInitialKLineDataHttpRequestDisposable.isDisposed();
    }

    private boolean isLastKLineDataHttpRequesting() {
        return mLastKLineDataHttpRequestDisposable != null && !mLastKLineDataHttpRequestDisposable.isDisposed();
    }

    /**
     * For ordinary pairs, zero-volume candles are skipped. Open comes from the first non-zero
     * candle, high and low are the extremes, and volume is summed, while close always comes from
     * lastKLineData. Example: volumes 0, 3, 2 give the second candle's open and a volume of 5. The
     * null-open test depends on callers passing a fresh KLineData(time) or one cleared by reset().
     * Tag-price pairs take open from the first candle, extremes across all candles, and volume 0.
     */
    private void mergeKLineDataFromCollection(KLineData mergedKLineData, KLineData firstKLineData, KLineData lastKLineData, Collection<KLineData> kLineDataCollection) {
        if (!isTagPriceKLine()) {
            mergedKLineData.setClose(lastKLineData.getClose());
            mergedKLineData.setVolume("0");
            for (KLineData nextKLineData : kLineDataCollection) {
                if (BigDecimal.ZERO.compareTo(new BigDecimal(nextKLineData.getVolume())) == 0) {
                    continue;
                }
                if (mergedKLineData.getOpen() == null) {
                    mergedKLineData.setOpen(nextKLineData.getOpen());
                    mergedKLineData.setLow(nextKLineData.getLow());
                    mergedKLineData.setHigh(nextKLineData.getHigh());
                    mergedKLineData.setVolume(nextKLineData.getVolume());
                } else {
                    mergedKLineData.setHigh(new BigDecimal(mergedKLineData.getHigh()).max(new BigDecimal(nextKLineData.getHigh())).toString());
                    mergedKLineData.setLow(new BigDecimal(mergedKLineData.getLow()).min(new BigDecimal(nextKLineData.getLow())).toString());
                    mergedKLineData.setVolume(new BigDecimal(mergedKLineData.getVolume()).add(new BigDecimal(nextKLineData.getVolume())).toString());
                }
            }

            // Every candle had zero volume, so open, high and low fall back to the first candle
            // and volume stays "0".
            if (mergedKLineData.getOpen() == null) {
                mergedKLineData.setOpen(firstKLineData.getOpen());
                mergedKLineData.setLow(firstKLineData.getLow());
                mergedKLineData.setHigh(firstKLineData.getHigh());
                MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "mergeKLineDataFromCollection", "Not find non zero volume kline data, use first", firstKLineData);
            }

        } else {
            mergedKLineData.setOpen(firstKLineData.getOpen());
            mergedKLineData.setLow(firstKLineData.getLow());
            mergedKLineData.setHigh(firstKLineData.getHigh());
            mergedKLineData.setClose(lastKLineData.getClose());
            mergedKLineData.setVolume("0");
            for (KLineData kLineData : kLineDataCollection) {
                mergedKLineData.setHigh(new BigDecimal(mergedKLineData.getHigh()).max(new BigDecimal(kLineData.getHigh())).toString());
                mergedKLineData.setLow(new BigDecimal(mergedKLineData.getLow()).min(new BigDecimal(kLineData.getLow())).toString());
            }
        }
    }

    /**
     * Runs on a downstream instance when an upstream one completes a merged candle for it. The
     * merged candle is accepted only if its time equals this instance's current real-time start.
     * In that case it becomes a closed candle, the real-time candle rolls forward and the table is
     * updated. Otherwise this instance reloads, and descendants whose boundary is at mergedTime +
     * duration reload as well.
     */
    private void onReceivedMergedKLineData(KLineData mergedKLineData, boolean checkDownstreamReceived) {
        boolean isInitializedHistoricalKlineData = isInitializedHistoricalKlineData();
        long realTimeKLineDataTime = getRealTimeKLineDataTime();
        long mergedKLineDataTime = mergedKLineData.getTime();

        if (!isInitializedHistoricalKlineData) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedMergedKLineData", mergedKLineData
                    , "Local historical line data list is not initialized");
            requestInitialKLineData();
            // checkDownstreamReceived decides whether descendants do a full initial reload or only
            // fetch their last two candles.
            if (checkDownstreamReceived) {
                requestDownstreamInitialKLineData(this, mergedKLineDataTime + mKLinePeriodDuration);
            } else {
                requestDownstreamLastKLineData(this, mergedKLineDataTime + mKLinePeriodDuration);
            }

        } else if (realTimeKLineDataTime == mergedKLineDataTime) {
            MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedMergedKLineData", mergedKLineData);
            // This call is made first so the closed candle reaches the set and this instance's own
            // observers before the real-time candle moves past it.
            onReceivedLastHistoricalKLineData(mergedKLineData, checkDownstreamReceived);
            updateRealTimeKLineData(mergedKLineData, true);
            insertToDBTable(mergedKLineData);

        } else {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedMergedKLineData", mergedKLineData
                    , "realTimeKLineDataTime != mergedKLineDataTime"
                    , "realTimeKLineDataTime", realTimeKLineDataTime
                    , "mergedKLineDataTime", mergedKLineDataTime);
            requestInitialKLineData();

            if (checkDownstreamReceived) {
                requestDownstreamInitialKLineData(this, mergedKLineDataTime + mKLinePeriodDuration);
            } else {
                requestDownstreamLastKLineData(this, mergedKLineDataTime + mKLinePeriodDuration);
            }
        }
    }

    /**
     * The list must be non-empty. Its last element is removed and becomes the real-time candle,
     * and the rest goes to history and the table. Example: a two-element response stores one
     * closed candle and one real-time candle.
     */
    private void onReceivedNewestKLineData(ArrayList<KLineData> kLineDataList) {
        mLastUpdateTime = SystemClock.elapsedRealtime();
        KLineData latestKLineData = kLineDataList.remove(kLineDataList.size() - 1);
        addAllToHistoricalKLineDataSet(kLineDataList);
        updateRealTimeKLineData(latestKLineData, false);
        // The list no longer holds the real-time candle; insertAllToDBTableImmediately appends a
        // real-time row once initialization is set.
        insertAllToDBTable(kLineDataList);
    }

    private void onResponseInitialKLineData(ArrayList<KLineData> kLineDataList, Throwable t) {
        if (t != null) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onResponseInitialKLineData", "request failed", "reason", t.getMessage());
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "onResponseInitialKLineData", kLineDataList.size());
        // Set before the data is processed, so the insert below already adds the real-time row.
        mIsInitializedHistoricalKLineData = true;

        setVolumeToZeroIfNeed(kLineDataList);
        onReceivedNewestKLineData(kLineDataList);
    }

    private void onResponseLastKLineData(ArrayList<KLineData> kLineDataList, Throwable t) {
        if (t != null) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onResponseLastKLineData", "request failed", "reason", t.getMessage());
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "onResponseLastKLineData", kLineDataList.size());
        setVolumeToZeroIfNeed(kLineDataList);
        onReceivedNewestKLineData(kLineDataList);
    }

    /**
     * Walks the observer tree depth-first, reloading only instances whose own boundary is
     * myKLineDataTime. Example: with a boundary at 300000 ms, a 5-minute observer matches and
     * reloads, and a 15-minute one (900000 ms) is skipped along with its subtree.
     */
    private void requestDownstreamInitialKLineData(PeriodKLines periodKLines, long myKLineDataTime) {
        for (PeriodKLines downstreamKLines : periodKLines.getMergeKLineDataObserverList()) {
            if (downstreamKLines.isMyKLineData(myKLineDataTime)) {
                downstreamKLines.requestInitialKLineData();
                requestDownstreamInitialKLineData(downstreamKLines, myKLineDataTime);
            }
        }
    }

    /**
     * The same depth-first walk as the initial version, but it asks matching descendants for their
     * last two candles, which requestLastKLineData upgrades to an initial load where history is
     * missing.
     */
    private void requestDownstreamLastKLineData(PeriodKLines periodKLines, long myKLineDataTime) {
        for (PeriodKLines downstreamKLines : periodKLines.getMergeKLineDataObserverList()) {
            if (downstreamKLines.isMyKLineData(myKLineDataTime)) {
                downstreamKLines.requestLastKLineData();
                requestDownstreamLastKLineData(downstreamKLines, myKLineDataTime);
            }
        }
    }

    /**
     * before 0 asks for the newest candles and also enables the socket race in
     * requestKLineDataReal.
     */
    private Disposable requestKLineData(int size, boolean retry, BiConsumer<ArrayList<KLineData>, Throwable> kLineDataConsumer) {
        return requestKLineDataReal(size, 0, kLineDataConsumer, REQUEST_KLINE_DATA_TIMEOUT, false, retry);
    }

    /**
     * Starts an HTTP request and, when before is 0, a socket subscription too; whichever result
     * arrives first disposes the returned holder, which cancels the other. The holder, the HTTP
     * Disposable and the subscriber live in one-element lists because the lambdas need final
     * references to objects created later in this method. Callbacks read holder.get(0), which is
     * only filled at the end, so they depend on running after this method returns.
     */
    private Disposable requestKLineDataReal(int size, long before, BiConsumer<ArrayList<KLineData>, Throwable> kLineDataConsumer, int timeout, boolean isExternalRequest, boolean retry) {
        String requestParams = new StringBuilder()
                .append("[coin: ").append(mCoin)
                .append(", currency: ").append(mCurrency)
                .append(", period: ").append(mKLinePeriod.getValue())
                .append(", size: ").append(size)
                .append(", before: ").append(before)
                .append(", timeout: ").append(timeout)
                .append(", isExternal: ").append(isExternalRequest)
                .append(", isRetry: ").append(retry)
                .append("]")
                .toString();

        // Each of these three lists holds at most one item: the HTTP disposable, the combined
        // holder and the socket subscriber.
        ArrayList<Disposable> httpDisposable = new ArrayList<>(1);
        ArrayList<Disposable>  holder = new ArrayList<>(1);
        ArrayList<Subscriber<ArrayList<KLineData>>> mKLineDataSubscription = new ArrayList<>(1);

        Disposable disposable = APIHttpClient
                .getKLineData(mCoin, mCurrency, mKLinePeriod.getValue(), size, before, isExternalRequest, isExternalRequest)
                .subscribeOn(isExternalRequest ? ExecutorUtils.getExternalRequestScheduler() : ExecutorUtils.getMaintainKLineHttpRequestScheduler())
                .map(jsonObject -> {
                    // A non-zero state becomes an error, which goes through retryWhen and then to
                    // the consumer as Throwable.
                    int state = jsonObject.get("state").getAsInt();
                    if (state != 0) {
                        MyLog.w(TAG, "Request kline data returned illegal state", state, "requestParams", requestParams, "thread", Thread.currentThread().getName());
                        throw new IllegalStateException("Request kline data returned illegal state: " + state + ", requestParams => " + requestParams);
                    }

                    JsonArray jsonArray = (JsonArray) jsonObject
                            .getAsJsonObject("result")
                            .get("e");
                    // An empty result is an error only for newest-candle requests; a paged request
                    // with before > 0 may legitimately reach the start of the data.
                    if (jsonArray.isEmpty() && before <= 0) {
                        MyLog.w(TAG, "Request non before kline data returned empty list","requestParams", requestParams, "thread", Thread.currentThread().getName());
                        throw new IllegalStateException("Request non before kline data returned empty list, requestParams => " + requestParams);
                    }

                    String invalidateMsg = validateHttpResponse(jsonObject, requestParams);
                    if (!TextUtils.isEmpty(invalidateMsg)) {
                        MyLog.w(TAG, "Request kline data returned invalidate response: ", invalidateMsg, "thread", Thread.currentThread().getName());
                        throw new IllegalStateException("Request kline data returned invalidate response: " + invalidateMsg);
                    }

                    return KLineData.jsonArrayToList(jsonArray);
                })
                .retryWhen(retry ? RetryStrategy::twice : RetryStrategy::no)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kLineDataList -> {
                    // Disposing the holder here also unsubscribes the socket subscriber, so the
                    // consumer gets at most one successful delivery from this race.
                    holder.get(0).dispose();

                    MyLog.d(TAG, "Request kline data succeed", "kLineDataList.size", kLineDataList.size()
                            , "kLineDataList.last", kLineDataList.get(kLineDataList.size() - 1)
                            , "requestParams", requestParams, "thread", Thread.currentThread().getName());
                    kLineDataConsumer.accept(kLineDataList, null);

                }, error -> {
                    holder.get(0).dispose();

                    // The consumer gets a null list on failure, and callers check the Throwable
                    // first.
                    kLineDataConsumer.accept(null, error);
                    MyLog.w(TAG, "Request kline data failed", "reason", error.getMessage()
                            , "requestParams", requestParams
                            , "thread", Thread.currentThread().getName());
                    MyLog.printStackTrace(error);
                });

        httpDisposable.add(disposable);

        if (before == 0) {
            mKLineDataSubscription.add(new Subscriber<ArrayList<KLineData>>(
                            new KLineChannel(mCoin, mCurrency, mKLinePeriod.getValue(), false),
                            (kLineDataList) -> {

                                holder.get(0).dispose();

                                // Keeps only the newest `size` candles from the socket push.
                                // Example: size 2 with 200 pushed candles keeps subList(198, 200).
                                kLineDataList = new ArrayList<>(kLineDataList.subList(kLineDataList.size() - Math.min(size, kLineDataList.size()), kLineDataList.size()));
                                MyLog.d(TAG, "Subscribe kline data succeed", "kLineDataList.size", kLineDataList.size()
                                        , "kLineDataList.last", kLineDataList.get(kLineDataList.size() - 1)
                                        , "requestParams", requestParams);
                                kLineDataConsumer.accept(kLineDataList, null);
                            }));

            // Subscribing is posted to the main-thread handler rather than called directly.
            mHandler.post(() -> KLineProvider.getInstance().subscribe(mKLineDataSubscription.get(0)));
        }

        holder.add(new Disposable() {
            boolean isDisposed = false;
            @Override
            public void dispose() {
                isDisposed = true;
                // Disposing is idempotent from the caller's side: the flag is set first, the HTTP
                // side is disposed and the socket side is unsubscribed if present.
                if (!httpDisposable.isEmpty() && httpDisposable.get(0) != null) {
                    httpDisposable.get(0).dispose();
                }

                if (!mKLineDataSubscription.isEmpty() && mKLineDataSubscription.get(0) != null) {
                    mHandler.post(() -> KLineProvider.getInstance().unsubscribe(mKLineDataSubscription.get(0)));
                }
            }

            @Override
            public boolean isDisposed() {
                return isDisposed;
            }
        });

        return holder.get(0);
    }

    /**
     * Fetches the last two candles to catch up after a missed candle. Without initialized history
     * it falls back to a full initial load. It defers to any pending initial or last request, so
     * repeated triggers do not stack requests.
     */
    private void requestLastKLineData() {
        if (!isInitializedHistoricalKlineData()) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "requestLastKLineData", "A initial kline data list request is processing.");
            requestInitialKLineData();
            return;
        }

        if (isInitialKLineDataHttpRequesting()) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "requestLastKLineData", "A initial kline data list request is processing.");
            return;
        }

        if (isLastKLineDataHttpRequesting()) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "requestLastKLineData", "A last kline data list request is processing.");
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "requestLastKLineData");
        mLastKLineDataHttpRequestDisposable = requestKLineData(REQUEST_LAST_TIME_KLINE_DATA_SIZE, true, (kLineDataList, t) -> onResponseLastKLineData(kLineDataList, t));
    }

    /**
     * Rejects candles that fall off this period's boundary, that are older than the current one,
     * or that have the same time but a smaller volume (except for tag-price pairs). Otherwise
     * subscribers are pushed [last closed, real-time].
     */
    private void updateRealTimeKLineData(KLineData newRealTimeKLineData, boolean historicalKLineData) {
        if (!isMyKLineData(newRealTimeKLineData.getTime())) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "updateRealTimeKLineData", "New real time kline data is not mine");
            return;
        }

        if (newRealTimeKLineData.getTime() < mRealTimeKLineData.getTime()) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "updateRealTimeKLineData", "New real time kline data time is small than current real time kline data time");
            return;
        }

        if (!isTagPriceKLine()
                && newRealTimeKLineData.getTime() == getRealTimeKLineDataTime()
                && new BigDecimal(newRealTimeKLineData.getVolume()).compareTo(new BigDecimal(mRealTimeKLineData.getVolume())) < 0) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "updateRealTimeKLineData", "New real time kline data time is equals current real time kline data time, but volume is smaller");
            return;
        }

        // A closed candle rolls the real-time candle to the next slot, flat at its close. Example:
        // closed candle time 240000 with close 10.5 and duration 60000 gives a real-time candle at
        // 300000 with OHLC 10.5 and volume 0.
        if (historicalKLineData) {
            mRealTimeKLineData.setTime(newRealTimeKLineData.getTime() + mKLinePeriodDuration);
            mRealTimeKLineData.setOpen(newRealTimeKLineData.getClose());
            mRealTimeKLineData.setLow(newRealTimeKLineData.getClose());
            mRealTimeKLineData.setHigh(newRealTimeKLineData.getClose());
            mRealTimeKLineData.setClose(newRealTimeKLineData.getClose());
            mRealTimeKLineData.setVolume("0");
        } else {
            // The incoming object is adopted by reference, so later in-place merges into it by an
            // upstream instance change what this field holds.
            mRealTimeKLineData = newRealTimeKLineData;
            if (isTagPriceKLine()) {
                mRealTimeKLineData.setVolume("0");
            }
        }

        if (!hasExternalSubscriber()) {
            return;
        }

        ArrayList<KLineData> realTimeKLineDataList = new ArrayList<>(2);
        // With empty history the real-time candle fills both slots, so subscribers receive a
        // two-element list in either case.
        realTimeKLineDataList.add(mHistoricalKLineDataSet.isEmpty() ? mRealTimeKLineData : mHistoricalKLineDataSet.last());
        realTimeKLineDataList.add(mRealTimeKLineData);

        for (Subscriber<ArrayList<KLineData>> subscriber : mExternalKLineDataSubscriberMap.values()) {
            subscriber.onReceivedSubscribedData(realTimeKLineDataList);
        }
    }

    private String validateHttpResponse(JsonObject jsonObject, String requestParams) {
        return null;
    }

    public final void cancelAllExternalRequestKLineData() {
        // Disposes pending requests without invoking their consumers, so no
        // onResponseExternalKLineData call follows for them.
        for (Disposable disposable : mExternalKLineDataRequesterMap.values()) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        mExternalKLineDataRequesterMap.clear();
    }

    public void cancelAllExternalSubscribeKLineData() {
        mExternalKLineDataSubscriberMap.clear();
    }

    public final void cancelExternalRequestKLineData(long token) {
        // Removing first means a late response for this token finds no entry and only ignores the
        // removal.
        Disposable disposable = mExternalKLineDataRequesterMap.remove(token);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns the removed subscriber, or null if the token was unknown.
     */
    public Subscriber<ArrayList<KLineData>> cancelExternalSubscribeKLineData(long token) {
        return mExternalKLineDataSubscriberMap.remove(token);
    }

    /**
     * Cancels internal initial and last-candle requests only; tokened external requests are left
     * to their own cancel methods.
     */
    public final void cancelInternalHttpRequest() {
        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "cancelInternalHttpRequest");
        disposeInitialKLineDataRequest();
        disposeLastKLineDataRequest();
    }

    public final String getDBTableName() {
        return mDBTableName;
    }

    /**
     * Returns the live set, not a copy; mutating it bypasses the size cap.
     */
    public final TreeSet<KLineData> getHistoricalKLineDataSet() {
        return mHistoricalKLineDataSet;
    }

    public final KLinePeriod getKLinePeriod() {
        return mKLinePeriod;
    }

    public final long getKLinePeriodDuration() {
        return mKLinePeriodDuration;
    }

    public final ArrayList<PeriodKLines> getMergeKLineDataObserverList() {
        return mMergeKLineDataObserverList;
    }

    public final int getMergeStep() {
        return mMergeStep;
    }

    public final KLineData getRealTimeKLineData() {
        return mRealTimeKLineData;
    }

    public final long getRealTimeKLineDataTime() {
        return mRealTimeKLineData.getTime();
    }

    public boolean hasExternalSubscriber() {
        return !mExternalKLineDataSubscriberMap.isEmpty();
    }

    /**
     * If the table is not yet confirmed, creation is requested again and the insert runs in its
     * callback whatever the result.
     */
    public final void insertAllToDBTable(Collection<KLineData> kLineDataList) {
        if (mDBTableCreated) {
            insertAllToDBTableImmediately(kLineDataList);
        } else {
            KLineDataTables.createTable(mDBTableName, result -> {
                mDBTableCreated = result;
                insertAllToDBTableImmediately(kLineDataList);
            });
        }
    }

    public final void insertToDBTable(KLineData kLineData) {
        ArrayList<KLineData> kLineDataList;
        // A null candle still leads to an insert call, which writes just the real-time row once
        // initialized; stopMaintainKLineData relies on this.
        if (kLineData == null) {
            kLineDataList = new ArrayList<>(1);
        } else {
            // Capacity 2 leaves room for the real-time row appended by
            // insertAllToDBTableImmediately.
            kLineDataList = new ArrayList<>(2);
            kLineDataList.add(kLineData);
        }
        insertAllToDBTable(kLineDataList);
    }

    public final boolean isInitializedHistoricalKlineData() {
        return mIsInitializedHistoricalKLineData;
    }

    /**
     * True when consecutive candles, in iteration order, are exactly one period apart; empty and
     * single-candle collections count as continuous. Example: 0, 60000, 180000 with duration 60000
     * fails at the third.
     */
    public final boolean isKLineDataCollectionContinuous(Collection<KLineData> kLineDataCollection) {
        KLineData lastKLineData = null;
        for (KLineData nextKLineData : kLineDataCollection) {
            if (lastKLineData == null || lastKLineData.getTime() + mKLinePeriodDuration == nextKLineData.getTime()) {
                lastKLineData = nextKLineData;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isMyKLineData(long kLineDataTime) {
        // A time belongs to this period when it is a multiple of the duration. Example: a 300000
        // ms period owns 600000 but not 660000.
        return kLineDataTime % mKLinePeriodDuration == 0;
    }

    public final boolean isTagPriceKLine() {
        return mCurrency.endsWith("TAGPRICE");
    }

    /**
     * True once a full period has passed since the last update; mLastUpdateTime starts at 0, so
     * this holds until the first update arrives.
     */
    public final boolean isTimeout() {
        return SystemClock.elapsedRealtime() - mLastUpdateTime >= mKLinePeriodDuration;
    }

    public final void observeMyMergedKLineData(PeriodKLines mergeKLinePeriod) {
        // Duplicates are not filtered, so registering the same instance twice makes it receive
        // each merge twice.
        mMergeKLineDataObserverList.add(mergeKLinePeriod);
    }

    /**
     * Stores a closed candle and, for each observer whose boundary is at the candle's end, merges
     * the window of this instance's history ending here into one longer candle. A window that does
     * not start at the expected time (unless it starts at the set's first entry) or that has a gap
     * triggers a reload here and downstream. That case returns, so later observers get no merge
     * this time.
     */
    public final void onReceivedLastHistoricalKLineData(KLineData kLineData, boolean checkDownstreamReceived) {
        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedLastHistoricalKLineData", kLineData);
        mLastUpdateTime = SystemClock.elapsedRealtime();
        addToHistoricalKLineDataSet(kLineData);

        for (PeriodKLines periodKLines : mMergeKLineDataObserverList) {
            long kLineDataTime = kLineData.getTime();
            if (!periodKLines.isMyKLineData(kLineDataTime + mKLinePeriodDuration)) {
                continue;
            }

            int mergeStep = periodKLines.getMergeStep();
            // Window start = end boundary minus mergeStep periods. Example: candle time 240000,
            // duration 60000 and mergeStep 5 give 300000 − 300000 = 0, so candles 0 through 240000
            // merge into the observer's candle at 0.
            long mergedKLineDataStartTime = kLineDataTime + mKLinePeriodDuration - mergeStep * mKLinePeriodDuration;
            KLineData startKLineData = new KLineData(mergedKLineDataStartTime);
            SortedSet<KLineData> kLineDataSetForMerge = mHistoricalKLineDataSet.tailSet(startKLineData);
            if (startKLineData.getTime() != kLineDataSetForMerge.first().getTime()
                    && !kLineDataSetForMerge.first().equals(mHistoricalKLineDataSet.first())) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedLastHistoricalKLineData", "mergeKLineDataObserver", periodKLines.getKLinePeriod()
                        , "Set data size not enough to merge a kline data."
                        , "kLineDataSetForMerge", kLineDataSetForMerge
                        , "lastHistoricalKLineData", kLineData
                        , "mergedKLineDataStartTime", mergedKLineDataStartTime);
                requestInitialKLineData();
                if (checkDownstreamReceived) {
                    requestDownstreamInitialKLineData(this, kLineDataTime + mKLinePeriodDuration);
                } else {
                    requestDownstreamLastKLineData(this, kLineDataTime + mKLinePeriodDuration);
                }
                return;
            }
            if (!isKLineDataCollectionContinuous(kLineDataSetForMerge)) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedLastHistoricalKLineData", "mergeKLineDataObserver", periodKLines.getKLinePeriod()
                        , "Set data not continuous to merge a kline data.");
                requestInitialKLineData();
                if (checkDownstreamReceived) {
                    requestDownstreamInitialKLineData(this, kLineDataTime + mKLinePeriodDuration);
                } else {
                    requestDownstreamLastKLineData(this, kLineDataTime + mKLinePeriodDuration);
                }
                return;
            }

            // startKLineData carries only the window start time, so it serves as the empty target
            // the merge fills.
            KLineData mergedKLineData = startKLineData;
            mergeKLineDataFromCollection(mergedKLineData, kLineDataSetForMerge.first(), kLineDataSetForMerge.last(), kLineDataSetForMerge);
            periodKLines.onReceivedMergedKLineData(mergedKLineData, checkDownstreamReceived);
        }
    }

    /**
     * Updates the real-time candle, then rebuilds each observer's real-time candle from this
     * instance's closed candles since the observer's slot start plus its own real-time candle, and
     * recurses into that observer. The observer's slot must contain this candle's time. Example:
     * an observer at 300000 with duration 300000 accepts 360000, while 600000 or 240000 makes it
     * reload.
     */
    public final void onReceivedRealTimeKLineData(KLineData latestRealTimeKLineData) {
        updateRealTimeKLineData(latestRealTimeKLineData, false);
        long realTimeKLineDataTime = getRealTimeKLineDataTime();

        for (PeriodKLines periodKLines : mMergeKLineDataObserverList) {
            //判断观察者是否初始化了本地的K线数据集合.
            boolean observerIsInitializedHistoricalKlineData = periodKLines.isInitializedHistoricalKlineData();
            long observerKLinePeriodDuration = periodKLines.getKLinePeriodDuration();
            long observerRealTimeKLineDataTime = periodKLines.getRealTimeKLineDataTime();

            if (!observerIsInitializedHistoricalKlineData) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedRealTimeKLineData", "mergeKLineDataObserver", periodKLines.getKLinePeriod()
                        , "Observer Local historical kline data list is not initialized, can't to merge a real time kline data.");
                periodKLines.requestInitialKLineData();
                // The observer reloads itself, and its descendants with external subscribers fetch
                // their last candles; other observers keep being processed.
                requestDownstreamRealTimeKLineData(periodKLines);
                continue;
            }

            if (observerRealTimeKLineDataTime + observerKLinePeriodDuration <= realTimeKLineDataTime) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedRealTimeKLineData"
                        , "observerRealTimeKLineDataTime + observerKLinePeriodDuration <= realTimeKLineDataTime"
                        , "observerRealTimeKLineDataTime", observerRealTimeKLineDataTime
                        , "realTimeKLineDataTime", realTimeKLineDataTime);
                periodKLines.requestInitialKLineData();
                requestDownstreamRealTimeKLineData(periodKLines);
                continue;
            }

            if (observerRealTimeKLineDataTime > realTimeKLineDataTime) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedRealTimeKLineData"
                        , "observerRealTimeKLineDataTime > realTimeKLineDataTime"
                        , "observerRealTimeKLineDataTime", observerRealTimeKLineDataTime
                        , "realTimeKLineDataTime", realTimeKLineDataTime);
                periodKLines.requestInitialKLineData();
                requestDownstreamRealTimeKLineData(periodKLines);
                continue;
            }

            KLineData periodRealTimeKLineData = periodKLines.getRealTimeKLineData();
            mKLineDataListForMergeRealTimeKLineData.clear();
            // tailSet positions by the observer's real-time candle through the set's comparator;
            // its result is copied into the reused buffer.
            mKLineDataListForMergeRealTimeKLineData.addAll(mHistoricalKLineDataSet.tailSet(periodRealTimeKLineData));
            mKLineDataListForMergeRealTimeKLineData.add(mRealTimeKLineData);

            KLineData firstKLineDataForMergeRealTimeKLineData = mKLineDataListForMergeRealTimeKLineData.get(0);
            // The merge is rejected unless the window begins at the observer's slot start, or the
            // buffer begins with this instance's own real-time candle or the set's first entry.
            // Rejection reloads this instance and returns, so remaining observers are not updated.
            if (periodRealTimeKLineData.getTime() != firstKLineDataForMergeRealTimeKLineData.getTime()
                    && !firstKLineDataForMergeRealTimeKLineData.equals(mRealTimeKLineData)
                    && !firstKLineDataForMergeRealTimeKLineData.equals(mHistoricalKLineDataSet.first())) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedRealTimeKLineData", "mergeKLineDataObserver", periodKLines.getKLinePeriod()
                        , "Set data size not enough to merge a real time kline."
                        , "observerRealTimeKLineData", periodRealTimeKLineData
                        , "mKLineDataListForMergeRealTimeKLineData", mKLineDataListForMergeRealTimeKLineData
                        , "firstKLineDataForMergeRealTimeKLineData", firstKLineDataForMergeRealTimeKLineData
                        , "mRealTimeKLineData", mRealTimeKLineData);
                requestInitialKLineData();
                requestDownstreamRealTimeKLineData(this);
                return;
            }

            KLineData lastKLineDataForMergeRealTimeKLineData = mKLineDataListForMergeRealTimeKLineData.get(mKLineDataListForMergeRealTimeKLineData.size() - 1);
            if (!isKLineDataCollectionContinuous(mKLineDataListForMergeRealTimeKLineData)) {
                MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedRealTimeKLineData", "mergeKLineDataObserver", periodKLines.getKLinePeriod()
                        , "Set data not continuous to merge a real time kline data.");
                requestInitialKLineData();
                requestDownstreamRealTimeKLineData(this);
                return;
            }

            // The observer's real-time object is cleared and rebuilt in place, so references to it
            // held elsewhere see the new values.
            periodRealTimeKLineData.reset();
            mergeKLineDataFromCollection(periodRealTimeKLineData
                    , firstKLineDataForMergeRealTimeKLineData
                    , lastKLineDataForMergeRealTimeKLineData
                    , mKLineDataListForMergeRealTimeKLineData);
            periodKLines.onReceivedRealTimeKLineData(periodRealTimeKLineData);
        }
    }

    /**
     * The token is removed before the error check, so failed and successful responses both end the
     * request. Newest-data responses feed the maintained state when history is initialized;
     * otherwise the last candle is flagged with setIsRealTime(2) and stored as is. Paged responses
     * with a before time are stored without touching in-memory state.
     */
    public final void onResponseExternalKLineData(long token, boolean beforeKLineDataRequest, ArrayList<KLineData> kLineDataList, Throwable t) {
        mExternalKLineDataRequesterMap.remove(token);
        if (t != null) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "onResponseExternalKLineData", "request failed", "reason", t.getMessage());
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "onReceivedExternalKLineData", "kLineDataList.size", kLineDataList.size(), "isBeforeRequest", beforeKLineDataRequest);
        if (kLineDataList.isEmpty()) {
            return;
        }

        if (!beforeKLineDataRequest) {
            if (mIsInitializedHistoricalKLineData) {
                // This removes the real-time candle from the list, so the insert below writes the
                // closed candles plus the current real-time row.
                onReceivedNewestKLineData(kLineDataList);
            } else {
                kLineDataList.get(kLineDataList.size() - 1).setIsRealTime(2);
            }
        }
        insertAllToDBTable(kLineDataList);
    }

    /**
     * Recursively visits every descendant, whatever its boundary, and asks for the last candles
     * only where an external subscriber exists. The recursion goes through each child's own
     * method, passing the child itself.
     */
    public final void requestDownstreamRealTimeKLineData(PeriodKLines pKLines) {
        for (PeriodKLines cKLines : pKLines.getMergeKLineDataObserverList()) {
            if (cKLines.hasExternalSubscriber()) {
                cKLines.requestLastKLineData();
            }
            cKLines.requestDownstreamRealTimeKLineData(cKLines);
        }
    }

    public final void requestInitialKLineData() {
        requestInitialKLineData((kLineDataList, t) -> onResponseInitialKLineData(kLineDataList, t));
    }

    public final void requestKLineDataExternal(long token, int size, long before, BiConsumer<ArrayList<KLineData>, Throwable> kLineDataConsumer, int timeout) {
        // External requests always use retries and their own scheduler, and the socket race runs
        // only when before is 0.
        Disposable disposable = requestKLineDataReal(size, before, kLineDataConsumer, timeout, true, true);
        mExternalKLineDataRequesterMap.put(token, disposable);
    }

    /**
     * Tag-price candles carry no traded volume, so any received volume is overwritten with "0"
     * before the merge and volume comparisons read it.
     */
    public final void setVolumeToZeroIfNeed(ArrayList<KLineData> kLineDataList) {
        if (!isTagPriceKLine() || kLineDataList == null || kLineDataList.isEmpty()) {
            return;
        }
        for (KLineData kLineData : kLineDataList) {
            kLineData.setVolume("0");
        }
    }

    /**
     * A no-op once initialized. Otherwise it loads now and re-issues the load every 30 seconds
     * until a response sets the flag; the self-rescheduling Runnable stops once initialization is
     * seen.
     */
    public void startMaintainKLineData() {
        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "startMaintainKLineData");

        if (mIsInitializedHistoricalKLineData) {
            return;
        }

        requestInitialKLineData();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsInitializedHistoricalKLineData) {
                    requestInitialKLineData();
                    mHandler.postDelayed(this, CHECK_INITIAL_KLINE_DATA_RECEIVED_INTERVAL);
                }
            }
        }, CHECK_INITIAL_KLINE_DATA_RECEIVED_INTERVAL);
    }

    public void stopMaintainKLineData() {
        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "stopMaintainKLineData");
        // Persists the current real-time row before requests are cancelled.
        insertToDBTable(null);
        cancelInternalHttpRequest();
        // Removes every callback on mHandler, which stops the startup retry loop and also any
        // subscribe or unsubscribe posts still queued by requestKLineDataReal.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A token reused here replaces the earlier subscriber. The current pair is sent right away
     * only when history is initialized and not timed out; otherwise the first push comes from the
     * next real-time update.
     */
    public void subscribeKLineDataExternal(long token, Subscriber<ArrayList<KLineData>> kLineDataSubscriber) {
        mExternalKLineDataSubscriberMap.put(token, kLineDataSubscriber);

        if (mIsInitializedHistoricalKLineData && !isTimeout()) {
            ArrayList<KLineData> realTimeKLineDataList = new ArrayList<>(2);
            realTimeKLineDataList.add(mHistoricalKLineDataSet.isEmpty() ? mRealTimeKLineData : mHistoricalKLineDataSet.last());
            realTimeKLineDataList.add(mRealTimeKLineData);
            kLineDataSubscriber.onReceivedSubscribedData(realTimeKLineDataList);
        }
    }

    public void requestInitialKLineData(BiConsumer<ArrayList<KLineData>, Throwable> kLineDataConsumer) {
        // A pending last-candles request is dropped first because a full load supersedes it.
        disposeLastKLineDataRequest();

        if (isInitialKLineDataHttpRequesting()) {
            MyLog.w(TAG, mCoin, mCurrency, mKLinePeriod, "requestInitialKLineData", "A initial kline data list request is processing.");
            return;
        }

        MyLog.d(TAG, mCoin, mCurrency, mKLinePeriod, "requestInitialKLineData");

        // Retries are off for the very first load, where startMaintainKLineData's 30-second loop
        // does the retrying, and on once history exists.
        mInitialKLineDataHttpRequestDisposable = requestKLineData(REQUEST_KLINE_DATA_LIST_DEFAULT_SIZE, mIsInitializedHistoricalKLineData, kLineDataConsumer);
    }

    /**
     * Like the single-argument check, but entries flagged real-time are allowed only when
     * newestKLineData is true and the entry is the very same object as the list's last element.
     * The list must be non-empty because the last element is read first.
     */
    public final boolean isKLineDataCollectionContinuous(ArrayList<KLineData> kLineDataList, boolean newestKLineData) {
        KLineData newestKLineDataInList = kLineDataList.get(kLineDataList.size() - 1);
        KLineData lastKLineData = null;
        for (KLineData nextKLineData : kLineDataList) {
            if (nextKLineData.getIsRealTime()) {
                if (!newestKLineData) {
                    return false;
                }
                if (newestKLineDataInList != nextKLineData) {
                    return false;
                }
            }

            if (lastKLineData == null || lastKLineData.getTime() + mKLinePeriodDuration == nextKLineData.getTime()) {
                lastKLineData = nextKLineData;
            } else {
                return false;
            }
        }

        return true;
    }
}
