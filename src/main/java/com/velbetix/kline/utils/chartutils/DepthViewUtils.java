/*
 * Configures an MPAndroidChart LineChart for the depth view. All zooming and scaling is turned
 * off, and the description, legend, borders, grid lines and right axis are hidden. Both visible
 * axes take their text colour from app resources. Labels sit on the bottom X axis and inside the
 * chart on the left Y axis.
 */
package com.velbetix.kline.utils.chartutils;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.velbetix.kline.R;

public class DepthViewUtils {

    public static void initDepth(Context context, LineChart depthView) {

        depthView.setScaleYEnabled(false);
        depthView.setDrawBorders(false);
        //隐藏右下角的描述
        depthView.setDescription("");
        //如果禁用,扩展可以在x轴和y轴分别完成
        depthView.setPinchZoom(false);
        depthView.setNoDataText("");
        //设置可拉伸
        depthView.setScaleEnabled(false);

        // Adds 3 units of extra offset at the bottom only.
        depthView.setExtraOffsets(0f, 0f, 0f, 3f);

        depthView.getLegend().setEnabled(false);

        XAxis xAxis = depthView.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(context.getResources().getColor(R.color.tc_second));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Clipping avoidance is set to false, the label skip is reset, then clipping avoidance is
        // set to true again; the later true call is the one that stays.
        xAxis.setAvoidFirstLastClipping(false);

        xAxis.resetLabelsToSkip();
        xAxis.setAvoidFirstLastClipping(true);

        YAxis axisLeft = depthView.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setZeroLineColor(context.getResources().getColor(R.color.bg_light_gray));
        axisLeft.setDrawGridLines(false);
        //设置文字颜色
        axisLeft.setTextColor(context.getResources().getColor(R.color.tc_second));
        //设置Y轴数值数量
        axisLeft.setLabelCount(2, false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);


        depthView.getAxisRight().setEnabled(false);

    }
}
