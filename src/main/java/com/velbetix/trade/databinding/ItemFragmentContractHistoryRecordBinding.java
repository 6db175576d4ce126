/*
 * Holds direct references to the child views of one row inflated from
 * item_fragment_contract_history_record, whose root is a FrameLayout, so callers can fill the row
 * without repeated lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind resolves each child by resource id in a fixed order and either returns
 * a fully populated instance or throws an exception naming the first id it could not find. The
 * root view is also exposed as cardParent, so that field and getRoot() refer to one object.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ItemFragmentContractHistoryRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so a layout whose top element
     * has another type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btShare;

    @NonNull
    public final TextView btrOrderPrice;

    @NonNull
    public final TextView btrPositionId;

    /**
     * Not looked up by id: bind assigns the root view itself here, so cardParent and getRoot()
     * always return the same FrameLayout instance.
     */
    @NonNull
    public final FrameLayout cardParent;

    @NonNull
    public final TextView labDealNum;

    @NonNull
    public final TextView labDealPrice;

    @NonNull
    public final TextView labFee;

    @NonNull
    public final TextView labPendNum;

    @NonNull
    public final TextView labPendPrice;

    @NonNull
    public final LinearLayout llPositionId;

    @NonNull
    public final TextView pendingAmountTv;

    @NonNull
    public final TextView pendingHistoryItemDealAmountTv;

    @NonNull
    public final TextView pendingHistoryPairTv;

    @NonNull
    public final TextView pendingHistoryTime;

    @NonNull
    public final TextView pendingHistoryType;

    @NonNull
    public final TextView pendingStatusTv;

    @NonNull
    public final TextView tvDealPrice;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvOrderPendingType;

    @NonNull
    public final TextView tvPositionId;

    @NonNull
    public final TextView tvProfit;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
     * AppCompatTextView or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvTriggerPrice;

    @NonNull
    public final TextView tvTriggerPriceTitle;

    /**
     * Private and called only from bind, which passes no null view, so each public field is set
     * once and is never null afterwards.
     */
    private ItemFragmentContractHistoryRecordBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btShare, @NonNull TextView btrOrderPrice,
            @NonNull TextView btrPositionId, @NonNull FrameLayout cardParent,
            @NonNull TextView labDealNum, @NonNull TextView labDealPrice,
            @NonNull TextView labFee, @NonNull TextView labPendNum, @NonNull TextView labPendPrice,
            @NonNull LinearLayout llPositionId, @NonNull TextView pendingAmountTv,
            @NonNull TextView pendingHistoryItemDealAmountTv,
            @NonNull TextView pendingHistoryPairTv, @NonNull TextView pendingHistoryTime,
            @NonNull TextView pendingHistoryType, @NonNull TextView pendingStatusTv,
            @NonNull TextView tvDealPrice, @NonNull TextView tvFee,
            @NonNull TextView tvOrderPendingType, @NonNull TextView tvPositionId,
            @NonNull TextView tvProfit, @NonNull AppCompatTextView tvTriggerPrice,
            @NonNull TextView tvTriggerPriceTitle) {
        this.rootView = rootView;
        this.btShare = btShare;
        this.btrOrderPrice = btrOrderPrice;
        this.btrPositionId = btrPositionId;
        this.cardParent = cardParent;
        this.labDealNum = labDealNum;
        this.labDealPrice = labDealPrice;
        this.labFee = labFee;
        this.labPendNum = labPendNum;
        this.labPendPrice = labPendPrice;
        this.llPositionId = llPositionId;
        this.pendingAmountTv = pendingAmountTv;
        this.pendingHistoryItemDealAmountTv = pendingHistoryItemDealAmountTv;
        this.pendingHistoryPairTv = pendingHistoryPairTv;
        this.pendingHistoryTime = pendingHistoryTime;
        this.pendingHistoryType = pendingHistoryType;
        this.pendingStatusTv = pendingStatusTv;
        this.tvDealPrice = tvDealPrice;
        this.tvFee = tvFee;
        this.tvOrderPendingType = tvOrderPendingType;
        this.tvPositionId = tvPositionId;
        this.tvProfit = tvProfit;
        this.tvTriggerPrice = tvTriggerPrice;
        this.tvTriggerPriceTitle = tvTriggerPriceTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static ItemFragmentContractHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentContractHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing true would make inflate return the parent
        // instead of the new root, which bind cannot use. The parent is still passed so the root's
        // layout params are built for that container.
        View root = inflater.inflate(R.layout.item_fragment_contract_history_record, parent, false);
        // Callers passing true must also supply a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child of rootView in a fixed order and stops at the first id it cannot find,
     * so a view that was not inflated from this layout fails here rather than later, when a field
     * is used.
     */
    @NonNull
    public static ItemFragmentContractHistoryRecordBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the exact id that was missing.
        int id;
        // Any break in this labeled block skips the return and falls through to the single error
        // path below.
        missingId: {
            id = R.id.bt_share;
            // A null result means no view with this id was found under rootView. The result is
            // cast to the declared local type, so a view of the wrong class throws
            // ClassCastException instead of taking the null branch.
            TextView btShare = ViewBindings.findChildViewById(rootView, id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.btr_order_price;
            TextView btrOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (btrOrderPrice == null) {
                break missingId;
            }

            id = R.id.btr_position_id;
            TextView btrPositionId = ViewBindings.findChildViewById(rootView, id);
            if (btrPositionId == null) {
                break missingId;
            }

            // The root itself, cast instead of searched for. This cast runs after the first three
            // lookups, so a missing bt_share is reported before a wrong root type would be.
            FrameLayout cardParent = (FrameLayout) rootView;

            id = R.id.lab_deal_num;
            TextView labDealNum = ViewBindings.findChildViewById(rootView, id);
            if (labDealNum == null) {
                break missingId;
            }

            id = R.id.lab_deal_price;
            TextView labDealPrice = ViewBindings.findChildViewById(rootView, id);
            if (labDealPrice == null) {
                break missingId;
            }

            id = R.id.lab_fee;
            TextView labFee = ViewBindings.findChildViewById(rootView, id);
            if (labFee == null) {
                break missingId;
            }

            id = R.id.lab_pend_num;
            TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
            if (labPendNum == null) {
                break missingId;
            }

            id = R.id.lab_pend_price;
            TextView labPendPrice = ViewBindings.findChildViewById(rootView, id);
            if (labPendPrice == null) {
                break missingId;
            }

            id = R.id.ll_position_id;
            LinearLayout llPositionId = ViewBindings.findChildViewById(rootView, id);
            if (llPositionId == null) {
                break missingId;
            }

            id = R.id.pending_amount_tv;
            TextView pendingAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingAmountTv == null) {
                break missingId;
            }

            id = R.id.pending_history_item_deal_amount_tv;
            TextView pendingHistoryItemDealAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingHistoryItemDealAmountTv == null) {
                break missingId;
            }

            id = R.id.pending_history_pair_tv;
            TextView pendingHistoryPairTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingHistoryPairTv == null) {
                break missingId;
            }

            id = R.id.pending_history_time;
            TextView pendingHistoryTime = ViewBindings.findChildViewById(rootView, id);
            if (pendingHistoryTime == null) {
                break missingId;
            }

            id = R.id.pending_history_type;
            TextView pendingHistoryType = ViewBindings.findChildViewById(rootView, id);
            if (pendingHistoryType == null) {
                break missingId;
            }

            id = R.id.pending_status_tv;
            TextView pendingStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingStatusTv == null) {
                break missingId;
            }

            id = R.id.tv_deal_price;
            TextView tvDealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDealPrice == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_order_pending_type;
            TextView tvOrderPendingType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPendingType == null) {
                break missingId;
            }

            id = R.id.tv_position_id;
            TextView tvPositionId = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionId == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tv_trigger_price;
            AppCompatTextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerPrice == null) {
                break missingId;
            }

            id = R.id.tv_trigger_price_title;
            TextView tvTriggerPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerPriceTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // field and is the same object as cardParent.
            return new ItemFragmentContractHistoryRecordBinding((FrameLayout) rootView, btShare,
                    btrOrderPrice, btrPositionId, cardParent, labDealNum, labDealPrice, labFee,
                    labPendNum, labPendPrice, llPositionId, pendingAmountTv,
                    pendingHistoryItemDealAmountTv, pendingHistoryPairTv, pendingHistoryTime,
                    pendingHistoryType, pendingStatusTv, tvDealPrice, tvFee, tvOrderPendingType,
                    tvPositionId, tvProfit, tvTriggerPrice, tvTriggerPriceTitle);
        }
        // getResourceName turns the numeric id back into its package:type/name form; for example,
        // an absent tv_profit gives a message ending in :id/tv_profit.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so only the message shows which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
