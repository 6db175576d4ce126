/*
 * Keeps the K-line caches for one coin/currency pair, one per period, and chains them so each
 * larger period is built from merged data of a smaller one, while the 1-minute cache fills gaps in
 * every larger period. Live 1-minute data comes from one of two provider subscriptions, low or
 * high frequency, and calls swap between them whenever external subscribers appear or all go away.
 * Requests pass through requestKLineData into requestWithBefore or requestWithoutBefore. From
 * there they fall back from memory, to the database, to the remote server, depending on whether
 * the cached data is initialized, timed out, complete and continuous.
 */
package com.velbetix.apibooster.manage.kline;

import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.database.KLineDataTables;
import com.velbetix.apibooster.data.remote.socket.channel.KLineChannel;
import com.velbetix.apibooster.data.remote.socket.provider.KLineProvider;
import com.velbetix.apibooster.manage.Subscriber;
import com.velbetix.apibooster.util.consumer.BiConsumer;
import com.velbetix.apibooster.util.consumer.Consumer;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.NavigableSet;

/**
 * 用来管理单个币种所有各个周期的K线数据。
 * <p>
 * 只有调用 {@link CoinKLines#startMaintainKLineData()} 方法才会维护 K线数据。
 * 总共有两种 1 分钟K线订阅方式：
 * <li>低频订阅：没有外部订阅者时使用。
 * <li>高频订阅：有外部订阅者时使用。
 * {@link #subscribeKLineData(long, Consumer, KLinePeriod, int)}
 * {@link #unsubscribeKLineData(long, KLinePeriod)}
 * {@link #cancelAllExternalRequestAndSubscribeKLineData()}
 * <p>
 * History data and real-time K data are stored separately
 * */
public final class CoinKLines {
    private static final String TAG = "CoinKLines";
    
    private Period1MinKLines mPeriod1MinKLines;
    /**
     * Insertion order is preserved, so every loop over values() visits the periods from 1 minute
     * up to 1 week.
     */
    private final LinkedHashMap<KLinePeriod, PeriodKLines> mPeriodKLinesMap = new LinkedHashMap<>(KLinePeriod.COUNT);
    /**
     * The two subscribers feed the same 1-minute handler and differ only in the last channel flag.
     * While maintenance runs, only the one matching mIsHasExternalSubscriber is registered with
     * the provider.
     */
    private final Subscriber<ArrayList<KLineData>> m1MinKLineDataLowFrequencySubscriber;
    private final Subscriber<ArrayList<KLineData>> m1MinKLineDataHighFrequencySubscriber;
    /**
     * Set after the provider subscription and the per-period start, and cleared by
     * stopMaintainKLineData. Subscription swaps only touch the provider while this is true.
     */
    private boolean mIsStartedMaintainKLineData;
    /**
     * Picks which 1-minute subscriber startMaintainKLineData registers, and which one
     * stopMaintainKLineData unregisters.
     */
    private boolean mIsHasExternalSubscriber;
    private final String mCoin;
    private final String mCurrency;
    
    public CoinKLines(String coin, String currency) {
        mCoin = coin;
        mCurrency = currency;

        initAllPeriodKLines();

        // The lambda reads mPeriod1MinKLines when data arrives, so the field set in
        // initAllPeriodKLines is used.
        m1MinKLineDataLowFrequencySubscriber = new Subscriber<>(new KLineChannel(coin, currency,
                        KLinePeriod.PERIOD_1MIN.getValue(), false),
                data -> mPeriod1MinKLines.onReceived1MinSubscribedKLineData(data));
        
        m1MinKLineDataHighFrequencySubscriber = new Subscriber<>(
                new KLineChannel(coin, currency, KLinePeriod.PERIOD_1MIN.getValue(), true),
                data -> mPeriod1MinKLines.onReceived1MinSubscribedKLineData(data));
    }
    
    /**
     * Builds every period cache, registers each under its period, then wires the merge chain and
     * the gap-filling links. Callers rely on the caches existing before the subscribers can
     * deliver anything.
     */
    private void initAllPeriodKLines() {
        mPeriod1MinKLines = new Period1MinKLines(mCoin, mCurrency);

        PeriodKLines period5MinKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_5MIN,
                KLinePeriodDuration.DUR_5MIN, KlineDataMergeStep.STEP_1MIN_MERGE_5MIN);
        PeriodKLines period15MinKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_15MIN,
                KLinePeriodDuration.DUR_15MIN, KlineDataMergeStep.STEP_5MIN_MERGE_15MIN);
        PeriodKLines period30MinKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_30MIN,
                KLinePeriodDuration.DUR_30MIN, KlineDataMergeStep.STEP_15MIN_MERGE_30MIN);
        PeriodKLines period1HourKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_1HOUR,
                KLinePeriodDuration.DUR_1HOUR, KlineDataMergeStep.STEP_30MIN_MERGE_1HOUR);
        PeriodKLines period2HourKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_2HOUR,
                KLinePeriodDuration.DUR_2HOUR, KlineDataMergeStep.STEP_1HOUR_MERGE_2HOUR);
        PeriodKLines period4HourKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_4HOUR,
                KLinePeriodDuration.DUR_4HOUR, KlineDataMergeStep.STEP_2HOUR_MERGE_4HOUR);
        PeriodKLines period6HourKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_6HOUR,
                KLinePeriodDuration.DUR_6HOUR, KlineDataMergeStep.STEP_2HOUR_MERGE_6HOUR);
        PeriodKLines period12HourKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_12HOUR,
                KLinePeriodDuration.DUR_12HOUR, KlineDataMergeStep.STEP_6HOUR_MERGE_12HOUR);
        PeriodKLines period1DayKLines = new PeriodKLines(mCoin, mCurrency, KLinePeriod.PERIOD_1DAY,
                KLinePeriodDuration.DUR_1DAY, KlineDataMergeStep.STEP_12HOUR_MERGE_1DAY);
        Period1WeekKLines period1WeekKLines = new Period1WeekKLines(mCoin, mCurrency);

        mPeriodKLinesMap.put(KLinePeriod.PERIOD_1MIN, mPeriod1MinKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_5MIN, period5MinKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_15MIN, period15MinKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_30MIN, period30MinKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_1HOUR, period1HourKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_2HOUR, period2HourKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_4HOUR, period4HourKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_6HOUR, period6HourKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_12HOUR, period12HourKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_1DAY, period1DayKLines);
        mPeriodKLinesMap.put(KLinePeriod.PERIOD_1WEEK, period1WeekKLines);

        // 订阅上一级合并后数据，依次往上合并填补数据
        mPeriod1MinKLines.observeMyMergedKLineData(period5MinKLines);
        period5MinKLines.observeMyMergedKLineData(period15MinKLines);
        period15MinKLines.observeMyMergedKLineData(period30MinKLines);
        period30MinKLines.observeMyMergedKLineData(period1HourKLines);
        period1HourKLines.observeMyMergedKLineData(period2HourKLines);
        period2HourKLines.observeMyMergedKLineData(period4HourKLines);
        // The 2-hour cache feeds both 4-hour and 6-hour. 12-hour is built from 6-hour, so 4-hour
        // feeds nothing further.
        period2HourKLines.observeMyMergedKLineData(period6HourKLines);
        period6HourKLines.observeMyMergedKLineData(period12HourKLines);
        period12HourKLines.observeMyMergedKLineData(period1DayKLines);
        period1DayKLines.observeMyMergedKLineData(period1WeekKLines);

        // 订阅最小单位 1 分钟K线数据，用于当较大单位K线数据出现缺失时，由下一级或下几级来填补缺失数据
        mPeriod1MinKLines.observeMyMissingKLineData(period5MinKLines);
        // Every period except 1 minute itself is registered here, from 5 minutes up to 1 week.
        mPeriod1MinKLines.observeMyMissingKLineData(period15MinKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period30MinKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period1HourKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period2HourKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period4HourKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period6HourKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period12HourKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period1DayKLines);
        mPeriod1MinKLines.observeMyMissingKLineData(period1WeekKLines);
    }

    /**
     * 从本地数据库获取K线数据，数据不完整时再向服务器请求。
     *
     * @param messageKey 消息唯一标识key
     * @param periodKLines 对应周期分钟缓存对象
     * @param size 获取数据条数
     * @param before 获取的 历史数据的最后一条数据的时间戳，单位毫秒
     * @param consumer 返回的结果消费者
     * @param timeout 超时
     */
    private void requestKLineDataFromDatabase(long messageKey, PeriodKLines periodKLines, int size, long before,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        // Queries the period's table, then decides whether the rows can be returned or the request
        // must go to the server.
        MyLog.d(TAG, "requestKLineDataFromDatabase",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(), "size", size,
                "before", before, "timeout", timeout);
        
        // Rows are used only when the count matches the size, or for a latest-data request of at
        // most 200 rows whose last row is not flagged as external real-time data. Even then they
        // must reach close enough to the end time and be continuous.
        Consumer<ArrayList<KLineData>> klineConsumer = list -> {
			if (list.isEmpty()) {
				requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
			} else if (size == list.size() || ((before <= 0L) && (size <= 200) &&
					!list.get(list.size() - 1).getIsExternalRequestedRealTimeData())) {
				long duration = periodKLines.getKLinePeriodDuration();
				// The last row must cover the end time, which is now or before. For example, with
				// a 60000 ms period, a last row at 1000000 and before=1070000, 1060000 < 1070000,
				// so the request goes remote.
				boolean noEnoughLastData = (list.get(list.size() - 1).getTime() + duration) < (before <= 0L ? System.currentTimeMillis() : before);
				if (noEnoughLastData || !(periodKLines.isKLineDataCollectionContinuous(
						list, before <= 0L))) {
					requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
				} else {
					consumer.accept(list, null);
				}
			} else {
				requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
			}
		};
		
		KLineDataTables.queryKLines(periodKLines.getDBTableName(), size, before, klineConsumer);
    }
    
    /**
     * Serves a request that ends at `before` from the in-memory historical set. It falls back to
     * the database when memory has too little, and to the remote server when the data has a gap.
     */
    private void requestKLineDataFromMemoryWithBefore(long messageKey, PeriodKLines periodKLines, int size, long before,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestKLineDataFromMemoryWithBefore",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(), "size", size,
                "before", before, "timeout", timeout);
        
        // Get from memory
        long duration = periodKLines.getKLinePeriodDuration();
        // The probe entries bound a window of size periods ending at before, with both ends
        // inclusive. With a 60000 ms period, size 3 and before=600000, the window runs from 420000
        // to 600000.
        KLineData fromData = new KLineData(before - duration * size);
        KLineData toData = new KLineData(before);
        NavigableSet<KLineData> subSet = periodKLines.getHistoricalKLineDataSet()
                .subSet(fromData, true, toData, true);
        ArrayList<KLineData> listWithBefore = new ArrayList<>(subSet);
        
        if (listWithBefore.isEmpty()) {
            requestKLineDataFromDatabase(messageKey, periodKLines, size, before, consumer, timeout);
        } else {
            KLineData lastRawKLineData = listWithBefore.get(listWithBefore.size() - 1);
            // A row exactly at before is dropped, because the result must lie strictly before it.
            // If nothing is left after that, the database is tried.
            if (lastRawKLineData.getTime() == before) {
                listWithBefore.remove(lastRawKLineData);
                if (listWithBefore.isEmpty()) {
                    requestKLineDataFromDatabase(messageKey, periodKLines, size, before, consumer, timeout);
                    return;
                }
                
                lastRawKLineData = listWithBefore.get(listWithBefore.size() - 1);
            }
            
            // A last row more than one period short of before means recent rows are missing from
            // memory.
            if (lastRawKLineData.getTime() + duration < before) {
                requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
            } else {
                boolean isKLineDataCollectionContinuous = periodKLines.isKLineDataCollectionContinuous(listWithBefore);
                
                // Continuous with the exact count is served from memory. Any gap goes to the
                // server. Continuous but the wrong count is retried against the database.
                if (isKLineDataCollectionContinuous && size == listWithBefore.size()) {
                    consumer.accept(listWithBefore, null);
                } else if (!isKLineDataCollectionContinuous) {
                    requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
                } else {
                    requestKLineDataFromDatabase(messageKey, periodKLines, size, before, consumer, timeout);
                }
            }
        }
    }
    
    /**
     * Serves a latest-data request from memory: the real-time entry plus the historical rows in
     * the size-1 periods before it.
     */
    private void requestKLineDataFromMemoryWithoutBefore(long messageKey, PeriodKLines periodKLines, int size,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestKLineDataFromMemoryWithoutBefore",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(), "size", size, "timeout", timeout);
        
        ArrayList<KLineData> listWithoutBefore = new ArrayList<>();
        KLineData realTimeKLineData = periodKLines.getRealTimeKLineData();
        // When size is 1, only the real-time entry is returned and history is not read.
        if (size != 1) {
            NavigableSet<KLineData> set = periodKLines.getHistoricalKLineDataSet();
            
            // With size 3, the real-time entry at 600000 and a 60000 ms period, the tail starts at
            // 480000. That gives 480000 and 540000 plus the real-time entry, three rows in all.
            long fromDataTime = periodKLines.getRealTimeKLineDataTime() -
                    periodKLines.getKLinePeriodDuration() * (size - 1);
            listWithoutBefore.addAll(set.tailSet(new KLineData(fromDataTime)));
        }
        
        listWithoutBefore.add(realTimeKLineData);
        
        // Only a short result with size above 200 goes to the database. For 200 or fewer, a
        // shorter but continuous list is returned as it stands.
        if (size != listWithoutBefore.size() && size > 200) {
            requestKLineDataFromDatabase(messageKey, periodKLines, size, 0L, consumer, timeout);
        } else {
            boolean isKLineDataCollectionContinuous = periodKLines.isKLineDataCollectionContinuous(listWithoutBefore);
            if (!isKLineDataCollectionContinuous) {
                requestKLineDataFromRemote(messageKey, periodKLines, size, 0L, consumer, timeout);
            } else {
                consumer.accept(listWithoutBefore, null);
            }
        }
    }
    
    /**
     * Asks the period cache to fetch from the server. The caller's consumer is always answered
     * first, then the cache is given the same outcome, with a flag showing whether the request was
     * historical (before > 0).
     */
    private void requestKLineDataFromRemote(
            long messageKey, PeriodKLines periodKLines, int size, long before,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestKLineDataFromRemote",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(), "size", size, "before", before, "timeout", timeout);
        
        periodKLines.requestKLineDataExternal(messageKey, size, before, (data, error) -> {
            if (error != null) {
                consumer.accept(null, error);
                periodKLines.onResponseExternalKLineData(messageKey, before > 0L, null, error);
            } else {
                // Volume may be adjusted before the caller sees the data, so both receivers get
                // the adjusted values.
                periodKLines.setVolumeToZeroIfNeed(data);
                consumer.accept(data, null);
                
                // 传入副本，不与交给调用方的列表共用
                periodKLines.onResponseExternalKLineData(messageKey, before > 0L, new ArrayList<>(data), null);
            }
        }, timeout);
    }
    
    /**
     * Routes a request with an end time. An uninitialized cache always goes to the database.
     * Otherwise the choice depends on whether the cache has timed out and whether before lies
     * after the current real-time entry.
     */
    private void requestWithBefore(long messageKey, PeriodKLines periodKLines, int size, long before,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestWithBefore",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(),
                "size", size,  "before", before, "timeout", timeout);
        
        if (!periodKLines.isInitializedHistoricalKlineData()) {
            requestKLineDataFromDatabase(messageKey, periodKLines, size, before, consumer, timeout);
        } else {
            if (periodKLines.isTimeout()) {
                if (before > periodKLines.getRealTimeKLineDataTime()) {
                    /*
                     * If the timestamp is greater than the current real time K-line data timestamp,
                     * Need to get the data from the server
                     * */
                    requestKLineDataFromRemote(messageKey, periodKLines, size, before, consumer, timeout);
                } else {
                    /*
                     * If the timestamp is less than or equal to the current real time K-line data timestamp,
                     * it does not need to be obtained from the server,
                     * you can get it directly from the memory
                     * */
                    requestKLineDataFromMemoryWithBefore(messageKey, periodKLines, size, before, consumer, timeout);
                }
            } else {
                // When the data is not timed out and before is past the real-time entry, before is
                // ignored and the latest rows are returned.
                if (before > periodKLines.getRealTimeKLineDataTime()) {
                    requestKLineDataFromMemoryWithoutBefore(messageKey, periodKLines, size, consumer, timeout);
                } else {
                    requestKLineDataFromMemoryWithBefore(messageKey, periodKLines, size, before, consumer, timeout);
                }
            }
        }
    }
    
    /**
     * Routes a latest-data request: to the database if history is not initialized, to the server
     * if the cache has timed out, otherwise to memory.
     */
    private void requestWithoutBefore(long messageKey, PeriodKLines periodKLines, int size,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestWithoutBefore",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", periodKLines.getKLinePeriod(), "size", size, "timeout", timeout);
        
        if (!periodKLines.isInitializedHistoricalKlineData()) {
            requestKLineDataFromDatabase(messageKey, periodKLines, size, 0L, consumer, timeout);
        } else if (periodKLines.isTimeout()) {
            requestKLineDataFromRemote(messageKey, periodKLines, size, 0L, consumer, timeout);
        } else {
            requestKLineDataFromMemoryWithoutBefore(messageKey, periodKLines, size, consumer, timeout);
        }
    }
    
    /**
     * 取消所有外部请求与订阅
     */
    public void cancelAllExternalRequestAndSubscribeKLineData() {
        // Clears external requests and subscriptions in every period, then switches back to low
        // frequency if high frequency is in use while maintaining.
        for (PeriodKLines periodKLines : mPeriodKLinesMap.values()) {
            periodKLines.cancelAllExternalRequestKLineData();
            periodKLines.cancelAllExternalSubscribeKLineData();
        }
        if (mIsStartedMaintainKLineData && mIsHasExternalSubscriber) {
            KLineProvider.getInstance().unsubscribe(m1MinKLineDataHighFrequencySubscriber);
            KLineProvider.getInstance().subscribe(m1MinKLineDataLowFrequencySubscriber);
        }
        // Cleared even when maintenance is stopped, so a later start picks the low-frequency
        // subscriber.
        mIsHasExternalSubscriber = false;
    }
    
    public void cancelRequestKLineData(long messageKey, KLinePeriod klinePeriod) {
        // Throws NullPointerException for a period with no cache, including null.
        PeriodKLines periodKLines = Objects.requireNonNull(mPeriodKLinesMap.get(klinePeriod));
        periodKLines.cancelExternalRequestKLineData(messageKey);
    }
    
    /**
     * 当前K数据维护是否未启动？
     */
    public boolean isDidNotStartMaintainKLineData() {
        return !mIsStartedMaintainKLineData;
    }
    
    /**
     * 请求K-line数据
     * @param messageKey 消息唯一标识key
     * @param klinePeriod k线周期
     * @param size 获取数据条数
     * @param before 获取的 历史数据的最后一条数据的时间戳，单位毫秒
     * @param consumer 数据消费者
     * @param timeout 请求超时时间
     */
    public void requestKLineData(long messageKey, KLinePeriod klinePeriod, int size, long before,
            BiConsumer<ArrayList<KLineData>, Throwable> consumer, int timeout) {
        MyLog.d(TAG, "requestKLineData",
                "messageKey", messageKey, "coin", mCoin, "currency", mCurrency,
                "period", klinePeriod, "size", size, "before", before, "timeout", timeout);
        
        // Invalid arguments are reported through the consumer with an IllegalArgumentException
        // rather than thrown. The valid size range is 1 to 1000.
        if (klinePeriod == null) {
            consumer.accept(null, new IllegalArgumentException(
                    "Request kline data , " +
                            "period=" + klinePeriod + ", " +
                            "size=" + size + ", " +
                            "before=" + before + ", " +
                            "timeout=" + timeout + ", " +
                            "period can not be null."));
            return;
        }

        if (size > 1000) {
            consumer.accept(null, new IllegalArgumentException(
                    "Request kline data, " +
                            "period=" + klinePeriod + ", " +
                            "size=" + size + ", " +
                            "before=" + before + ", " +
                            "timeout=" + timeout + ", " +
                            "size can not more than 1000."));
            return;
        }

        if (size <= 0) {
            consumer.accept(null, new IllegalArgumentException(
                    "Request kline data, " +
                            "period=" + klinePeriod + ", " +
                            "size=" + size + ", " +
                            "before=" + before + ", " +
                            "timeout=" + timeout + ", " +
                            "size can not < 0 ."));
            return;
        }
        PeriodKLines periodKLines = mPeriodKLinesMap.get(klinePeriod);

        // A before of 0 or below means "up to now". Any positive value is an end time in
        // milliseconds.
        if (before <= 0L) {
            requestWithoutBefore(messageKey, Objects.requireNonNull(periodKLines), size, consumer, timeout);
        } else {
            requestWithBefore(messageKey, Objects.requireNonNull(periodKLines), size, before, consumer, timeout);
        }
    }
    
    /**
     * 开始维护当前币种所有周期 K 线数据。
     */
    public void startMaintainKLineData() {
        // Registers the subscriber that matches the current external-subscriber state. This is
        // high frequency if an external subscription was added while stopped.
        KLineProvider.getInstance().subscribe(mIsHasExternalSubscriber ?
                m1MinKLineDataHighFrequencySubscriber :
                m1MinKLineDataLowFrequencySubscriber);

        for (PeriodKLines periodKLines : mPeriodKLinesMap.values()) {
            periodKLines.startMaintainKLineData();
        }
        mIsStartedMaintainKLineData = true;
    }
    
    /**
     * 暂停维护实时 K 线数据。
     */
    public void stopMaintainKLineData() {
        // Unregisters the subscriber chosen by the same flag that start and the switch methods
        // keep in step, so the one actually registered is removed.
        KLineProvider.getInstance().unsubscribe(mIsHasExternalSubscriber ?
                m1MinKLineDataHighFrequencySubscriber :
                m1MinKLineDataLowFrequencySubscriber);

        for (PeriodKLines periodKLines : mPeriodKLinesMap.values()) {
            periodKLines.stopMaintainKLineData();
        }
        mIsStartedMaintainKLineData = false;
    }
    
    /**
     * 订阅K线数据
     *
     * @param messageKey  消息唯一标识key
     * @param consumer           数据消费者
     * @param klinePeriod        周期
     * @param minSubscribeInterval  单位毫秒
     */
    public void subscribeKLineData(
            long messageKey, Consumer<ArrayList<KLineData>> consumer,
            KLinePeriod klinePeriod, int minSubscribeInterval) {
        // The wrapper has no channel. minSubscribeInterval throttles deliveries to this consumer
        // only.
        Subscriber<ArrayList<KLineData>> subscriber = new Subscriber<>(consumer, minSubscribeInterval);
        
        PeriodKLines periodKLines = Objects.requireNonNull(mPeriodKLinesMap.get(klinePeriod));
        periodKLines.subscribeKLineDataExternal(messageKey, subscriber);
        
        // The provider swap happens only on the first external subscriber while maintaining. When
        // stopped, only the flag is set, for startMaintainKLineData to use.
        if (mIsStartedMaintainKLineData && !mIsHasExternalSubscriber) {
            KLineProvider.getInstance().unsubscribe(m1MinKLineDataLowFrequencySubscriber);
            KLineProvider.getInstance().subscribe(m1MinKLineDataHighFrequencySubscriber);
        }
        mIsHasExternalSubscriber = true;
    }

    /**
     * Scans every period, since a subscriber on any period keeps the high-frequency feed needed.
     */
    private boolean hasAnyExternalSubscriber() {
        for (PeriodKLines periodKLines : mPeriodKLinesMap.values()) {
            if (periodKLines.hasExternalSubscriber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取消订阅
     *
     * @param messageKey 消息唯一标识key
     * @param klinePeriod 周期
     */
    public void unsubscribeKLineData(long messageKey, KLinePeriod klinePeriod) {
        PeriodKLines periodKlines = Objects.requireNonNull(mPeriodKLinesMap.get(klinePeriod));
        periodKlines.cancelExternalSubscribeKLineData(messageKey);
        
        // The flag is cleared only while maintaining, so when stopped it stays set after the last
        // unsubscribe.
        if (mIsStartedMaintainKLineData && mIsHasExternalSubscriber) {
            /*
             * 所有周期都已没有外部订阅者时，切回低频订阅
             * */
            if (!hasAnyExternalSubscriber()) {
                KLineProvider.getInstance().unsubscribe(m1MinKLineDataHighFrequencySubscriber);
                KLineProvider.getInstance().subscribe(m1MinKLineDataLowFrequencySubscriber);
                mIsHasExternalSubscriber = false;
            }
        }
    }
}
