/*
 * An abstract fragment base that adds, as nested static types, a model and an adapter for picking
 * a BBO option. BBoOperationModel pairs a display name with one of three type constants and a flag
 * for a query icon. BBoSelectPopAdapter lists these models, tints the row whose type matches the
 * current model, and on a tap records the tapped model and forwards it to the callback. Matching
 * is by type, not identity, so a separately built model with the same type still counts as
 * current.
 */
package com.velbetix.trade.contract.widget.fragment;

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
import com.velbetix.trade.fragment.TradeDelegateFragment;

import java.util.List;

public abstract class CTradeDelegateFragment  extends TradeDelegateFragment {

    public static class BBoOperationModel {

        /**
         * The name is shown as the row text, and the type is the key the adapter uses to find the
         * current row.
         */
        public String name;
        public int type;
        /**
         * Defaults to false, so the query icon stays hidden unless setShowQuery(true) is called.
         */
        private boolean isShowQuery;

        public BBoOperationModel(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isShowQuery() {
            return isShowQuery;
        }

        public void setShowQuery(boolean showQuery) {
            isShowQuery = showQuery;
        }

        /**
         * The values are 0, 1 and 2, and each is matched against the type of the current model
         * when rows are bound.
         */
        public static final int type_bbo_=0;
        public static final int type_bbo_5=1;
        public static final int type_bbo_10=2;
    }



    /**
     * The adapter is itself the click listener for every row, and it recovers the row from the
     * view tag rather than from the holder.
     */
    public static class BBoSelectPopAdapter extends RecyclerView.Adapter<BBoSelectPopAdapter.MyViewHolder> implements View.OnClickListener {
        private List<BBoOperationModel> mDataList;
        private Context mContext;
        private BaseCallback<BBoOperationModel> mCallback;
        private LayoutInflater mInflater;
        /**
         * Must be set through setCurBBoOperationModel before any row binds, because
         * onBindViewHolder reads its type field directly.
         */
        private BBoOperationModel curBBoOperationModel;

        public BBoSelectPopAdapter(Context mContext, List<BBoOperationModel> datas, BaseCallback<BBoOperationModel> mCallback) {
            this.mDataList = datas;
            this.mContext = mContext;
            this.mCallback = mCallback;
        }

        private BBoOperationModel getItem(int position){return mDataList.get(position);}


        @Override
        public int getItemCount() {
            return mDataList != null ? mDataList.size() : 0;
        }


        @Override
        public void onClick(View v) {
            // the item position is stored as the view tag in onBindViewHolder
          int  position=(int) v.getTag();
            // The tap records the new current model but does not notify, so the tint moves only on
            // the next rebind or setCurBBoOperationModel call.
            curBBoOperationModel =getItem(position);
            mCallback.callback(curBBoOperationModel );
        }

        /**
         * Redraws every row so the tint follows the new current type.
         */
        public void setCurBBoOperationModel(BBoOperationModel curBBoOperationModel) {
            this.curBBoOperationModel = curBBoOperationModel;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BBoSelectPopAdapter.MyViewHolder holder, int position) {
            BBoOperationModel item =getItem(position);
            holder.tcName.setText(item.getName());
            // Example: if the current model has type_bbo_5 (1), only the row whose type is 1 is
            // drawn in tc_theme.
            if (curBBoOperationModel.type==item.type) {
                holder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_theme));
            } else {
                holder.tcName.setTextColor(mContext.getResources().getColor(R.color.tc_primary));
            }

            holder.icon.setVisibility(item.isShowQuery() ?View.VISIBLE:View.GONE);
            // The tag is reset on every bind, so a recycled row reports its new position when
            // tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }

        @NonNull
        @Override
        public BBoSelectPopAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(mContext);
            }
            return new MyViewHolder(mInflater.inflate(R.layout.item_c_pend_select, parent, false));
        }


        /**
         * The holder only caches the two views, and clicks are handled by the adapter.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder  {
            TextView tcName;
            ImageView icon;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.img_menu_icon);
                tcName = itemView.findViewById(R.id.tv_menu_name);
            }


        }

    }
}
