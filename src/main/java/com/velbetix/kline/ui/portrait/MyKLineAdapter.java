/*
 * Serves RawDataItem records to the K-line chart by position, returning open, high, low, close,
 * volume and date. The list is kept by reference, so changes made through getDataList show up on
 * the next read, and getTimeLine reuses the close price.
 */
package com.velbetix.kline.ui.portrait;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.kline.model.RawDataItem;

import java.util.List;

public class MyKLineAdapter extends KLineAdapter {

	private List<RawDataItem> kLineBeanList;

	public MyKLineAdapter(List<RawDataItem> list) {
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
	public float getOpen(int position) {
		// A null or empty list yields 0 instead of throwing; a position past the end still reaches
		// get and throws here.
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		return kLineBeanList.get(position).Open;
	}

	@Override
	public float getHigh(int position) {
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		return kLineBeanList.get(position).High;
	}

	@Override
	public float getLow(int position) {
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		return kLineBeanList.get(position).Low;
	}

	@Override
	public float getClose(int position) {
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		// clamp to the last item
		position = Math.min(position, kLineBeanList.size() - 1);
		// For a 10-item list, position 12 is clamped to 9 and returns that last close.
		return kLineBeanList.get(position).Close;
	}

	@Override
	public float getVolume(int position) {
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		return kLineBeanList.get(position).Volume;
	}

	@Override
	public float getTimeLine(int position) {
		// The time-sharing line plots closing prices, so it also gets the clamping above.
		return getClose(position);
	}

	@Override
	public long getDate(int position) {
		// An empty list gives date 0 rather than an exception.
		if(kLineBeanList == null || kLineBeanList.size() == 0){
			return 0;
		}
		return kLineBeanList.get(position).Date;
	}
}
