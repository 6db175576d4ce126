/*
 * Holds typed references to the views of one row inflated from the c_fragment_pending_item layout,
 * so callers can set text and listeners on them directly. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only once all of them are found. The first missing id ends the search with an
 * exception. The root must be a ConstraintLayout and is returned by getRoot.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Fields are final, so a binding stays tied to the one view tree it was built from.
 */
public final class CFragmentPendingItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike the repos item binding, there is no separate public field
   * for the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btrPositionId;

  @NonNull
  public final AppCompatTextView cTvDealRate;

  @NonNull
  public final TextView labAveragePrice;

  @NonNull
  public final TextView labCpendDealed;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView pendingAmounTv;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final AppCompatTextView pendingDealAmountTv;

  @NonNull
  public final TextView pendingModifyTv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final AppCompatTextView pendingPriceTv;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final TextView tv1Num;

  @NonNull
  public final TextView tv2Price;

  @NonNull
  public final TextView tv3Profit;

  @NonNull
  public final AppCompatTextView tvAveragePrice;

  @NonNull
  public final TextView tvOrderPendingType;

  @NonNull
  public final TextView tvPositionId;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTriggerPrice;

  @NonNull
  public final TextView tvTriggerPriceTitle;

  /**
   * Private so that only bind creates instances, after all 22 child lookups have returned non-null
   * views.
   */
  private CFragmentPendingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btrPositionId, @NonNull AppCompatTextView cTvDealRate,
      @NonNull TextView labAveragePrice, @NonNull TextView labCpendDealed,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView pendingAmounTv,
      @NonNull TextView pendingCancelTv, @NonNull AppCompatTextView pendingDealAmountTv,
      @NonNull TextView pendingModifyTv, @NonNull TextView pendingPair,
      @NonNull AppCompatTextView pendingPriceTv, @NonNull TextView pendingTimeTv,
      @NonNull TextView pendingTypeTv, @NonNull TextView tv1Num, @NonNull TextView tv2Price,
      @NonNull TextView tv3Profit, @NonNull AppCompatTextView tvAveragePrice,
      @NonNull TextView tvOrderPendingType, @NonNull TextView tvPositionId,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTriggerPrice,
      @NonNull TextView tvTriggerPriceTitle) {
    this.rootView = rootView;
    this.btrPositionId = btrPositionId;
    this.cTvDealRate = cTvDealRate;
    this.labAveragePrice = labAveragePrice;
    this.labCpendDealed = labCpendDealed;
    this.llTop = llTop;
    this.pendingAmounTv = pendingAmounTv;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingDealAmountTv = pendingDealAmountTv;
    this.pendingModifyTv = pendingModifyTv;
    this.pendingPair = pendingPair;
    this.pendingPriceTv = pendingPriceTv;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tv1Num = tv1Num;
    this.tv2Price = tv2Price;
    this.tv3Profit = tv3Profit;
    this.tvAveragePrice = tvAveragePrice;
    this.tvOrderPendingType = tvOrderPendingType;
    this.tvPositionId = tvPositionId;
    this.tvStatus = tvStatus;
    this.tvTriggerPrice = tvTriggerPrice;
    this.tvTriggerPriceTitle = tvTriggerPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CFragmentPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CFragmentPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind requires.
    // A given parent is still used for layout params, and the view is attached afterwards only if
    // asked.
    View root = inflater.inflate(R.layout.c_fragment_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CFragmentPendingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup first records its id so a break leaves id pointing at the view that was not
      // found. If btr_position_id is absent, the search stops at once and reports that id.
      id = R.id.btr_position_id;
      TextView btrPositionId = ViewBindings.findChildViewById(rootView, id);
      if (btrPositionId == null) {
        break missingId;
      }

      id = R.id.c_tv_deal_rate;
      AppCompatTextView cTvDealRate = ViewBindings.findChildViewById(rootView, id);
      if (cTvDealRate == null) {
        break missingId;
      }

      id = R.id.lab_average_price;
      TextView labAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (labAveragePrice == null) {
        break missingId;
      }

      id = R.id.lab_cpend_dealed;
      TextView labCpendDealed = ViewBindings.findChildViewById(rootView, id);
      if (labCpendDealed == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv;
      AppCompatTextView pendingAmounTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTv == null) {
        break missingId;
      }

      id = R.id.pending_cancel_tv;
      TextView pendingCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_amount_tv;
      // Declared as AppCompatTextView here while the repos item layout binds the same id as a
      // plain TextView. The cast on assignment must match this layout's view class.
      AppCompatTextView pendingDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_modify_tv;
      TextView pendingModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingModifyTv == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
        break missingId;
      }

      id = R.id.pending_price_tv;
      AppCompatTextView pendingPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTv == null) {
        break missingId;
      }

      id = R.id.pending_time_tv;
      TextView pendingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTimeTv == null) {
        break missingId;
      }

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tv1_num;
      TextView tv1Num = ViewBindings.findChildViewById(rootView, id);
      if (tv1Num == null) {
        break missingId;
      }

      id = R.id.tv2_price;
      TextView tv2Price = ViewBindings.findChildViewById(rootView, id);
      if (tv2Price == null) {
        break missingId;
      }

      id = R.id.tv3_profit;
      TextView tv3Profit = ViewBindings.findChildViewById(rootView, id);
      if (tv3Profit == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      AppCompatTextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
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

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout is detected only
      // after all 22 lookups succeed.
      return new CFragmentPendingItemBinding((ConstraintLayout) rootView, btrPositionId,
          cTvDealRate, labAveragePrice, labCpendDealed, llTop, pendingAmounTv, pendingCancelTv,
          pendingDealAmountTv, pendingModifyTv, pendingPair, pendingPriceTv, pendingTimeTv,
          pendingTypeTv, tv1Num, tv2Price, tv3Profit, tvAveragePrice, tvOrderPendingType,
          tvPositionId, tvStatus, tvTriggerPrice, tvTriggerPriceTitle);
    }
    // Reached only by a break. getResourceName converts the recorded integer id into a name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
