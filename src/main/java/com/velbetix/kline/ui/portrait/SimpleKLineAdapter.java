/*
 * Adapts RawDataItem records to a single-series line chart that plots each record's close price
 * against its date and leaves axis labels empty.
 */
package com.velbetix.kline.ui.portrait;

import com.velbetix.kline.model.RawDataItem;
import com.velbetix.lib.view.chart.line.LineChartAdapter;

import java.util.List;

public class SimpleKLineAdapter extends LineChartAdapter {

	private List<RawDataItem> kLineBeanList;

	public SimpleKLineAdapter(List<RawDataItem> list) {
		this.kLineBeanList = list;
	}

	public List<RawDataItem> getDataList(){
		return kLineBeanList;
	}

	@Override
	public int getCount() {
		return kLineBeanList.size();
	}

	@Override
	public float[] getValues(int position) {
		// A one-element array means the chart draws a single series of closing prices.
		return new float[]{kLineBeanList.get(position).Close};
	}

	@Override
	public String getAxisDate(int position) {
		// An empty string leaves the axis without date text.
		return "";
	}

	@Override
	public long getDate(int position) {
		return kLineBeanList.get(position).Date;
	}
}
