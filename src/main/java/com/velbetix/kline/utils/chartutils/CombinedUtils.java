/*
 * Static helpers for MPAndroidChart views: redraw or reset a CombinedChart, delegate depth-chart
 * setup, build left-axis candle and bar data sets, and read data-set indices. refreshKline only
 * checks whether the map is null before it invalidates the view.
 */
package com.velbetix.kline.utils.chartutils;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.LineData;
import com.velbetix.lib.model.KlineBean;

import java.util.TreeMap;

public class CombinedUtils {

    public static void refreshKline(CombinedChart mView, TreeMap<Long, KlineBean.DataBean> klines, boolean needRefreshAll) {

        // A null map returns without redrawing the chart.
        if (klines == null) {
            return;
        }

        mView.invalidate();

    }

    public static void initDepth(LineChart mView, Context context) {
        DepthViewUtils.initDepth(context, mView);
    }

    public static void resetChartView(CombinedChart view) {
        view.resetTracking();
    }

    public static int getLastDataSetIndex(CandleData data) {
        // Returns the last index, with 0 as the fallback, so three sets give 2 while both one set
        // and none give 0.
        int dataSetCount = data.getDataSetCount();
        return dataSetCount > 0 ? dataSetCount - 1 : 0;
    }

    public static int getLastDataSetIndex(BarData data) {
        int dataSetCount = data.getDataSetCount();
        return dataSetCount > 0 ? dataSetCount - 1 : 0;
    }

    public static int getDataSetIndexCount(LineData data) {
        // Returns the raw count, not a last index, so two sets give 2.
        return data.getDataSetCount();
    }

    public static CandleDataSet createCandleDataSet() {
        // Uses a null entry list, a fixed label, the left Y axis and 12-unit value text;
        // createBarDataSet is built the same way.
        CandleDataSet candleSet = new CandleDataSet(null, "DataSet 1");
        candleSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleSet.setValueTextSize(12F);
        return candleSet;
    }

    public static BarDataSet createBarDataSet() {
        BarDataSet set = new BarDataSet(null, "DataSet");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueTextSize(12F);
        return set;
    }

    private static float culcMaxscale(float count) {
        // Scales count by 6/127 in float arithmetic, so 254 gives 12.
        return (count / 127) * 6;
    }

}
