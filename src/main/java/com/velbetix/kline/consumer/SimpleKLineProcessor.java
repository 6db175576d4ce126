/*
 * Runs the same load, failure and live-merge flow as the K-line consumer, but for a simple line
 * chart, with no account-type filter, no indicators and no paging. httpsCallBack wraps the
 * pair-filtered data in a SimpleKLineAdapter. networkCallBack merges live candles into that
 * adapter's list, or triggers a full reload when they do not join it.
 */
package com.velbetix.kline.consumer;

import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.ui.portrait.SimpleKLineAdapter;
import com.velbetix.kline.utils.KLineDataFilter;
import com.velbetix.lib.view.chart.line.BaseLineChartView;
import com.velbetix.lib.widget.view.StatefulLayout;

import java.util.List;

public class SimpleKLineProcessor {

    public static void httpsCallBack(
            SimpleKLineBridge kLine, List<RawDataItem> rawData
    ) {
        String tokenPair = kLine.getTokenPair();
        BaseLineChartView view = kLine.getKLineView();
        StatefulLayout layout = kLine.getKLineLayout();
        layout.onSuccess();
        // Only the token-pair filter runs here.
        KLineDataFilter.filter(rawData, tokenPair);
        final SimpleKLineAdapter adapter = new SimpleKLineAdapter(rawData);
        view.setAdapter(adapter);
    }

    public static void httpsFailed(SimpleKLineBridge kLine) {
        StatefulLayout layout = kLine.getKLineLayout();
        layout.onFailure(kLine::requestKLine);
    }

    public static void networkCallBack(
            SimpleKLineBridge kLine, List<RawDataItem> rawData
    ) {
        // This returns early until httpsCallBack has set an adapter.
        BaseLineChartView lineView = kLine.getKLineView();
        SimpleKLineAdapter adapter =
                (SimpleKLineAdapter) lineView.getAdapter();
        if (adapter == null) {
            return;
        }
        List<RawDataItem> currentRawData = adapter.getDataList();

        // get the new items, their interval and the old last item.
        RawDataItem first = rawData.get(0);
        // rawData needs two items and the current list needs one. With an interval of 60 and the
        // last item at 600, a second item at 600 replaces the last item, and a second item at 660
        // replaces it with first and appends second. Any other time reloads everything.
        RawDataItem second = rawData.get(1);
        long interval = second.Date - first.Date;
        int indexLast = currentRawData.size() - 1;
        RawDataItem lastItem = currentRawData.get(indexLast);
        // the timestamp is same.
        if (second.Date == lastItem.Date) {
            currentRawData.set(indexLast, second);
        } else if (second.Date - lastItem.Date == interval) {
            // the interval is matching.
            currentRawData.set(indexLast, first);
            currentRawData.add(second);
        } else {
            kLine.requestKLine();
            return;
        }
        // A single notifyItemChanged redraws the line after either merge.
        lineView.notifyItemChanged();
    }
}
