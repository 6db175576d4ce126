package com.velbetix.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.manage.kline.KLinePeriod;
import com.velbetix.apibooster.manage.kline.KLinePeriodDuration;
import com.velbetix.apibooster.manage.kline.Period1WeekKLines;
import com.velbetix.apibooster.manage.kline.PeriodKLines;
import com.velbetix.kline.bean.IndicatorBean;
import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.bean.KDJBean;
import com.velbetix.kline.bean.MACDBean;
import com.velbetix.kline.consumer.KLineBridge;
import com.velbetix.kline.consumer.KLineDataConsumer;
import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.ui.portrait.MyKLineAdapter;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.widget.view.StatefulLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import com.velbetix.app.StandInStart;
import exchange.standin.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rule tests: the indicators the chart draws, on five candles worked out by hand, and how a pushed
 * pair of candles merges into the chart's list; how one-minute candles merge into the five-minute
 * period, and which times start a period.
 * Closes 11 12 10 13 14, highs 12 13 12.5 14 15, lows 9 10 9.5 10 12, opens 10 11 12 10 13,
 * volumes 100 200 150 300 250.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class IndicatorTest {
    private static final long MIN = 60_000L;
    private KLineView view;
    private MyKLineAdapter adapter;
    private StandInServer server;

    @After
    public void stop() {
        server.close();
    }

    @Before
    public void series() throws Exception {
        server = StandInStart.start();
        Context context = RuntimeEnvironment.getApplication();
        StatefulLayout frame = new StatefulLayout(context);
        view = new KLineView(context);
        frame.addView(view);
        float[][] rows = {{10, 12, 9, 11, 100}, {11, 13, 10, 12, 200}, {12, 12.5f, 9.5f, 10, 150}, {10, 14, 10, 13, 300}, {13, 15, 12, 14, 250}};
        List<RawDataItem> items = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            float[] r = rows[i];
            items.add(new RawDataItem(i * MIN, r[0], r[1], r[2], r[3], r[4]));
        }
        adapter = new MyKLineAdapter(items);
        view.setAdapter(adapter);
    }

    private void params(IndicatorType type, int... values) {
        List<IndicatorParams> list = new ArrayList<>();
        for (int v : values) {
            list.add(new IndicatorParams(v, 0, true));
        }
        view.getAttribute().setIndicatorParams(type, list);
    }

    private static float value(List<IndicatorBean> list, int index, int line) {
        return list.get(index).getIndicatorValues()[line];
    }

    /** The app starts once in a JVM, so the four groups run in one test. */
    @Test
    public void indicatorsAndMerges() {
        mainIndicatorsMaEmaAndBoll();
        subIndicatorsMacdKdjRsiWrAndEmv();
        pushedCandlesMergeIntoTheChart();
        minutesMergeIntoTheFiveMinutePeriod();
    }

    private static KLineData candle(long time, String o, String h, String l, String c, String v) {
        KLineData k = new KLineData(time);
        k.setOpen(o);
        k.setHigh(h);
        k.setLow(l);
        k.setClose(c);
        k.setVolume(v);
        return k;
    }

    private static String ohlcv(KLineData k) {
        return k.getOpen() + " " + k.getHigh() + " " + k.getLow() + " " + k.getClose() + " " + k.getVolume();
    }

    private void minutesMergeIntoTheFiveMinutePeriod() {
        // Period starts: a multiple of the period; a week starts on Sunday 00:00 UTC (1970-01-04).
        PeriodKLines oneMin = new PeriodKLines("BTC", "USDT", KLinePeriod.PERIOD_1MIN, KLinePeriodDuration.DUR_1MIN, 1);
        PeriodKLines fiveMin = new PeriodKLines("BTC", "USDT", KLinePeriod.PERIOD_5MIN, KLinePeriodDuration.DUR_5MIN, 5);
        assertTrue(fiveMin.isMyKLineData(10 * MIN) && !fiveMin.isMyKLineData(11 * MIN));
        Period1WeekKLines week = new Period1WeekKLines("BTC", "USDT");
        assertTrue(week.isMyKLineData(3 * 86_400_000L) && !week.isMyKLineData(7 * 86_400_000L));
        assertTrue(!oneMin.isKLineDataCollectionContinuous(Arrays.asList(new KLineData(0), new KLineData(2 * MIN))));

        // The five-minute period loads its candles from the stand-in through the app's data service (started with
        // the app); the minutes of its current slot then merge into it.
        StandInStart.main();
        StandInStart.await(() -> com.velbetix.apibooster.data.remote.domain.OkHttpDnsWrapper.getDnsInstance() != null);
        oneMin.observeMyMergedKLineData(fiveMin);
        fiveMin.startMaintainKLineData();
        StandInStart.await(fiveMin::isInitializedHistoricalKlineData);
        long t = fiveMin.getRealTimeKLineDataTime();
        // The first minute traded nothing: open, high and low come from the minutes with volume.
        oneMin.onReceivedLastHistoricalKLineData(candle(t, "10", "12", "9", "11", "0"), false);
        oneMin.onReceivedLastHistoricalKLineData(candle(t + MIN, "11", "13", "10", "12", "2"), false);
        oneMin.onReceivedRealTimeKLineData(candle(t + 2 * MIN, "12", "12.5", "9.5", "10", "1.5"));
        assertEquals("11 13 9.5 10 3.5", ohlcv(fiveMin.getRealTimeKLineData()));
        assertEquals(t, fiveMin.getRealTimeKLineDataTime());

        // The fifth minute closes the slot: the merged candle joins the history, the next slot opens at its close.
        oneMin.onReceivedLastHistoricalKLineData(candle(t + 2 * MIN, "12", "12.5", "9.5", "10", "1.5"), false);
        oneMin.onReceivedLastHistoricalKLineData(candle(t + 3 * MIN, "10", "14", "10", "13", "3"), false);
        oneMin.onReceivedLastHistoricalKLineData(candle(t + 4 * MIN, "13", "15", "12", "14", "2.5"), false);
        assertEquals("11 15 9.5 14 9.0", ohlcv(fiveMin.getHistoricalKLineDataSet().last()));
        assertEquals(t, fiveMin.getHistoricalKLineDataSet().last().getTime());
        assertEquals(t + KLinePeriodDuration.DUR_5MIN, fiveMin.getRealTimeKLineDataTime());
        assertEquals("14 14 14 14 0", ohlcv(fiveMin.getRealTimeKLineData()));
        fiveMin.stopMaintainKLineData();
    }

    private void mainIndicatorsMaEmaAndBoll() {
        MainIndicator main = new MainIndicator(view.getAttribute());
        params(IndicatorType.MA_MAIN, 3, 5);
        List<IndicatorBean> ma = main.initKLineMaList(adapter, 0, 5);
        // MA3 over the closes; the first windows average what there is.
        float[] ma3 = {11f, 11.5f, 11f, 35f / 3, 37f / 3};
        for (int i = 0; i < 5; i++) {
            assertEquals(ma3[i], value(ma, i, 0), 1e-4f);
        }
        assertEquals(12f, value(ma, 4, 1), 1e-4f);

        // EMA3: seeded with the first close, then half the last value and half the close.
        params(IndicatorType.EMA_MAIN, 3);
        List<IndicatorBean> ema = main.initKLineEmaList(adapter, 0, 5, null);
        float[] ema3 = {11f, 11.5f, 10.75f, 11.875f, 12.9375f};
        for (int i = 0; i < 5; i++) {
            assertEquals(ema3[i], value(ema, i, 0), 1e-4f);
        }

        // BOLL(3, 2) at the last candle: MA3 12.3333 and two standard deviations of 10, 13, 14.
        params(IndicatorType.BOLL_MAIN, 3, 2);
        List<IndicatorBean> boll = main.initBollList(adapter, 4, 5);
        assertEquals(12.33333f, value(boll, 0, 0), 1e-4f);
        assertEquals(15.73268f, value(boll, 0, 1), 1e-4f);
        assertEquals(8.93399f, value(boll, 0, 2), 1e-4f);
    }

    private void subIndicatorsMacdKdjRsiWrAndEmv() {
        OtherIndicator other = new OtherIndicator(view.getAttribute());

        // MACD(3, 5, 3) starts from zero: at candle 2 the short EMA is 8, the long 6, DIF 2, DEA 1.5, bar 1.
        params(IndicatorType.MACD, 3, 5, 3);
        MACDBean macd = (MACDBean) other.initMacdList(adapter).get(2);
        assertEquals(8f, macd.shortEma, 1e-4f);
        assertEquals(6f, macd.longEma, 1e-4f);
        assertEquals(2f, macd.diff, 1e-4f);
        assertEquals(1.5f, macd.dea, 1e-4f);
        assertEquals(1f, macd.bar, 1e-4f);

        // KDJ(3, 3, 3): candle 1's window holds candles 0 and 1, RSV (12-9)/(13-9) = 75, K = 25, D = 8.33, J = 58.33.
        params(IndicatorType.KDJ, 3, 3, 3);
        List<IndicatorBean> kdj = other.initKdjList(adapter);
        KDJBean k1 = (KDJBean) kdj.get(1);
        assertEquals(25f, k1.k, 1e-3f);
        assertEquals(8.3333f, k1.d, 1e-3f);
        assertEquals(58.3333f, k1.j, 1e-3f);
        assertEquals(55.6678f, ((KDJBean) kdj.get(4)).k, 1e-3f);

        // RSI(3): smoothed rises over smoothed moves, 72.09 at candle 3 and 78.76 at candle 4.
        params(IndicatorType.RSI, 3);
        List<IndicatorBean> rsi = other.initRsiList(adapter);
        assertEquals(72.0930f, value(rsi, 3, 0), 1e-3f);
        assertEquals(78.7611f, value(rsi, 4, 0), 1e-3f);

        // WR(3) at candle 4: highest 15 and lowest 9.5 of candles 2 to 4 (the current one too), close 14: 18.18.
        params(IndicatorType.WR, 3);
        assertEquals(100f / 5.5f, value(other.initWrList(adapter, 4, 5), 0, 0), 1e-4f);

        // EMV(2, m): MAEMV averages m EMV values, so a changed m changes it and leaves EMV alone.
        params(IndicatorType.EMV, 2, 1);
        List<IndicatorBean> emvM1 = other.initEmvList(adapter);
        params(IndicatorType.EMV, 2, 2);
        List<IndicatorBean> emvM2 = other.initEmvList(adapter);
        assertEquals(value(emvM1, 4, 0), value(emvM1, 4, 1), 1e-5f);
        assertEquals(value(emvM1, 4, 0), value(emvM2, 4, 0), 1e-5f);
        assertEquals((value(emvM1, 3, 0) + value(emvM1, 4, 0)) / 2, value(emvM2, 4, 1), 1e-5f);
    }

    private void pushedCandlesMergeIntoTheChart() {
        List<String> reloads = new ArrayList<>();
        KLineSettings settings = new KLineSettings(view);
        KLineBridge bridge = new KLineBridge() {
            public void requestKLine() {
                reloads.add("reload");
            }

            public TradeEnumType.AccountType getAccountType() {
                return TradeEnumType.AccountType.TOKEN;
            }

            public StatefulLayout getKLineLayout() {
                return (StatefulLayout) view.getParent();
            }

            public KLineView getKLineView() {
                return view;
            }

            public KLineSettings getKLineSettings() {
                return settings;
            }

            public String getTokenPair() {
                return "BTC/USDT";
            }

            public IProduct getProduct() {
                return null;
            }

            public boolean getIsTagPriceKLine() {
                return false;
            }

            public boolean showOtherIndicator() {
                return true;
            }
        };
        // The first answer binds the chart, as the app's chart does.
        KLineDataConsumer.httpsCallBack(bridge, new ArrayList<>(adapter.getDataList()));
        List<RawDataItem> list = ((MyKLineAdapter) view.getAdapter()).getDataList();
        // The same minute again: the last candle is replaced.
        RawDataItem again = new RawDataItem(4 * MIN, 13, 16, 12, 15.5f, 260);
        KLineDataConsumer.networkCallBack(bridge, Arrays.asList(new RawDataItem(3 * MIN, 10, 14, 10, 13, 300), again));
        assertEquals(5, list.size());
        assertSame(again, list.get(4));
        // The next minute: the closed candle is replaced by its final form and the new one appended.
        RawDataItem closed = new RawDataItem(4 * MIN, 13, 16, 12, 15, 270);
        RawDataItem next = new RawDataItem(5 * MIN, 15, 15, 15, 15, 1);
        KLineDataConsumer.networkCallBack(bridge, Arrays.asList(closed, next));
        assertEquals(6, list.size());
        assertSame(closed, list.get(4));
        assertSame(next, list.get(5));
        assertTrue(reloads.isEmpty());
        // A gap of two minutes: the chart reloads and keeps its list.
        KLineDataConsumer.networkCallBack(bridge, Arrays.asList(new RawDataItem(7 * MIN, 1, 1, 1, 1, 1), new RawDataItem(8 * MIN, 1, 1, 1, 1, 1)));
        assertEquals(Arrays.asList("reload"), reloads);
        assertEquals(6, list.size());
    }
}
