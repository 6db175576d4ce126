/*
 * RecyclerView adapter over string labels that highlights one row. selectPosition stores the
 * chosen index and rebinds every row, and convert sets each row's title and selected state by
 * comparing its position with that index.
 */
package com.velbetix.trade.widget;

import android.content.Context;

import com.velbetix.trade.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DeepSettingAdapter extends CommonAdapter<String> {
    /**
     * Starts at 0, so the first row is selected until selectPosition is called. A value of -1, as
     * returned by indexOf on a miss, selects no row.
     */
    private int position;

    public DeepSettingAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public void selectPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.title, s);
        if (this.position == position) {
            holder.getConvertView().setSelected(true);
        } else {
            holder.getConvertView().setSelected(false);
        }
    }

}
