/*
 * Holds references to the ten TextViews of a row inflated from item_pending_detail, whose root is
 * a ConstraintLayout. By their ids, four value views each have a matching _label view, and
 * tvDealType is paired with tvDealTypeTitle. Inflation always ends in bind. bind checks the ten
 * ids in order and either builds the instance through the private constructor or throws an
 * exception naming the first missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ItemPendingDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast means a root of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView pendingDetailOrderAmmount;

    @NonNull
    public final TextView pendingDetailOrderAmmountLabel;

    @NonNull
    public final TextView pendingDetailOrderFee;

    @NonNull
    public final TextView pendingDetailOrderFeeLabel;

    @NonNull
    public final TextView pendingDetailOrderPrice;

    @NonNull
    public final TextView pendingDetailOrderPriceLabel;

    @NonNull
    public final TextView pendingDetailOrderTime;

    @NonNull
    public final TextView pendingDetailOrderTimeLabel;

    @NonNull
    public final TextView tvDealType;

    @NonNull
    public final TextView tvDealTypeTitle;

    /**
     * Called only from bind after all ten lookups returned non-null, so every public field is
     * non-null for the life of the binding.
     */
    private ItemPendingDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView pendingDetailOrderAmmount,
            @NonNull TextView pendingDetailOrderAmmountLabel,
            @NonNull TextView pendingDetailOrderFee, @NonNull TextView pendingDetailOrderFeeLabel,
            @NonNull TextView pendingDetailOrderPrice,
            @NonNull TextView pendingDetailOrderPriceLabel,
            @NonNull TextView pendingDetailOrderTime,
            @NonNull TextView pendingDetailOrderTimeLabel, @NonNull TextView tvDealType,
            @NonNull TextView tvDealTypeTitle) {
        this.rootView = rootView;
        this.pendingDetailOrderAmmount = pendingDetailOrderAmmount;
        this.pendingDetailOrderAmmountLabel = pendingDetailOrderAmmountLabel;
        this.pendingDetailOrderFee = pendingDetailOrderFee;
        this.pendingDetailOrderFeeLabel = pendingDetailOrderFeeLabel;
        this.pendingDetailOrderPrice = pendingDetailOrderPrice;
        this.pendingDetailOrderPriceLabel = pendingDetailOrderPriceLabel;
        this.pendingDetailOrderTime = pendingDetailOrderTime;
        this.pendingDetailOrderTimeLabel = pendingDetailOrderTimeLabel;
        this.tvDealType = tvDealType;
        this.tvDealTypeTitle = tvDealTypeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the new root rather than the parent.
        // Attaching, if requested, happens separately on the next lines.
        View root = inflater.inflate(R.layout.item_pending_detail, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first absent id in declaration order. For example, if both the fee and
     * time views are missing, only pending_detail_order_fee is reported, because it is looked up
     * first.
     */
    @NonNull
    public static ItemPendingDetailBinding bind(@NonNull View rootView) {
        // Always updated before the lookup that may fail, so the error path below reads the id of
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.pending_detail_order_ammount;
            // findChildViewById yields null when no view with this id is found under rootView. A
            // view of a different class throws ClassCastException on assignment instead.
            TextView pendingDetailOrderAmmount = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderAmmount == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_ammount_label;
            TextView pendingDetailOrderAmmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderAmmountLabel == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_fee;
            TextView pendingDetailOrderFee = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderFee == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_fee_label;
            TextView pendingDetailOrderFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderFeeLabel == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_price;
            TextView pendingDetailOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderPrice == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_price_label;
            TextView pendingDetailOrderPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderPriceLabel == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_time;
            TextView pendingDetailOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderTime == null) {
                break missingId;
            }

            id = R.id.pending_detail_order_time_label;
            TextView pendingDetailOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (pendingDetailOrderTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_deal_type;
            TextView tvDealType = ViewBindings.findChildViewById(rootView, id);
            if (tvDealType == null) {
                break missingId;
            }

            id = R.id.tv_deal_type_title;
            TextView tvDealTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDealTypeTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a missing id is reported
            // before a wrong root type.
            return new ItemPendingDetailBinding((ConstraintLayout) rootView,
                    pendingDetailOrderAmmount, pendingDetailOrderAmmountLabel,
                    pendingDetailOrderFee, pendingDetailOrderFeeLabel, pendingDetailOrderPrice,
                    pendingDetailOrderPriceLabel, pendingDetailOrderTime, pendingDetailOrderTimeLabel,
                    tvDealType, tvDealTypeTitle);
        }
        // Converts the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
