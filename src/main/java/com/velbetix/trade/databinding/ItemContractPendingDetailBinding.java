/*
 * Holds references to the twelve TextViews of the item_contract_pending_detail layout, so callers
 * can set their text directly. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by id, in field order, and either builds a complete instance or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always refers to the same views for its whole life.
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

public final class ItemContractPendingDetailBinding implements ViewBinding {
  /**
   * Root passed to bind, held as a ConstraintLayout after the cast at the end of bind.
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

  @NonNull
  public final TextView tvFeeValue;

  @NonNull
  public final TextView tvFeeValueTitle;

  /**
   * Only bind calls this, after confirming that all twelve views exist; parameters arrive in the
   * same order as the lookups.
   */
  private ItemContractPendingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pendingDetailOrderAmmount,
      @NonNull TextView pendingDetailOrderAmmountLabel, @NonNull TextView pendingDetailOrderFee,
      @NonNull TextView pendingDetailOrderFeeLabel, @NonNull TextView pendingDetailOrderPrice,
      @NonNull TextView pendingDetailOrderPriceLabel, @NonNull TextView pendingDetailOrderTime,
      @NonNull TextView pendingDetailOrderTimeLabel, @NonNull TextView tvDealType,
      @NonNull TextView tvDealTypeTitle, @NonNull TextView tvFeeValue,
      @NonNull TextView tvFeeValueTitle) {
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
    this.tvFeeValue = tvFeeValue;
    this.tvFeeValueTitle = tvFeeValueTitle;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers can use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemContractPendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must supply
   * parent.
   */
  @NonNull
  public static ItemContractPendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of parent,
    // which is the view bind needs; attaching then happens through addView.
    View root = inflater.inflate(R.layout.item_contract_pending_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; a view of another class passes the lookups but fails
   * at the ConstraintLayout cast.
   */
  @NonNull
  public static ItemContractPendingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null; for example, if only
    // tv_fee_value_title is absent, the eleven earlier lookups succeed, id ends as
    // R.id.tv_fee_value_title, and control jumps past the return to the throw.
    missingId: {
      id = R.id.pending_detail_order_ammount;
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

      id = R.id.tv_fee_value;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_fee_value_title;
      TextView tvFeeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValueTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new ItemContractPendingDetailBinding((ConstraintLayout) rootView,
          pendingDetailOrderAmmount, pendingDetailOrderAmmountLabel, pendingDetailOrderFee,
          pendingDetailOrderFeeLabel, pendingDetailOrderPrice, pendingDetailOrderPriceLabel,
          pendingDetailOrderTime, pendingDetailOrderTimeLabel, tvDealType, tvDealTypeTitle,
          tvFeeValue, tvFeeValueTitle);
    }
    // The numeric id is converted to its resource name so the exception names the view in the
    // layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
