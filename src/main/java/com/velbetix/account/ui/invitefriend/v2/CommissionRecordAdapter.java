/*
 * Lists commission records in a RecyclerView and falls back to a single empty-state row when there
 * are none. Item count, view type, holder creation and binding all test the same emptiness. An
 * empty list yields one ITEM_EMPTY row with nothing bound. Otherwise each record gets a
 * CommissionViewHolder that updateUi fills.
 */
package com.velbetix.account.ui.invitefriend.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.R;
import com.velbetix.account.model.CommissionRecordBeanV2;
import com.velbetix.lib.common.view.DateTextView;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.common.view.recyclerview.EmptyVH;

import java.util.List;

public class CommissionRecordAdapter extends RecyclerView.Adapter {
    /**
     * Negative, so it cannot clash with the default view type of 0 that the base adapter returns
     * for data rows.
     */
    private static final int ITEM_EMPTY = -1;

    /**
     * The caller's list is kept by reference, so changes to that list show up after a notify call
     * on this adapter.
     */
    private List<CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission> commissionList;

    public CommissionRecordAdapter(List<CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission> commissionList) {
        this.commissionList = commissionList;
    }

    @Override
    public int getItemCount() {
        // For example, zero records give a count of 1 (the empty row), and three records give a
        // count of 3.
        return commissionList.isEmpty() ? 1 : commissionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (commissionList.isEmpty())
            return ITEM_EMPTY;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The empty row has no record to bind, and calling get(0) on the empty list here would
        // throw.
        if (viewType == ITEM_EMPTY)
            return;
        CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission commission = commissionList.get(position);
        // Only a non-empty list reaches this point, and every such position has the default view
        // type, so the holder was created as a CommissionViewHolder.
        CommissionViewHolder commissionViewHolder = (CommissionViewHolder) holder;
        commissionViewHolder.updateUi(commission);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == ITEM_EMPTY) {
            // The empty row uses a shared holder from the common view library and needs no fields
            // of its own.
            return new EmptyVH(parent, R.layout.item_null_empty);
        }
        View commissionItemView = LayoutInflater.from(context).inflate(R.layout.bac_item_commission_record, parent, false);
        return new CommissionViewHolder(commissionItemView);
    }

    public class CommissionViewHolder extends RecyclerView.ViewHolder {
        TextView invitorTextView, commentTextView;
        SuperTextView commissionTextView;
        DateTextView commissionDateTextView;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            invitorTextView = itemView.findViewById(R.id.invitorTextView);
            commissionTextView = itemView.findViewById(R.id.commissionTextView);
            commissionDateTextView = itemView.findViewById(R.id.commissionDateTextView);
            commentTextView = itemView.findViewById(R.id.commentTextView);
        }

        public void updateUi(CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission commission) {
            invitorTextView.setText(commission.user_id);
            // The raw createdAt value is handed to the date view, which does its own formatting.
            commissionDateTextView.setDateText(commission.createdAt);
            // The amount and the coin symbol are passed together so the custom view can format
            // them into one string.
            commissionTextView.setStringFormatText(commission.back_amount, commission.coin_symbol);
            commentTextView.setText(commission.comment);
        }
    }
}
