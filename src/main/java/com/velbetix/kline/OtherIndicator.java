/*
 * Builds per-bar technical indicator series for a candlestick chart from the price and volume data
 * of a KLineAdapter, one public method per indicator, each returning a list of IndicatorBean
 * subclasses. Each method first reads that indicator's parameter list from the shared
 * KLineAttribute, so the order and number of entries there decide which window lengths are used.
 * Some methods cover every bar from 0 to getCount(), others only a caller-given start to end
 * range. KDJ, MACD and OBV carry values forward from the previous bar, and several methods average
 * values stored in the list they are building, so each bean is added before its average is read.
 * The static helpers supply single-bar terms as lambdas to the windowed sum and average utilities.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.kline.bean.BRARBean;
import com.velbetix.kline.bean.CCIBean;
import com.velbetix.kline.bean.DMABean;
import com.velbetix.kline.bean.EMVBean;
import com.velbetix.kline.bean.IndicatorBean;
import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.bean.KDJBean;
import com.velbetix.kline.bean.MACDBean;
import com.velbetix.kline.bean.MTMBean;
import com.velbetix.kline.bean.MaxMinBean;
import com.velbetix.kline.bean.OBVBean;
import com.velbetix.kline.bean.PSYBean;
import com.velbetix.kline.bean.ROCBean;
import com.velbetix.kline.bean.RSIBean;
import com.velbetix.kline.bean.TRIXBean;
import com.velbetix.kline.bean.VRBean;
import com.velbetix.kline.bean.VolumeMABean;
import com.velbetix.kline.bean.WRBean;
import com.velbetix.kline.utils.IndicatorUtils;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the attribute reference; each init method builds a new list on every call and keeps
 * no results between calls.
 */
public class OtherIndicator {

    /**
     * Source of every parameter list; it is read at the start of each calculation, so a change to
     * it takes effect on the next call.
     */
    private KLineAttribute attribute;

    public OtherIndicator(KLineAttribute attribute) {
        this.attribute = attribute;
    }

    /**
     * 计算RSI指标数据
     *
     * @param klineAdapter
     * @return 返回rsi指标数据
     */
    public List<IndicatorBean> initRsiList(KLineAdapter klineAdapter) {

        // One entry per RSI line; each entry's value is that line's period.
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.RSI);

        List<IndicatorBean> rsiList = new ArrayList<>();

        List<List<Float>> rsi = new ArrayList<>();

        // The merge loop below produces exactly one bean per bar, count in all.
        int count = klineAdapter.getCount();

        //遍历所有rsi指标参数，依次计算对应的rsi值
        for (int i = 0; i < indicatorParams.size(); i++) {
            //分别计算上涨幅度与绝对涨跌幅的SMA
            List<Float> smaUp = IndicatorUtils.sma(count, indicatorParams.get(i).value, 1).apply(index -> positiveCloseChange(klineAdapter, index));
            // Both lambdas read closes straight from the adapter, so the smoothing needs no stored
            // series of price changes.
            List<Float> smaDown = IndicatorUtils.sma(count, indicatorParams.get(i).value, 1).apply(index -> absCloseChange(klineAdapter, index));
            List<Float> temp = new ArrayList<>();
            // Using the shorter length keeps the loop from indexing past either list.
            int len = Math.min(smaUp.size(), smaDown.size());
            for (int j = 0; j < len; j++) {
                // The smoothed upward move over the smoothed total move, as a percentage; e.g. 0.6
                // over 1.5 gives 40.
                float rsiValue = smaUp.get(j) / smaDown.get(j) * 100;
                temp.add(rsiValue);
            }
            rsi.add(temp);
        }

        //需要计算的rsi参数个数
        int len = rsi.size();

        //将每个点所有对应的rsi指标参数合并到一个RSI对象中返回
        for (int pos = 0; pos < count; pos++) {
            float[] values = new float[len];
            for (int i = 0; i < len; i++) {
                // values[i] holds the i-th parameter's RSI at this bar; reading pos up to count -
                // 1 requires each per-parameter list to hold count entries.
                values[i] = rsi.get(i).get(pos);
            }
            RSIBean rsiBean = new RSIBean(values, indicatorParams);
            rsiList.add(rsiBean);
        }

        return rsiList;
    }

    /**
     * 计算KDJ指标数据
     *
     * @param klineAdapter
     * @return 返回kdj指标数据
     */
    public List<IndicatorBean> initKdjList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.KDJ);
        // Bar 0 gets K, D and J of zero, which seed the recursion in the loop.
        KDJBean kdjBean = new KDJBean(0f, 0f, 0f, indicatorParams);
        // Parameters are read by position, first the window length and then the K and D divisors,
        // so the list needs at least three entries.
        int n = indicatorParams.get(0).value;
        int k1 = indicatorParams.get(1).value;
        int d1 = indicatorParams.get(2).value;
        List<IndicatorBean> kdjList = new ArrayList<>();

        kdjList.add(kdjBean);
        // Starts at 1 because bar 0 was added before the loop; each step reads the previous K and
        // D from kdjBean before replacing it.
        for (int i = 1; i < klineAdapter.getCount(); i++) {
            // Window for the highest and lowest prices: i=10, n=9 gives start 2, end 11. Start is
            // never below 0, so early windows begin at bar 0.
            int start = Math.max(i - n + 1, 0);
            int end = i + 1;
            MaxMinBean maxMinBean = klineAdapter.getKLineMaxMin(start,end);
            float min = maxMinBean.minValue;
            float max = maxMinBean.maxValue;
            float close = klineAdapter.getClose(i);
            // RSV places the close within the window's low-high range on a 0 to 100 scale, e.g.
            // close 12, low 10, high 15 gives 40; a flat window gives 0 instead of dividing by
            // zero.
            float rsv = max == min ? 0 : (close - min) / (max - min) * 100;
            // K blends the previous K and the RSV with weights 2/k1 and 1/k1, so with k1 = 3 that
            // is 2/3 and 1/3; D applies the same scheme with d1 to the new K.
            float k = 2f / k1 * kdjBean.k + 1f / k1 * rsv;
            float d = 2f / d1 * kdjBean.d + 1f / d1 * k;
            float j = 3 * k - 2 * d;
            kdjBean = new KDJBean(k, d, j, indicatorParams);
            kdjList.add(kdjBean);
        }
        return kdjList;
    }

    /**
     * 计算 MACD 指标数据
     *
     * @param klineAdapter
     * @return 返回MACD指标数据
     */
    public List<IndicatorBean> initMacdList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.MACD);
        int shortNum = indicatorParams.get(0).value;
        int longNum = indicatorParams.get(1).value;
        int deaNum = indicatorParams.get(2).value;
        List<IndicatorBean> list = new ArrayList<>();

        // Bar 0 seeds all EMAs, DIF, DEA and the bar value at zero; the loop reads the previous
        // bean by index, so list index must equal bar index.
        list.add(new MACDBean(0f, 0f, 0f, 0f, 0f, false, indicatorParams));
        for (int i = 1; i < klineAdapter.getCount(); i++) {
            MACDBean pre = (MACDBean) list.get(i - 1);
            float shortDivisor = shortNum + 1;
            // Each EMA weights the previous value by (n - 1)/(n + 1) and the close by 2/(n + 1);
            // with shortNum 12 that is 11/13 and 2/13.
            float shortEma = pre.shortEma * (shortNum - 1) / shortDivisor + klineAdapter.getClose(i) * 2 / shortDivisor;
            float longDivisor = longNum + 1;
            float longEma = pre.longEma * (longNum - 1) / longDivisor + klineAdapter.getClose(i) * 2 / longDivisor;
            float dif = shortEma - longEma;
            float deaDivisor = deaNum + 1;
            float dea = pre.dea * (deaNum - 1) / deaDivisor + dif * 2 / deaDivisor;
            // Twice DIF minus DEA, e.g. DIF 0.5 and DEA 0.3 give 0.4.
            float bar = (dif - dea) * 2;
            //柱值较前一根变小
            boolean falling = bar - pre.bar < 0;
            list.add(new MACDBean(shortEma, longEma, dif, dea, bar, falling, indicatorParams));
        }
        return list;
    }

    /**
     * 计算CCI指标数据
     *
     * @param klineAdapter
     * @return 返回cci指标数据
     */
    public List<IndicatorBean> initCciList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.CCI);
        // Only the first parameter, the period, is used.
        int n = indicatorParams.get(0).value;
        List<Float> tpSums = new ArrayList<>();
        List<IndicatorBean> cciList = new ArrayList<>();
        int count = klineAdapter.getCount();
        for (int i = 0; i < count; i++) {
            float tp = (klineAdapter.getHigh(i) + klineAdapter.getLow(i) + klineAdapter.getClose(i)) / 3;
            // Stored before the averages are taken, so windows ending at i include the current
            // bar.
            tpSums.add(tp);

            float sameMa = IndicatorUtils.ma2(i, n).apply(tpSums::get);
            // The window ends at bar i and starts n - 1 bars earlier, so its start is below 0 for
            // the first n - 1 bars.
            float avedev = IndicatorUtils.avedev(i - n + 1, i, tpSums::get);
            // The 0.015 factor scales the deviation; e.g. typical price 105, average 100,
            // deviation 2 gives 5 / 0.03, about 166.7.
            float cci = (tp - sameMa) / (0.015f * avedev);

            CCIBean cciBean = new CCIBean(cci, indicatorParams);
            cciList.add(cciBean);
        }

        return cciList;
    }

    /**
     * 计算 BRAR 指标数据
     *
     * @param klineAdapter
     * @return 返回BRAR指标数据
     */
    public List<IndicatorBean> initBRARList(KLineAdapter klineAdapter, int start, int end) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.BRAR);
        // Only bars start to end - 1 are covered, so list index 0 belongs to bar start, not bar 0.
        int n = indicatorParams.get(0).value;
        List<IndicatorBean> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            // An n-bar window ending at i; e.g. n 26 and i 30 give bars 5 to 30.
            int windowStart = i - n + 1;
            int windowEnd = i;
            // Sum of high minus previous close over sum of previous close minus low, both floored
            // at 0 by their helpers, times 100.
            float ar = IndicatorUtils.sum(windowStart, windowEnd).apply(index -> highPrevCloseDiff(klineAdapter, index)) / IndicatorUtils.sum(windowStart, windowEnd).apply(index -> prevCloseLowDiff(klineAdapter, index)) * 100;
            // Same window, with high minus open summed over open minus low.
            float br = IndicatorUtils.sum(windowStart, windowEnd).apply(index -> highOpenDiff(klineAdapter, index)) / IndicatorUtils.sum(windowStart, windowEnd).apply(index -> openLowDiff(klineAdapter, index)) * 100;
            BRARBean brarBean = new BRARBean(ar, br, indicatorParams);
            list.add(brarBean);
        }
        return list;
    }

    /**
     * 计算 DMA 指标数据
     *
     * @param klineAdapter
     * @return 返回DMA指标数据
     */
    public List<IndicatorBean> initDmaList(KLineAdapter klineAdapter) {

        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.DMA);
        // Three positional parameters: short MA length, long MA length and the length of the DIF
        // average.
        int smallNum = indicatorParams.get(0).value;
        int bigNum = indicatorParams.get(1).value;
        int maNum = indicatorParams.get(2).value;

        List<IndicatorBean> list = new ArrayList<>();
        for (int i = 0; i < klineAdapter.getCount(); i++) {
            // Both averages read closes directly from the adapter over windows ending at i.
            float smallMa = IndicatorUtils.ma(i - smallNum + 1, i).apply(klineAdapter::getClose);
            float bigMa = IndicatorUtils.ma(i - bigNum + 1, i).apply(klineAdapter::getClose);

            float dif = smallMa - bigMa;
            // difMa starts at 0 and is filled in only after the bean is in the list.
            DMABean dmaBean = new DMABean(dif, 0f, indicatorParams);
            list.add(dmaBean);
            // The bean is added first so this window, which ends at i, can read the current DIF
            // through difValue.
            dmaBean.difMa = IndicatorUtils.ma(i - maNum + 1, i).apply(index -> difValue(list, index));
        }

        return list;
    }

    /**
     * 计算 TRIX 指标数据
     *
     * @param klineAdapter
     * @return 返回TRIX指标数据
     */
    public List<IndicatorBean> initTrixList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.TRIX);
        // n is the EMA period and n2 the length of the TRIX average.
        int n = indicatorParams.get(0).value;
        int n2 = indicatorParams.get(1).value;
        List<IndicatorBean> list = new ArrayList<>();

        int count = klineAdapter.getCount();
        List<Float> tr = new ArrayList<>();

        List<Float> emaList = IndicatorUtils.ema(count, n, klineAdapter::getClose);
        // Triple smoothing: each EMA runs over the previous EMA series, all with period n.
        List<Float> emaList2 = IndicatorUtils.ema(count, n, emaList::get);
        List<Float> emaList3 = IndicatorUtils.ema(count, n, emaList2::get);

        for (int i = 0; i < count; i++) {
            float currentEma = emaList3.get(i);
            float lastEma;
            // Bar 0 has no predecessor and compares with itself, so its TRIX is 0 when the EMA is
            // nonzero.
            if (i - 1 < 0) {
                lastEma = currentEma;
            } else {
                lastEma = emaList3.get(i - 1);
            }
            // Percentage change of the triple EMA, e.g. 101 from 100 gives 1.
            float trix = (currentEma - lastEma) / lastEma * 100;
            // Stored before the average so the window ending at i includes this bar's TRIX.
            tr.add(trix);
            float trixMa = IndicatorUtils.ma(i - n2 + 1, i).apply(tr::get);
            TRIXBean trixBean = new TRIXBean(trix, trixMa, indicatorParams);
            list.add(trixBean);
        }
        return list;
    }

    /**
     * 计算 WR 指标数据
     *
     * @param klineAdapter
     * @return 返回WR指标数据
     */
    public List<IndicatorBean> initWrList(KLineAdapter klineAdapter, int start, int end) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.WR);
        List<IndicatorBean> wrList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            // One value per WR parameter, in parameter order.
            float[] values = new float[indicatorParams.size()];
            for (int pos = 0; pos < indicatorParams.size(); pos++) {
                int val = indicatorParams.get(pos).value;
                float close = klineAdapter.getClose(i);
                float max = MathUtils.max(i - val + 1, i + 1, klineAdapter::getHigh);
                float min = MathUtils.min(i - val + 1, i + 1, klineAdapter::getLow);
                // How far the close sits below the window high, as a percentage of the range; e.g.
                // high 20, low 10, close 12 gives 80. A flat window gives 0.
                float value = max == min ? 0 : (max - close) * 100 / (max - min);
                values[pos] = value;
            }
            WRBean wrBean = new WRBean(values, indicatorParams);
            wrList.add(wrBean);
        }
        return wrList;
    }

    /**
     * 计算成交量 MA 指标数据
     *
     * @param klineAdapter
     * @return 返回成交量MA指标数据
     */
    public List<IndicatorBean> initVolumeMaList(KLineAdapter klineAdapter, int start, int end) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.MA_VOLUME);
        List<IndicatorBean> volumeMaList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            float[] values = new float[indicatorParams.size()];
            for (int pos = 0; pos < indicatorParams.size(); pos++) {
                int val = indicatorParams.get(pos).value;
                // Each parameter gives one average length, with the window ending at bar i.
                values[pos] = IndicatorUtils.ma2(i, val).apply(klineAdapter::getVolume);
            }
            // The bean keeps the bar's own volume next to its averages.
            VolumeMABean volumeMaBean = new VolumeMABean(klineAdapter.getVolume(i), values, indicatorParams);
            volumeMaList.add(volumeMaBean);
        }
        return volumeMaList;
    }

    /**
     * 计算 MTM 指标数据
     *
     * @param klineAdapter
     * @return 返回MTM指标数据
     */
    public List<IndicatorBean> initMtmList(KLineAdapter klineAdapter, int start, int end, IndicatorBean preIndicatorBean) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.MTM);
        int n = indicatorParams.get(0).value;
        // n is the momentum lookback and m the length of its average.
        int m = indicatorParams.get(1).value;

        List<IndicatorBean> list = new ArrayList<>();

        for (int i = start; i < end; i++) {
            // Close minus the close n bars back, clamped to bar 0; e.g. 50 against 45 gives 5.
            float mtm = mtmValue(klineAdapter, n, i);

            // The average is computed over the MTM values of the last m bars. The caller's bean
            // may be the bar being recomputed, the bar before it or one of an older list, so no
            // average is carried over from it.
            float maMtm = IndicatorUtils.ma2(i, m).apply(index -> mtmValue(klineAdapter, n, index));

            MTMBean mtmBean = new MTMBean(mtm, maMtm, indicatorParams);
            list.add(mtmBean);
        }

        return list;
    }

    /**
     * 计算 OBV 指标数据
     *
     * @param klineAdapter
     * @return 返回OBV指标数据
     */
    public List<IndicatorBean> initObvList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.OBV);
        // Only the first parameter, the length of the OBV average, is used.
        int n = indicatorParams.get(0).value;

        List<IndicatorBean> list = new ArrayList<>();

        // A running total carried across all bars from 0, so the series is cumulative.
        float obv = 0;
        int count = klineAdapter.getCount();
        for (int i = 0; i < count; i++) {
            float volume = klineAdapter.getVolume(i);
            float up = klineAdapter.getRise(i);
            // A flat bar leaves the total unchanged, a rise adds the volume and a fall subtracts
            // it; e.g. 100 on an up bar then 50 on a down bar gives 100 then 50.
            if (up == 0) {
                obv += 0;
            } else if (up > 0) {
                obv += volume;
            } else {
                obv -= volume;
            }
            OBVBean obvBean = new OBVBean(obv, 0f, indicatorParams);
            // Added before its average so obvValue can reach index i; maobv holds 0 until the next
            // line.
            list.add(obvBean);
            obvBean.maobv = IndicatorUtils.ma2(i, n, index -> obvValue(list, index));
        }
        return list;
    }

    //单根EMV值：价格变动比率 × 成交量比率 × 振幅 / 振幅均值
    static Float emvTerm(List<Float> amountList, List<Float> volumeList, KLineAdapter klineAdapter, int n, Integer index) {
        float amount = amountList.get(index);
        float volume = volumeList.get(index);
        Function<Function<Integer, Float>, Float> emvMa = IndicatorUtils.ma2(index, n);
        float avevol = emvMa.apply(pos -> highLowRange(klineAdapter, pos));
        return amount * volume * (klineAdapter.getHigh(index) - klineAdapter.getLow(index)) / avevol;
    }

    /**
     * 计算 EMV 指标数据
     *
     * @param klineAdapter
     * @return 返回EMV指标数据
     */
    public List<IndicatorBean> initEmvList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.EMV);
        int n = indicatorParams.get(0).value;
        int m = indicatorParams.get(1).value;

        int count = klineAdapter.getCount();
        List<IndicatorBean> list = new ArrayList<>();
        List<Float> volumeList = new ArrayList<>();
        List<Float> amountList = new ArrayList<>();
        List<Float> emvList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // The volume ratio is the average volume over this bar's volume, so a bar at twice the
            // average gives 0.5.
            float avevol = IndicatorUtils.ma2(i, n).apply(klineAdapter::getVolume);
            float volume = avevol / klineAdapter.getVolume(i);
            volumeList.add(volume);

            // Bar 0 compares with itself, so its amplitude and ratio are 0.
            int last = Math.max(i - 1, 0);
            float amplitude = (klineAdapter.getHigh(i) + klineAdapter.getLow(i)) - (klineAdapter.getHigh(last) + klineAdapter.getLow(last));
            // e.g. high plus low of 210 now against 200 before gives 10 / 210 × 100, about 4.76.
            float ratio = amplitude / (klineAdapter.getHigh(i) + klineAdapter.getLow(i)) * 100;
            amountList.add(ratio);

            // Averages emvTerm over the n bars ending at i; the term reads both lists, which is
            // why they were filled for bar i first.
            float emv = IndicatorUtils.ma2(i, n).apply(index -> emvTerm(amountList, volumeList, klineAdapter, n, index));

            // Stored before the m-bar average so that average covers this bar.
            emvList.add(emv);
            float emvMa = IndicatorUtils.ma2(i, m).apply(emvList::get);

            EMVBean emvBean = new EMVBean(emv, emvMa, indicatorParams);
            list.add(emvBean);
        }

        return list;
    }

    /**
     * 计算 PSY 指标数据
     *
     * @param klineAdapter
     * @return 返回PSY指标数据
     */
    public List<IndicatorBean> initPSYList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.PSY);
        List<IndicatorBean> list = new ArrayList<>();

        for (int i = 0; i < klineAdapter.getCount(); i++) {
            // Created with zeros; psy is set at once, but psyMa only after the bean is added, so
            // psyValue can reach index i.
            PSYBean psyBean = new PSYBean(0f, 0f, indicatorParams);
            psyBean.psy = getPSY(klineAdapter, indicatorParams.get(0).value, i);
            list.add(psyBean);
            psyBean.psyMa = IndicatorUtils.ma2(i, indicatorParams.get(1).value, index -> psyValue(list, index));
        }
        return list;
    }

    /**
     * 计算 ROC 指标数据
     *
     * @param klineAdapter
     * @return 返回ROC指标数据
     */
    public List<IndicatorBean> initRocList(KLineAdapter klineAdapter) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.ROC);
        int n = indicatorParams.get(0).value;
        int n2 = indicatorParams.get(1).value;
        List<IndicatorBean> list = new ArrayList<>();

        int count = klineAdapter.getCount();
        for (int i = 0; i < count; i++) {
            float close = klineAdapter.getClose(i);
            // The lookback is clamped to bar 0, so for i < n the ROC compares with the first
            // close.
            int xi = i - n;
            if (xi < 0) {
                xi = 0;
            }
            float xclose = klineAdapter.getClose(xi);
            // e.g. close 110 against 100 gives 10.
            float roc = (close - xclose) * 100 / xclose;
            ROCBean rocBean = new ROCBean(roc, 0, indicatorParams);
            list.add(rocBean);
            // Computed after adding the bean so the window ending at i can read this bar's ROC
            // through rocValue.
            rocBean.maRoc = IndicatorUtils.ma2(i, n2, index -> rocValue(list, index));
        }
        return list;
    }

    /**
     * 获取PSY指标值
     * PSY=N日内上涨天数/N×100
     *
     * @param klineAdapter
     * @param day
     * @param index
     * @return
     */
    public static float getPSY(KLineAdapter klineAdapter, int day, int index) {
        // A window of day bars ending at index, clamped at bar 0.
        int start = Math.max((index + 1 - day), 0);
        int upNum = 0;//day内涨天数
        for (int i = start; i <= index; i++) {
            float centerPoint = klineAdapter.getRise(i);
            if (centerPoint > 0) {
                upNum++;
            }
        }
        // The divisor is always day, also when the clamped window holds fewer bars; e.g. 3 up bars
        // among the first 4 with day 12 gives 25.
        return upNum * 100f / day;
    }

    /**
     * The list must hold DMABeans up to index; supplies DIF values to the DMA average.
     */
    static Float difValue(List<IndicatorBean> adapters, Integer index) {
        return ((DMABean) adapters.get(index)).dif;
    }


    /**
     * Previous close minus low, floored at 0; bar 0 uses its own close as the previous one.
     */
    static Float prevCloseLowDiff(KLineAdapter specifyKLineAdapter, Integer index) {
        return Math.max(0, specifyKLineAdapter.getClose(index - 1 < 0 ? 0 : index - 1) - specifyKLineAdapter.getLow(index));
    }

    static Float openLowDiff(KLineAdapter klineAdapter, Integer index) {
        return (klineAdapter.getOpen(index) - klineAdapter.getLow(index));
    }

    /**
     * Used for the average range that divides each EMV term.
     */
    static Float highLowRange(KLineAdapter klineAdapter, Integer index) {
        return (klineAdapter.getHigh(index) - klineAdapter.getLow(index));
    }

    /**
     * High minus previous close, floored at 0; bar 0 uses its own close as the previous one.
     */
    static Float highPrevCloseDiff(KLineAdapter klineAdapter, Integer index) {
        return Math.max(0, klineAdapter.getHigh(index) - klineAdapter.getClose(index - 1 < 0 ? 0 : index - 1));
    }

    /**
     * Unlike the two previous-close helpers, this and openLowDiff are not floored at 0.
     */
    static Float highOpenDiff(KLineAdapter klineAdapter, Integer index) {
        return (klineAdapter.getHigh(index) - klineAdapter.getOpen(index));
    }

    /**
     * VR指标
     * VR = N日内上涨（含平盘）成交量 × 100 / N日内下跌成交量
     *
     * @param klineAdapter
     * @return 返回VR指标数据
     */
    public List<IndicatorBean> initVrList(KLineAdapter klineAdapter, int start, int end, IndicatorBean preIndicatorBean) {
        List<IndicatorParams> indicatorParams = attribute.getIndicatorParams(IndicatorType.VR);
        // n is the VR window and m the length of its average.
        int n = indicatorParams.get(0).value;
        int m = indicatorParams.get(1).value;

        List<IndicatorBean> list = new ArrayList<>();

        for (int i = start; i < end; i++) {
            float vr = vrAt(klineAdapter, n, i);
            VRBean vrBean = new VRBean(vr, 0f, indicatorParams);
            list.add(vrBean);
            // The average is computed over the VR values of the last m bars, as for MTM; no
            // average is carried over from the caller's bean.
            vrBean.mavr = IndicatorUtils.ma2(i, m).apply(index -> vrAt(klineAdapter, n, index));
        }

        return list;
    }

    /**
     * Each reader casts the bean at index to one type, so the list passed must hold only that
     * indicator's beans up to index.
     */
    static Float psyValue(List<IndicatorBean> adapters, Integer index) {
        return ((PSYBean) adapters.get(index)).psy;
    }

    static Float obvValue(List<IndicatorBean> adapters, Integer index) {
        return ((OBVBean) adapters.get(index)).obv;
    }

    static Float rocValue(List<IndicatorBean> adapters, Integer index) {
        return ((ROCBean) adapters.get(index)).roc;
    }

    /**
     * Same pattern for VR beans.
     */
    static Float vrValue(List<IndicatorBean> adapters, Integer index) {
        return ((VRBean) adapters.get(index)).vr;
    }

    /**
     * Rise-or-flat volume summed over falling volume summed, across the window MathUtils.sum
     * builds from index and n, times 100; e.g. 300 against 150 gives 200.
     */
    private static Float vrAt(KLineAdapter klineAdapter, int n, Integer index) {
        return MathUtils.sum(index, n).apply(pos -> upVolume(klineAdapter, pos)) * 100 / MathUtils.sum(index, n).apply(pos -> downVolume(klineAdapter, pos));
    }

    /**
     * The same momentum used for both the bar value and its average.
     */
    private static Float mtmValue(KLineAdapter klineAdapter, int n, Integer index) {
        return klineAdapter.getClose(index) - klineAdapter.getClose(Math.max(index - n, 0));
    }


    /**
     * Upward close change from the previous bar; 0 on a fall and on bar 0.
     */
    static Float positiveCloseChange(KLineAdapter adapter, Integer index) {
        return Math.max(adapter.getClose(index) - adapter.getClose(Math.max(index - 1, 0)), 0);
    }

    /**
     * Absolute close change; its smoothed value is the RSI denominator.
     */
    static Float absCloseChange(KLineAdapter adapter, Integer index) {
        return Math.abs(adapter.getClose(index) - adapter.getClose(Math.max(index - 1, 0)));
    }

    /**
     * A rise of 0 counts as up, so flat-bar volume goes to the numerator.
     */
    static Float upVolume(KLineAdapter klineAdapter, Integer index) {
        return klineAdapter.getRise(index) >= 0 ? klineAdapter.getVolume(index) : 0;
    }

    /**
     * Counts only falling bars, so with upVolume every bar's volume lands on exactly one side.
     */
    static Float downVolume(KLineAdapter klineAdapter, Integer index) {
        return klineAdapter.getRise(index) < 0 ? klineAdapter.getVolume(index) : 0;
    }
}
