/*
 * Binds the views of the btr_fragment_c_stop_limit_pending_item layout to typed fields so callers
 * can read them without repeated lookups. Both inflate overloads inflate the layout resource and
 * pass the root to bind. bind resolves every required child by id in a fixed order and passes them
 * all to the private constructor. Construction either succeeds with all nineteen child views
 * present or fails with a NullPointerException naming the first id that was not found, so no
 * partial binding is ever returned. Instances hold only final references and keep no other state.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Holds the root LinearLayout and nineteen descendant views of one inflated tree; instances come
 * only from bind, directly or through inflate.
 */
public final class BtrFragmentCStopLimitPendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null for the life of the binding, because bind constructs one
   * only after every lookup has succeeded.
   */
  @NonNull
  public final TextView btrEstimatedPnl;

  @NonNull
  public final TextView btrPositionId;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final TextView labContract;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final TextView labTrigger;

  @NonNull
  public final LinearLayout limitTop;

  @NonNull
  public final LinearLayout llPositionId;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final TextView pendingChangeTv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvExpectedProfit;

  @NonNull
  public final TextView tvPositionId;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTrigger;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private BtrFragmentCStopLimitPendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btrEstimatedPnl, @NonNull TextView btrPositionId,
      @NonNull ImageView imgArrowDown, @NonNull TextView labContract, @NonNull TextView labPrice,
      @NonNull TextView labTrigger, @NonNull LinearLayout limitTop,
      @NonNull LinearLayout llPositionId, @NonNull TextView pendingCancelTv,
      @NonNull TextView pendingChangeTv, @NonNull TextView pendingPair,
      @NonNull TextView pendingTimeTv, @NonNull TextView pendingTypeTv,
      @NonNull AppCompatTextView tvContract, @NonNull AppCompatTextView tvExpectedProfit,
      @NonNull TextView tvPositionId, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTrigger) {
    this.rootView = rootView;
    this.btrEstimatedPnl = btrEstimatedPnl;
    this.btrPositionId = btrPositionId;
    this.imgArrowDown = imgArrowDown;
    this.labContract = labContract;
    this.labPrice = labPrice;
    this.labTrigger = labTrigger;
    this.limitTop = limitTop;
    this.llPositionId = llPositionId;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingChangeTv = pendingChangeTv;
    this.pendingPair = pendingPair;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tvContract = tvContract;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvPositionId = tvPositionId;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTrigger = tvTrigger;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * parent-specific layout params; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BtrFragmentCStopLimitPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentCStopLimitPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params of
    // the parent's type without adding the view yet; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.btr_fragment_c_stop_limit_pending_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentCStopLimitPendingItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and breaks out, id
      // still holds the id that failed. For example, if only img_arrow_down were absent,
      // btr_estimated_pnl and btr_position_id would resolve, id would be R.id.img_arrow_down at
      // the break, and the exception would name that resource.
      id = R.id.btr_estimated_pnl;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root element would count as missing.
      TextView btrEstimatedPnl = ViewBindings.findChildViewById(rootView, id);
      if (btrEstimatedPnl == null) {
        break missingId;
      }

      id = R.id.btr_position_id;
      TextView btrPositionId = ViewBindings.findChildViewById(rootView, id);
      if (btrPositionId == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.lab_contract;
      TextView labContract = ViewBindings.findChildViewById(rootView, id);
      if (labContract == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.lab_trigger;
      TextView labTrigger = ViewBindings.findChildViewById(rootView, id);
      if (labTrigger == null) {
        break missingId;
      }

      id = R.id.limit_top;
      LinearLayout limitTop = ViewBindings.findChildViewById(rootView, id);
      if (limitTop == null) {
        break missingId;
      }

      id = R.id.ll_position_id;
      LinearLayout llPositionId = ViewBindings.findChildViewById(rootView, id);
      if (llPositionId == null) {
        break missingId;
      }

      id = R.id.pending_cancel_tv;
      TextView pendingCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelTv == null) {
        break missingId;
      }

      id = R.id.pending_change_tv;
      TextView pendingChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingChangeTv == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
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

      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit;
      AppCompatTextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_position_id;
      TextView tvPositionId = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trigger;
      AppCompatTextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires bind's argument to be
      // a LinearLayout and otherwise throws ClassCastException.
      return new BtrFragmentCStopLimitPendingItemBinding((LinearLayout) rootView, btrEstimatedPnl,
          btrPositionId, imgArrowDown, labContract, labPrice, labTrigger, limitTop, llPositionId,
          pendingCancelTv, pendingChangeTv, pendingPair, pendingTimeTv, pendingTypeTv, tvContract,
          tvExpectedProfit, tvPositionId, tvPrice, tvStatus, tvTrigger);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
