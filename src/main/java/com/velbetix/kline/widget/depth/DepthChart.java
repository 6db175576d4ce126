/*
 * A depth chart widget that draws bids, asks and a combined transparent line on a LineChart. Each
 * update from the base subscription reaches setDatas, which asks DeepDataManager for chart data in
 * the background and posts showDeepChartData to the UI thread. The first call builds the three
 * data sets, and later calls replace their values in place by index. EventBus is registered while
 * the view is attached, and a GREventMsg triggers the same reload, which also reapplies the rise
 * and fall colours.
 */
package com.velbetix.kline.widget.depth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velbetix.kline.R;
import com.velbetix.kline.utils.chartutils.CombinedUtils;
import com.velbetix.lib.eventbus.GREventMsg;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.DeepChartBean;
import com.velbetix.lib.model.DepthModel;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepthChart extends BaseDepthView {

    private LineChart mDepthLine;

    public DepthChart(Context context) {
        super(context);
    }

    public DepthChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DepthChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs on the main thread for each GREventMsg and reloads the chart for the current channel,
     * so the KResManager colours are set again in the update path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RGChangeEvent(GREventMsg msg) {
        setDatas(null,this.channel);
    }


    @Override
    public void setDatas(DepthModel model, String channelName) {
        // The model argument is ignored and data is looked up by channel name; post queues the
        // drawing on the view's UI thread, whatever thread the manager calls back on.
        DeepDataManager.getInstance().getDeepChartDataInBackground(channelName,
                bean -> post(() -> showDeepChartData(getContext(), mDepthLine, bean)));
    }

    @Override
    public int setLayout() {
        return R.layout.bkl_widget_depth;
    }

    @Override
    public void initView() {
        // showDeepChartData skips drawing while this field is null.
        mDepthLine = (LineChart) findViewById(R.id.depth_line);
        CombinedUtils.initDepth(mDepthLine, getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Calling super first also pauses the view through BaseDepthView, dropping the depth
        // subscription, before EventBus unregisters.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    private void showDeepChartData(Context context, LineChart chart, DeepChartBean bean) {
        if (context == null || chart == null) {
            return;
        }

        // Updates in place once data exists, relying on the sets being at indexes 0, 1 and 2 as
        // bids, asks and total, the order the else branch adds them.
        if (chart.getData_2() != null && chart.getData_2().getDataSetCount() > 0) {
            LineDataSet bidsSet = (LineDataSet) chart.getData_2().getDataSetByIndex(0);
            LineDataSet askSet = (LineDataSet) chart.getData_2().getDataSetByIndex(1);
            LineDataSet totalSet = (LineDataSet) chart.getData_2().getDataSetByIndex(2);
            bidsSet.setYVals(bean.getBids() == null ? Collections.emptyList() : bean.getBids());
            // Colours are reset on every update, so a change in KResManager's rise and fall
            // colours shows without rebuilding the sets.
            bidsSet.setColor(KResManager.INSTANCE.getKRiseColor());
            bidsSet.setFillColor(KResManager.INSTANCE.getKRiseColor());

            askSet.setYVals(bean.getAsks() == null ? Collections.emptyList() : bean.getAsks());
            askSet.setColor(KResManager.INSTANCE.getKFallColor());
            askSet.setFillColor(KResManager.INSTANCE.getKFallColor());

            // The total line is the bids in reverse order followed by the asks: bids b1, b2, b3
            // and asks a1, a2 give b3, b2, b1, a1, a2.
            List<Entry> totalList = new ArrayList<>(bean.getBids() == null ? Collections.emptyList() : bean.getBids());
            Collections.reverse(totalList);
            totalList.addAll(bean.getAsks() == null ? Collections.emptyList() : bean.getAsks());

            totalSet.setYVals(totalList);

            ((LineData) chart.getData_2()).setXVals(bean.getTotal() == null ? Collections.emptyList() : bean.getTotal());
            // Both the data and the chart are notified, so the chart recomputes its ranges from
            // the replaced values before invalidate draws them.
            chart.getData_2().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            //Bids深度（买单）
            LineDataSet bidSet = new LineDataSet(bean.getBids() == null ? Collections.emptyList() : bean.getBids(), "DataSet 1");
            bidSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            bidSet.setColor(KResManager.INSTANCE.getKRiseColor());
            bidSet.setDrawCircles(false);
            bidSet.setLineWidth(1f);
            bidSet.setFillColor(KResManager.INSTANCE.getKRiseColor());
            bidSet.setFillAlpha(100);
            bidSet.setDrawFilled(true);
            //触摸选取点颜色
            bidSet.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
            bidSet.setFillFormatter(getFillFormatter(chart));
            bidSet.setHighlightEnabled(true);

            //Ask深度（卖单）
            LineDataSet askSet = new LineDataSet(bean.getAsks() == null ? Collections.emptyList() : bean.getAsks(), "DataSet 2");
            askSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            askSet.setColor(KResManager.INSTANCE.getKFallColor());
            askSet.setDrawCircles(false);
            askSet.setLineWidth(1f);
            askSet.setFillColor(KResManager.INSTANCE.getKFallColor());
            askSet.setFillAlpha(100);
            askSet.setDrawFilled(true);
            askSet.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
            askSet.setFillFormatter(getFillFormatter(chart));
            askSet.setHighlightEnabled(true);

            List<Entry> totalList = new ArrayList<>();
            totalList.addAll(bean.getBids() == null ? Collections.emptyList() : bean.getBids());
            Collections.reverse(totalList);
            totalList.addAll(bean.getAsks() == null ? Collections.emptyList() : bean.getAsks());

            //买卖合并的透明曲线
            LineDataSet totalSet = new LineDataSet(totalList, "DataSet 3");
            totalSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            totalSet.setColor(ContextCompat.getColor(context, R.color.transparent));
            totalSet.setDrawCircles(false);
            totalSet.setLineWidth(1f);
            totalSet.setDrawFilled(false);
            //触摸选取点颜色
            totalSet.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
            totalSet.setFillFormatter(getFillFormatter(chart));
            totalSet.setHighlightEnabled(true);


            //最终数据
            List<ILineDataSet> sets = new ArrayList<>();
            sets.add(bidSet);
            sets.add(askSet);
            sets.add(totalSet);
            // getTotal supplies the x-axis labels; null lists in the bean become empty lists, so a
            // missing side draws nothing.
            LineData data = new LineData(bean.getTotal() == null ? Collections.emptyList() : bean.getTotal(), sets);
            data.setDrawValues(false);
            data.setHighlightEnabled(true);
            data.setValueTextColor(ContextCompat.getColor(context, R.color.tc_primary));
            chart.setData(data);
        }
        chart.invalidate();

    }

    @NonNull
    private FillFormatter getFillFormatter(LineChart chart) {
        // Fills each curve down to the left axis minimum, which is read at fill time, so the fill
        // follows the axis when its range changes.
        return (dataSet, lineDataProvider) -> chart.getAxisLeft().getAxisMinimum();
    }
}
