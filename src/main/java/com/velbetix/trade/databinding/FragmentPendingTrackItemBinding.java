/*
 * Wraps the inflated pending-track item layout and exposes its root and twelve child views as
 * typed fields, so callers do not have to look views up again. Both inflate overloads create the
 * view tree and pass it to bind. Bind resolves each child by resource id in a fixed order and
 * builds an instance only when every child is present. Bind can also be called directly on an
 * existing view. All fields are final and set once in the private constructor, so each instance
 * stays tied to one view tree.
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

public final class FragmentPendingTrackItemBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the given view to this type. If the
   * layout's top element changes to another class, bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPendingPlanCancelTv;

  @NonNull
  public final TextView itemPendingPlanPairTv;

  /**
   * Three of the fields are typed as AppCompatTextView rather than TextView. The layout must use a
   * matching class for these ids, or the assignment in bind throws a ClassCastException.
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
  public final TextView labPendNum;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLabAmount;

  @NonNull
  public final AppCompatTextView tvTheCallbackRate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPendingTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPendingPlanCancelTv, @NonNull TextView itemPendingPlanPairTv,
      @NonNull AppCompatTextView itemPendingPlanPendingDepthTv,
      @NonNull TextView itemPendingPlanStatusTv, @NonNull TextView itemPendingPlanTimeTv,
      @NonNull AppCompatTextView itemPendingPlanTotalSumTv, @NonNull TextView itemPendingPlanTypeTv,
      @NonNull TextView labPendNum, @NonNull TextView labPrice, @NonNull LinearLayout llTitle,
      @NonNull TextView tvLabAmount, @NonNull AppCompatTextView tvTheCallbackRate) {
    this.rootView = rootView;
    this.itemPendingPlanCancelTv = itemPendingPlanCancelTv;
    this.itemPendingPlanPairTv = itemPendingPlanPairTv;
    this.itemPendingPlanPendingDepthTv = itemPendingPlanPendingDepthTv;
    this.itemPendingPlanStatusTv = itemPendingPlanStatusTv;
    this.itemPendingPlanTimeTv = itemPendingPlanTimeTv;
    this.itemPendingPlanTotalSumTv = itemPendingPlanTotalSumTv;
    this.itemPendingPlanTypeTv = itemPendingPlanTypeTv;
    this.labPendNum = labPendNum;
    this.labPrice = labPrice;
    this.llTitle = llTitle;
    this.tvLabAmount = tvLabAmount;
    this.tvTheCallbackRate = tvTheCallbackRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentPendingTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes from the XML, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so a given parent only supplies layout parameters;
    // attaching is done explicitly below, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_pending_track_item, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingTrackItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each step writes the id into the shared variable before looking up the view, so after a
    // break it still holds the id that failed. For example, if lab_price is absent, the first
    // eight lookups succeed and id ends as R.id.lab_price.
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

      id = R.id.tv_lab_amount;
      TextView tvLabAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabAmount == null) {
        break missingId;
      }

      id = R.id.tv_the_callback_rate;
      AppCompatTextView tvTheCallbackRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTheCallbackRate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast here is the step that
      // requires the root to be a ConstraintLayout.
      return new FragmentPendingTrackItemBinding((ConstraintLayout) rootView,
          itemPendingPlanCancelTv, itemPendingPlanPairTv, itemPendingPlanPendingDepthTv,
          itemPendingPlanStatusTv, itemPendingPlanTimeTv, itemPendingPlanTotalSumTv,
          itemPendingPlanTypeTv, labPendNum, labPrice, llTitle, tvLabAmount, tvTheCallbackRate);
    }
    // Turns the numeric id into its resource name so the message names the view. A mismatched
    // layout therefore fails here at bind time, not later at a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
