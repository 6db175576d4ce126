/*
 * Gives typed references to the twelve required views of the fragment_pending_plan_item layout,
 * with a LinearLayout as the root. inflate creates the view tree and passes it to bind. bind can
 * also wrap a view inflated by other code. bind resolves the ids one by one in declaration order
 * and stops with an exception at the first one it cannot find. A completed binding therefore
 * always has every field filled in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * All fields are final and assigned once, so a binding stays tied to the view tree it was built
 * from.
 */
public final class FragmentPendingPlanItemBinding implements ViewBinding {
  /**
   * Unlike the other item layouts, this root is a LinearLayout. getRoot and the cast in bind both
   * depend on that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field points at the child found under the root by the matching id. Its declared
   * type must match the layout's view class, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView itemPendingBergHighPriceName;

  @NonNull
  public final TextView itemPendingBergTotalSumName;

  @NonNull
  public final TextView itemPendingPlanCancelTv;

  /**
   * This field is declared as AppCompatTextView, so the layout must supply that class or a
   * subclass for this id.
   */
  @NonNull
  public final AppCompatTextView itemPendingPlanHighPriceTv;

  @NonNull
  public final TextView itemPendingPlanPairTv;

  @NonNull
  public final AppCompatTextView itemPendingPlanPendingDepthTv;

  @NonNull
  public final TextView itemPendingPlanStatusTv;

  @NonNull
  public final TextView itemPendingPlanTimeTv;

  @NonNull
  public final AppCompatTextView itemPendingPlanTotalSumTv;

  @NonNull
  public final TextView itemPendingPlanTypeTv;

  @NonNull
  public final AppCompatTextView itemPendingPlanUnitPriceTv;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * The constructor is private and only reachable from bind. It trusts that bind has already
   * checked each argument for null.
   */
  private FragmentPendingPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPendingBergHighPriceName, @NonNull TextView itemPendingBergTotalSumName,
      @NonNull TextView itemPendingPlanCancelTv,
      @NonNull AppCompatTextView itemPendingPlanHighPriceTv,
      @NonNull TextView itemPendingPlanPairTv,
      @NonNull AppCompatTextView itemPendingPlanPendingDepthTv,
      @NonNull TextView itemPendingPlanStatusTv, @NonNull TextView itemPendingPlanTimeTv,
      @NonNull AppCompatTextView itemPendingPlanTotalSumTv,
      @NonNull TextView itemPendingPlanTypeTv,
      @NonNull AppCompatTextView itemPendingPlanUnitPriceTv, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.itemPendingBergHighPriceName = itemPendingBergHighPriceName;
    this.itemPendingBergTotalSumName = itemPendingBergTotalSumName;
    this.itemPendingPlanCancelTv = itemPendingPlanCancelTv;
    this.itemPendingPlanHighPriceTv = itemPendingPlanHighPriceTv;
    this.itemPendingPlanPairTv = itemPendingPlanPairTv;
    this.itemPendingPlanPendingDepthTv = itemPendingPlanPendingDepthTv;
    this.itemPendingPlanStatusTv = itemPendingPlanStatusTv;
    this.itemPendingPlanTimeTv = itemPendingPlanTimeTv;
    this.itemPendingPlanTotalSumTv = itemPendingPlanTotalSumTv;
    this.itemPendingPlanTypeTv = itemPendingPlanTypeTv;
    this.itemPendingPlanUnitPriceTv = itemPendingPlanUnitPriceTv;
    this.tvTypeStatus = tvTypeStatus;
  }

  /**
   * Returns the root as a LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns an unattached root that the caller must add to a
   * container.
   */
  @NonNull
  public static FragmentPendingPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params for it. Passing false keeps the view
    // unattached until the check below decides.
    View root = inflater.inflate(R.layout.fragment_pending_plan_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twelve ids. The final cast throws ClassCastException if
   * the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentPendingPlanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On each failed lookup, the break skips straight to the error path while id still holds the
    // failing id. For example, if item_pending_plan_high_price_tv is absent, the two name views
    // and the cancel view before it are found first. The block then exits there, and the remaining
    // eight views are never looked up.
    missingId: {
      id = R.id.item_pending_berg_high_price_name;
      TextView itemPendingBergHighPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergHighPriceName == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_total_sum_name;
      TextView itemPendingBergTotalSumName = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergTotalSumName == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_cancel_tv;
      TextView itemPendingPlanCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanCancelTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_high_price_tv;
      AppCompatTextView itemPendingPlanHighPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanHighPriceTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_pair_tv;
      TextView itemPendingPlanPairTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanPairTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_pending_depth_tv;
      AppCompatTextView itemPendingPlanPendingDepthTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanPendingDepthTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_status_tv;
      TextView itemPendingPlanStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanStatusTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_time_tv;
      TextView itemPendingPlanTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanTimeTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_total_sum_tv;
      AppCompatTextView itemPendingPlanTotalSumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanTotalSumTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_type_tv;
      TextView itemPendingPlanTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanTypeTv == null) {
        break missingId;
      }

      id = R.id.item_pending_plan_unit_price_tv;
      AppCompatTextView itemPendingPlanUnitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanUnitPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // This statement runs only after all twelve lookups found a view, so no null reaches the
      // constructor.
      return new FragmentPendingPlanItemBinding((LinearLayout) rootView,
          itemPendingBergHighPriceName, itemPendingBergTotalSumName, itemPendingPlanCancelTv,
          itemPendingPlanHighPriceTv, itemPendingPlanPairTv, itemPendingPlanPendingDepthTv,
          itemPendingPlanStatusTv, itemPendingPlanTimeTv, itemPendingPlanTotalSumTv,
          itemPendingPlanTypeTv, itemPendingPlanUnitPriceTv, tvTypeStatus);
    }
    // Converts the failing id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so a layout missing a required id is caught before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
