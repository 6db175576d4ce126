/*
 * Computes the main-chart indicators for the candles from start up to but not including end, using
 * the adapter's close prices: Bollinger bands, EMA lines and MA lines, with parameters read from
 * the attribute on every call. Each method returns one IndicatorBean per index in order, so list
 * position i belongs to index start + i. EMA is computed incrementally: the previous row's bean
 * seeds each line, so a caller appending data can pass the last bean it computed.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.kline.bean.BOLLBean;
import com.velbetix.kline.bean.IndicatorBean;
import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.bean.KLineEMABean;
import com.velbetix.kline.bean.KLineMABean;
import com.velbetix.kline.utils.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

public class MainIndicator {

    private KLineAttribute attribute;

    public MainIndicator(KLineAttribute attribute) {
        this.attribute = attribute;
    }

    static Float closeDeviationSquared(KLineAdapter adapter, float avg, Integer index) {
        // Squared distance of one close from a mean, e.g. close 3 and mean 2 give 1; averaged
        // through ma2 in initBollList, it yields the variance behind the band width.
        return (float) Math.pow(adapter.getClose(index) - avg, 2);
    }

    /**
     * 计算k线图主图上的BOLL数据
     */
    public List<IndicatorBean> initBollList(KLineAdapter adapter, int start, int end) {
        List<IndicatorBean> list = new ArrayList<>();
        List<IndicatorParams> params = attribute.getIndicatorParams(IndicatorType.BOLL_MAIN);
        // The first parameter is the window length and the second is the band multiplier, so the
        // list must hold at least two entries.
        int n = params.get(0).value;
        int p = params.get(1).value;
        for (int index = start; index < end; index++) {
            float ma = IndicatorUtils.ma2(index, n).apply(adapter::getClose);
            // The standard deviation is the square root of the mean squared deviation over the
            // same window, measured against this index's own mean.
            float v = (float) Math.sqrt(
                    IndicatorUtils.ma2(index, n)
                            .apply(i -> closeDeviationSquared(adapter, ma, i))
            );
            // The bands sit p standard deviations from the mean, e.g. mean 2, deviation 0.5 and p
            // 2 give 3 and 1.
            list.add(new BOLLBean(
                    ma,
                    ma + p * v,
                    ma - p * v,
                    params//指标参数：代表BOLL的参考参数n、p
            ));
        }
        return list;
    }

    /**
     * 计算k线主图的EMAs集合
     *
     * @param start      计算开始的索引
     * @param end        计算结束的索引
     * @param lastIndict 上一个指标
     */
    public List<IndicatorBean> initKLineEmaList(KLineAdapter adapter, int start, int end, IndicatorBean lastIndict) {
        List<IndicatorParams> params = attribute.getIndicatorParams(IndicatorType.EMA_MAIN);
        // Without a previous EMA bean, each line starts from a zero-filled seed sized by the
        // current parameter count.
        KLineEMABean suspendPeriodEMA = lastIndict instanceof KLineEMABean ? (KLineEMABean) lastIndict : new KLineEMABean(new float[params.size()], params);
        /*计算ema列表，每个参数一条线*/
        List<List<Float>> emaLines = new ArrayList<>();
        for (int index = 0; index < params.size(); index++) {
            // Each line holds the EMA for one period at every index of the range.
            emaLines.add(IndicatorUtils.ema(start, end, params.get(index).value, suspendPeriodEMA.getEma(index), adapter::getClose));
        }
        /*按行整理ema列表，每行包含各参数的ema*/
        List<IndicatorBean> result = new ArrayList<>();
        // Transposes lines into rows, e.g. periods 5 and 10 over three candles give two lists of
        // three, and row 1 becomes [ema5[1], ema10[1]]; each line needs at least end - start
        // values.
        for (int row = 0; row < end - start; row++) {
            float[] emas = new float[params.size()];
            for (int line = 0; line < params.size(); line++) {
                List<Float> cursorLine = emaLines.get(line);
                emas[line] = cursorLine.get(row);
            }
            KLineEMABean inRow = new KLineEMABean(emas, params);
            result.add(inRow);
        }
        return result;
    }

    /**
     * 计算k线图主图上的MA数据
     */
    public List<IndicatorBean> initKLineMaList(KLineAdapter adapter, int start, int end) {
        List<IndicatorBean> list = new ArrayList<>();
        List<IndicatorParams> params = attribute.getIndicatorParams(IndicatorType.MA_MAIN);
        for (int index = start; index < end; index++) {
            float[] floats = new float[params.size()];
            for (int row = 0; row < params.size(); row++) {
                // One moving average per configured period, taken at this index.
                floats[row] = IndicatorUtils.ma2(index, params.get(row).value).apply(adapter::getClose);
            }
            KLineMABean sma = new KLineMABean(floats, params);
            list.add(sma);
        }
        return list;
    }

}
