/*
 * Shows ITypeModel entries as item_c_pend_select rows, each with a name and an optional query
 * icon. This adapter tracks the selection itself. Tapping a row stores that model as current,
 * redraws all rows so only the matching name takes the theme colour, then passes the model to the
 * callback. Tapping the query icon calls the model's clickQuery instead and leaves the selection
 * unchanged. Nothing sets the current model before the first row tap, so at first every name uses
 * the primary colour.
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

public class PendSelectPopAdapter<T> extends RecyclerView.Adapter<PendSelectPopAdapter.MyViewHolder> {
    /**
     * The wildcard accepts a list of any ITypeModel subtype; the adapter only reads from it.
     */
    private List<? extends ITypeModel> mDataList;
    private Context mContext;
    private BaseCallback<T> mCallback;
    private LayoutInflater mInflater;
    /**
     * Set only by a row tap and matched with equals when binding.
     */
    private ITypeModel currentOperationChooseModel;
    private int curentPosition = 0;

    public PendSelectPopAdapter(Context mContext, List<? extends ITypeModel> datas, BaseCallback<T> mCallback) {
        this.mDataList = datas;
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    private ITypeModel getItem(int position){return mDataList.get(position);}


    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Replacing the list keeps the current model; if that model is not in the new list, no row is
     * highlighted.
     */
    public void setmDataList(List<ITypeModel> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull PendSelectPopAdapter.MyViewHolder holder, int position) {
        ITypeModel item =getItem(position);
        holder.tcName.setText(item.getName());
        // Example: after the second row is tapped, only that row's name is tinted tc_theme and all
        // others are reset to tc_primary.
        if (item.equals(currentOperationChooseModel)) {
            holder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_theme));
        } else {
            holder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_primary));
        }

        // The query icon appears only for models that report isShowQuery.
        holder.icon.setVisibility(item.isShowQuery() ?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public PendSelectPopAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return new MyViewHolder(mInflater.inflate(R.layout.item_c_pend_select, parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tcName;
        ImageView icon;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row and the icon share this listener, and onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.img_menu_icon);
            tcName = itemView.findViewById(R.id.tv_menu_name);

            icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position=getAdapterPosition();
            // the query icon opens the item's help instead of selecting it
            if (v.getId() == R.id.img_menu_icon) {
                // A help tap delegates to the model and neither moves the highlight nor calls the
                // callback.
                getItem(position).clickQuery();
            } else {
                ITypeModel chosen = getItem(position);
                // The choice is stored before notifyDataSetChanged so the redraw already tints the
                // new row, and the callback runs last.
                currentOperationChooseModel = chosen;
                notifyDataSetChanged();
                mCallback.callback((T) chosen);
            }
        }


    }

}
