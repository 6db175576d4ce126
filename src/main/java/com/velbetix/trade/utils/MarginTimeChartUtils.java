/*
 * Sets up and feeds an MPAndroidChart LineChart as a time price line. initTimeChart styles the
 * chart once: left axis only with labels inside, no legend, Y scaling off. setTimeDatas installs a
 * single filled data set with its x labels, then calls setScaleXY to fix the zoom and scroll to
 * the newest point. addTimeDatas appends a point to data set 0 and refreshData replaces its last
 * point. Both do nothing until data has been set.
 */
package com.velbetix.trade.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velbetix.trade.R;

import java.util.ArrayList;

public class MarginTimeChartUtils {

    //初始化chart
    public static void initTimeChart(Context context, LineChart priceChart) {


        priceChart.setScaleYEnabled(false);
        priceChart.setDrawBorders(false);
        priceChart.setDescription("");
        priceChart.setPinchZoom(false);
        priceChart.setNoDataText("");
        // Rescales Y to the visible points while the user scrolls or zooms along X.
        priceChart.setAutoScaleMinMaxEnabled(true);
        priceChart.setExtraOffsets(0.f, 0.f, 0.f, 3.f);
        priceChart.getLegend().setEnabled(false);
        XAxis xAxis = priceChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(context.getResources().getColor(R.color.tc_feature));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps the first and last x labels inside the chart instead of clipping them.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.resetLabelsToSkip();
        YAxis leftAxis = priceChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.bg_division));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setEnabled(true);
        leftAxis.setZeroLineColor(context.getResources().getColor(R.color.bg_light_gray));
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(context.getResources().getColor(R.color.tc_feature));
        leftAxis.setTextSize(9);
        leftAxis.setInverted(false);
        // Asks for two left-axis labels without forcing exact spacing.
        leftAxis.setLabelCount(2, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        priceChart.getAxisRight().setEnabled(false);
    }

    //初始化数据
    public static void setTimeDatas(Context context, LineChart priceChart, ArrayList<Entry> yVals1, ArrayList<String> xVals) {


        LineDataSet set1;
        // With the legend disabled in initTimeChart, this label is never drawn.
        set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ContextCompat.getColor(context, R.color.tc_theme));
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setFillColor(ContextCompat.getColor(context, R.color.tc_theme));
        // Alpha 40 of 255 gives a faint area under the line.
        set1.setFillAlpha(40);
        set1.setDrawFilled(true);
        // Highlighting stays enabled below, but a transparent colour means a touch draws no
        // visible highlight line.
        set1.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
        // 填充区域以左轴最小值为底
        set1.setFillFormatter((dataSet, dataProvider) -> priceChart.getAxisLeft().getAxisMinimum());

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // Entries are paired with xVals by x index, so each entry's index must fall within the
        // label list.
        LineData data = new LineData(xVals, dataSets);

        // set data
        data.setDrawValues(false);
        data.setHighlightEnabled(true);
        data.setValueTextColor(ContextCompat.getColor(context, R.color.tc_theme));

        priceChart.setData(data);
        priceChart.invalidate();


        // Runs after setData because moveViewToX positions against the loaded data.
        setScaleXY(priceChart, xVals);
    }

    public static void addTimeDatas(LineChart priceChart, Entry lastEntiry, String lastTime) {

        if (priceChart.getData_2() != null && priceChart.getData_2().getDataSetCount() > 0) {

            LineDataSet set = (LineDataSet) priceChart.getData_2().getDataSetByIndex(0);
            set.addEntry(lastEntiry);
            // Adds a label alongside the entry so points and x labels stay one to one.
            priceChart.getXAxis().getValues().add(lastTime);
            priceChart.getData_2().notifyDataChanged();
            priceChart.notifyDataSetChanged();
            // Data and chart are notified first so bounds are recomputed, then the view scrolls to
            // the last index, e.g. 119 for 120 labels.
            priceChart.moveViewToX(priceChart.getData_2().getXValCount() - 1);
        }
    }

    //刷新数据
    public static void refreshData(LineChart priceChart, Entry entry) {
        if (priceChart.getData_2() != null && priceChart.getData_2().getDataSetCount() > 0) {

            LineDataSet set = (LineDataSet) priceChart.getData_2().getDataSetByIndex(0);
            // Removing then adding keeps the point count and x labels unchanged, so only the
            // newest value changes.
            set.removeLast();
            set.addEntry(entry);
            priceChart.getData_2().notifyDataChanged();
            priceChart.notifyDataSetChanged();
        }

    }


    /**
     * Scales linearly with point count: 127 points give 6, 254 give 12.
     */
    private static float culcMaxscale(float x) {
        return x / 127 * 6;
    }

    /**
     * 设置X轴最大缩放比例及初始缩放,并移动到最后一个点
     *
     * @param priceChart
     * @param xVals
     */
    public static void setScaleXY(LineChart priceChart, ArrayList<String> xVals) {

        ViewPortHandler vph = priceChart.getViewPortHandler();
        float x = culcMaxscale(xVals.size());
        // 支持X轴方向的缩放
        vph.setMaximumScaleX(x);

        // Sets the touch matrix directly to half the maximum X scale, e.g. 6 for 254 points, with
        // a Y factor of 0.3.
        vph.getMatrixTouch().setScale(x / 2, 0.3f);

        priceChart.setAutoScaleMinMaxEnabled(true);

        // Scrolls so the newest point is in view.
        priceChart.moveViewToX(xVals.size() - 1);
    }

}
