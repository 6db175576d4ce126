/*
 * Binds a list of ITypeModel entries into item_c_pend_dialog_select rows, each showing a name, an
 * icon and a description, and marks the row equal to the chosen model as selected. The list and
 * the chosen model are replaced together through setmDataList, which redraws every row. Tapping a
 * row hands that row's model to the callback, cast to T. The adapter never changes the chosen
 * model on a tap, so the caller must call setmDataList again to move the highlight.
 */
package com.velbetix.trade.contract.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.model.ITypeModel;
import com.velbetix.trade.R;

import java.util.List;

public class PendSelectDialogItemAdapter<T> extends RecyclerView.Adapter<PendSelectDialogItemAdapter.MyViewHolder> {
    private List<ITypeModel> mDataList;
    private Context mContext;
    private BaseCallback<T> mCallback;
    private LayoutInflater mInflater;
    /**
     * Compared with equals in onBindViewHolder; while it is null, no row is marked selected.
     */
    private ITypeModel currentOperationChooseModel;

    public PendSelectDialogItemAdapter(Context mContext, List<ITypeModel> datas, BaseCallback<T> mCallback) {
        this.mDataList = datas;
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * Has no bounds check; positions come from RecyclerView binding or from the clicked holder.
     */
    private ITypeModel getItem(int position){return mDataList.get(position);}


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Both fields are set before notifying, so the redraw sees the new list and the new choice
     * together.
     */
    public void setmDataList(List<ITypeModel> mDataList,ITypeModel currentOperationChooseModel) {
        this.currentOperationChooseModel=currentOperationChooseModel;
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull PendSelectDialogItemAdapter.MyViewHolder holder, int position) {
        ITypeModel item =getItem(position);
        holder.tcName.setText(item.getName());
        holder.iv_icon.setImageResource(item.getHelpImgRes());
        holder.tv_desc.setText(item.getHelpTextRes1());
        // Every bind sets the selected state either way, so a recycled row never keeps a mark left
        // from an earlier item.
        holder.cl_item.setSelected(item.equals(currentOperationChooseModel));
    }

    @NonNull
    @Override
    public PendSelectDialogItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for every later row.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return new MyViewHolder(mInflater.inflate(R.layout.item_c_pend_dialog_select, parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tcName;
        ImageView iv_icon;
        TextView tv_desc;
        View cl_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the click target, and this holder is the listener.
            itemView.setOnClickListener(this);
            tcName = itemView.findViewById(R.id.tv_menu_name);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_desc=itemView.findViewById(R.id.tv_desc);
            cl_item=itemView.findViewById(R.id.cl_item);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind time, so it reflects
            // moves since the row was bound.
            int position=getAdapterPosition();
            // This is an unchecked cast, so the caller's T must match the runtime type of the list
            // entries.
            mCallback.callback((T) getItem(position));
        }


    }

}
