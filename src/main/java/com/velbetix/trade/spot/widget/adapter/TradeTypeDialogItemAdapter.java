/*
 * Shows OperationChooseModel entries in a RecyclerView, one inflated row each with icon, name and
 * description, and marks the row equal to the current choice as selected. The list arrives only
 * through setCurrentOperationChooseModel, and the count is 0 before that. The adapter is the click
 * listener of every row: binding stores the position as a tag, and a click reads it back to hand
 * the matching model to the callback.
 */
package com.velbetix.trade.spot.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.trade.R;
import com.velbetix.trade.spot.model.OperationChooseModel;

import java.util.List;

public class TradeTypeDialogItemAdapter extends RecyclerView.Adapter<TradeTypeDialogItemAdapter.MyViewHolder> implements View.OnClickListener {

    private List<OperationChooseModel> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Each bound item is compared with this via equals; null selects no row, since equals(null) is
     * false under the Object.equals contract.
     */
    private OperationChooseModel currentOperationChooseModel;

    private BaseCallback<OperationChooseModel> mCallback;

    public TradeTypeDialogItemAdapter(Context context, BaseCallback<OperationChooseModel> listener) {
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
        // The tag is the Integer stored by MyViewHolder.setTag at bind time, so it matches
        // mDataList only while the list is unchanged since that bind.
        int position = (int) view.getTag();
        int i = view.getId();
        if (i == R.id.cl_item) {
            mCallback.callback(getItem(position));

        }
    }

    public void setCurrentOperationChooseModel(List<OperationChooseModel> list, OperationChooseModel currentOperationChooseModel) {
        this.currentOperationChooseModel = currentOperationChooseModel;
        mDataList = list;
        // Rebinds every row so both the new list and the new selection show.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        OperationChooseModel operationChooseModel = getItem(position);
        myViewHolder.iv_icon.setImageResource(operationChooseModel.getHelpImgRes());

        myViewHolder.tcName.setText(operationChooseModel.getName());
        myViewHolder.tv_desc.setText(operationChooseModel.getHelpTextRes1());

        boolean  same = operationChooseModel.equals(currentOperationChooseModel);
        myViewHolder.cl_item.setSelected(same);

        // Refreshed on every bind because a recycled holder still carries the tag of its previous
        // position.
        myViewHolder.setTag(position);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the constructor's context and reused for all later rows.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return new MyViewHolder(mInflater.inflate(R.layout.item_trade_pend_dialog_select, parent, false), this);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tcName;
        TextView tv_desc;
        View cl_item;

        public MyViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tcName = itemView.findViewById(R.id.tv_menu_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            cl_item = itemView.findViewById(R.id.cl_item);
            cl_item.setOnClickListener(listener);
        }

        public void setTag(int position) {
            cl_item.setTag(position);
        }

    }

}
