/*
 * Gives typed references to the thirteen required views of the fragment_pending_item_condition
 * layout, with a ConstraintLayout as the root. Both inflate overloads create the view tree and
 * pass it to bind. bind checks each id in declaration order and either builds the binding or
 * throws for the first id it cannot find. Some ids, such as lab_price and tv_type_status, also
 * appear in other layouts. This causes no clash, because each lookup is scoped to the given root.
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
 * Holds final references only, so a binding keeps pointing at the same views for its whole life. A
 * new row needs a new binding.
 */
public final class FragmentPendingItemConditionBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is the view the other fields were found
   * under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is guaranteed non-null because the constructor runs only after bind has
   * found each view.
   */
  @NonNull
  public final TextView itemPendingPlanCancelTv;

  @NonNull
  public final TextView itemPendingPlanPairTv;

  /**
   * AppCompatTextView fields require the layout to declare these ids with that class. A plain
   * TextView would make the cast in bind fail.
   */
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
  public final TextView labDealRate;

  @NonNull
  public final TextView labPendNum;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * The constructor is private and only assigns fields. Validation happens entirely in bind before
   * it is called.
   */
  private FragmentPendingItemConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPendingPlanCancelTv, @NonNull TextView itemPendingPlanPairTv,
      @NonNull AppCompatTextView itemPendingPlanPendingDepthTv,
      @NonNull TextView itemPendingPlanStatusTv, @NonNull TextView itemPendingPlanTimeTv,
      @NonNull AppCompatTextView itemPendingPlanTotalSumTv, @NonNull TextView itemPendingPlanTypeTv,
      @NonNull AppCompatTextView itemPendingPlanUnitPriceTv, @NonNull TextView labDealRate,
      @NonNull TextView labPendNum, @NonNull TextView labPrice, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.itemPendingPlanCancelTv = itemPendingPlanCancelTv;
    this.itemPendingPlanPairTv = itemPendingPlanPairTv;
    this.itemPendingPlanPendingDepthTv = itemPendingPlanPendingDepthTv;
    this.itemPendingPlanStatusTv = itemPendingPlanStatusTv;
    this.itemPendingPlanTimeTv = itemPendingPlanTimeTv;
    this.itemPendingPlanTotalSumTv = itemPendingPlanTotalSumTv;
    this.itemPendingPlanTypeTv = itemPendingPlanTypeTv;
    this.itemPendingPlanUnitPriceTv = itemPendingPlanUnitPriceTv;
    this.labDealRate = labDealRate;
    this.labPendNum = labPendNum;
    this.labPrice = labPrice;
    this.llTitle = llTitle;
    this.tvTypeStatus = tvTypeStatus;
  }

  /**
   * Returns the stored root. Its type is ConstraintLayout because bind casts the incoming view to
   * that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller responsible for placing the
   * returned root.
   */
  @NonNull
  public static FragmentPendingItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false yields correct layout params without
    // adding the view twice. The optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_pending_item_condition, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an existing view, such as one inflated by other code, as long as it contains
   * every required id and its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentPendingItemConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check stores the id it is about to look up before searching. When a lookup returns
    // null, the break leaves that id set for the error message below. The search stops at the
    // first missing view, so later views are never checked.
    missingId: {
      id = R.id.item_pending_plan_cancel_tv;
      TextView itemPendingPlanCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanCancelTv == null) {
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

      id = R.id.lab_deal_rate;
      TextView labDealRate = ViewBindings.findChildViewById(rootView, id);
      if (labDealRate == null) {
        break missingId;
      }

      id = R.id.lab_pend_num;
      TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
      if (labPendNum == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // The code reaches this statement only when all thirteen lookups succeeded. The cast assumes
      // the root of this layout is a ConstraintLayout.
      return new FragmentPendingItemConditionBinding((ConstraintLayout) rootView,
          itemPendingPlanCancelTv, itemPendingPlanPairTv, itemPendingPlanPendingDepthTv,
          itemPendingPlanStatusTv, itemPendingPlanTimeTv, itemPendingPlanTotalSumTv,
          itemPendingPlanTypeTv, itemPendingPlanUnitPriceTv, labDealRate, labPendNum, labPrice,
          llTitle, tvTypeStatus);
    }
    // The numeric id is resolved to its resource name so the message reads like
    // package:id/item_pending_plan_cancel_tv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with a message that points at the missing id, instead of leaving a null
    // field to break later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
