/*
 * Lists OperationChooseModel entries as RecyclerView rows, colouring the name equal to the current
 * choice with tc_theme and the rest with tc_primary. Each row has two click targets, the whole row
 * and a menu icon, both using this adapter as listener and both tagged with the bound position. A
 * row click sends that position's model to the callback, while an icon click calls clickQuery on
 * it. The list arrives only through setCurrentOperationChooseModel, and the count is 0 before
 * that.
 */
package com.velbetix.trade.spot.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.trade.R;
import com.velbetix.trade.spot.model.OperationChooseModel;

import java.util.List;

public class TradeTypePopAdapter extends RecyclerView.Adapter<TradeTypePopAdapter.MyViewHolder> implements View.OnClickListener {

    private List<OperationChooseModel> mDataList;
    private LayoutInflater mInflater;
    private OperationChooseModel currentOperationChooseModel;

    private Context mContext;
    private BaseCallback<OperationChooseModel> mCallback;

    public TradeTypePopAdapter(Context context, BaseCallback<OperationChooseModel> listener) {
        mContext = context;
        mCallback = listener;
    }

    private OperationChooseModel getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // The row and the icon carry the same position tag, so this read works for either target.
        int position = (int) view.getTag();
        int i = view.getId();
        if (i == R.id.rl_item) {
            mCallback.callback(getItem(position));

        } else if (i == R.id.img_menu_icon) {
            OperationChooseModel model = getItem(position);
            model.clickQuery();

        }
    }

    public void setCurrentOperationChooseModel(List<OperationChooseModel> list, OperationChooseModel currentOperationChooseModel) {
        this.currentOperationChooseModel = currentOperationChooseModel;
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        OperationChooseModel mine = getItem(position);
        myViewHolder.tcName.setText(mine.getName());

        OperationChooseModel current = currentOperationChooseModel;

        // The colour is set in both branches because a recycled holder keeps the colour of its
        // previous row.
        if (mine.equals(current)) {
            myViewHolder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_theme));
        } else {
            myViewHolder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_primary));
        }
        // The icon, and with it the clickQuery path, shows only for models whose isShowQuery is
        // true; GONE also frees its space.
        myViewHolder.icon.setVisibility(mine.isShowQuery() ? View.VISIBLE : View.GONE);
        myViewHolder.setTag(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return new MyViewHolder(mInflater.inflate(R.layout.item_trade_pend_select, parent, false), this);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tcName;
        View rl_item;

        public MyViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_menu_icon);
            tcName = itemView.findViewById(R.id.tv_menu_name);
            rl_item = itemView.findViewById(R.id.rl_item);
            icon.setOnClickListener(listener);
            rl_item.setOnClickListener(listener);
        }

        public void setTag(int position) {
            icon.setTag(position);
            rl_item.setTag(position);
        }

    }

}
