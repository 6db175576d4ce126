/*
 * Binds one btr_fragment_c_plan_pending_item layout, whose root is a LinearLayout with fourteen
 * required children. Eleven are text views, three of them typed as AppCompatTextView, one is an
 * inner LinearLayout, and the labelled pending views hold the rest. inflate creates the tree and
 * forwards to bind. bind resolves every child by id in alphabetical field order and builds the
 * holder only if none is missing. The holder only stores references; setting text or listeners on
 * the views is left to its user. Because the constructor is private, a holder exists only after
 * all fourteen lookups have succeeded.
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

public final class BtrFragmentCPlanPendingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same LinearLayout object that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btrPositionId;

  @NonNull
  public final TextView labContract;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final TextView labTrigger;

  /**
   * This is a nested LinearLayout found by its own id, not the root. Lookups for btrPositionId and
   * tvPositionId search the whole tree from the root, not from inside this view.
   */
  @NonNull
  public final LinearLayout llPositionId;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final TextView tvFlagHasTrigger;

  @NonNull
  public final TextView tvPositionId;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTrigger;

  /**
   * Takes fifteen references, the root plus fourteen children, in the same order bind resolves
   * them. Reordering parameters of the same type would silently swap fields, since most of them
   * are TextView.
   */
  private BtrFragmentCPlanPendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btrPositionId, @NonNull TextView labContract, @NonNull TextView labPrice,
      @NonNull TextView labTrigger, @NonNull LinearLayout llPositionId,
      @NonNull TextView pendingCancelTv, @NonNull TextView pendingPair,
      @NonNull TextView pendingTimeTv, @NonNull TextView pendingTypeTv,
      @NonNull AppCompatTextView tvContract, @NonNull TextView tvFlagHasTrigger,
      @NonNull TextView tvPositionId, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTrigger) {
    this.rootView = rootView;
    this.btrPositionId = btrPositionId;
    this.labContract = labContract;
    this.labPrice = labPrice;
    this.labTrigger = labTrigger;
    this.llPositionId = llPositionId;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingPair = pendingPair;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tvContract = tvContract;
    this.tvFlagHasTrigger = tvFlagHasTrigger;
    this.tvPositionId = tvPositionId;
    this.tvPrice = tvPrice;
    this.tvTrigger = tvTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentCPlanPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentCPlanPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up the parent's layout parameters
    // without being added. That matters in a list, where the container adds rows itself and
    // callers would pass false.
    View root = inflater.inflate(R.layout.btr_fragment_c_plan_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentCPlanPendingItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the view being searched, so breaking out of this
    // block leaves it at the first absent child. If pending_pair is missing, six lookups succeed,
    // id equals R.id.pending_pair, and the seven later views are skipped.
    missingId: {
      id = R.id.btr_position_id;
      TextView btrPositionId = ViewBindings.findChildViewById(rootView, id);
      if (btrPositionId == null) {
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

      // The target type comes from the local variable. A view under tv_contract that is a plain
      // TextView rather than an AppCompatTextView throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_flag_has_trigger;
      TextView tvFlagHasTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagHasTrigger == null) {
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

      id = R.id.tv_trigger;
      AppCompatTextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // Passes all fourteen children together with the root, cast to LinearLayout; a root of
      // another type fails at this cast.
      return new BtrFragmentCPlanPendingItemBinding((LinearLayout) rootView, btrPositionId,
          labContract, labPrice, labTrigger, llPositionId, pendingCancelTv, pendingPair,
          pendingTimeTv, pendingTypeTv, tvContract, tvFlagHasTrigger, tvPositionId, tvPrice,
          tvTrigger);
    }
    // Only the first missing id ever reaches this message, because the block exits on the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
