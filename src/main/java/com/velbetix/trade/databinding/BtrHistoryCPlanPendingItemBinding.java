/*
 * Gives typed access to fifteen view fields of layout btr_history_c_plan_pending_item, whose root
 * is a LinearLayout. The inflate overloads create the tree and hand it to bind. bind fetches
 * fourteen children by id in a fixed order and takes the fifteenth, llPendingParent, from the root
 * itself. If any lookup comes back empty, bind throws with that view's resource name. Otherwise it
 * passes every view to the private constructor.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrHistoryCPlanPendingItemBinding implements ViewBinding {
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
   * Refers to the root LinearLayout, the same object getRoot returns, not to a child found by id.
   */
  @NonNull
  public final LinearLayout llPendingParent;

  @NonNull
  public final LinearLayout llPositionId;

  @NonNull
  public final TextView pendingHistoryType;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvErrReason;

  @NonNull
  public final TextView tvFlagHasTrigger;

  @NonNull
  public final TextView tvPositionId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrigger;

  /**
   * Only stores references. Each argument is non-null because bind leaves before this call if any
   * lookup fails.
   */
  private BtrHistoryCPlanPendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btrPositionId, @NonNull TextView labContract, @NonNull TextView labPrice,
      @NonNull TextView labTrigger, @NonNull LinearLayout llPendingParent,
      @NonNull LinearLayout llPositionId, @NonNull TextView pendingHistoryType,
      @NonNull TextView pendingPair, @NonNull TextView pendingTimeTv, @NonNull TextView tvContract,
      @NonNull TextView tvErrReason, @NonNull TextView tvFlagHasTrigger,
      @NonNull TextView tvPositionId, @NonNull TextView tvPrice, @NonNull TextView tvTrigger) {
    this.rootView = rootView;
    this.btrPositionId = btrPositionId;
    this.labContract = labContract;
    this.labPrice = labPrice;
    this.labTrigger = labTrigger;
    this.llPendingParent = llPendingParent;
    this.llPositionId = llPositionId;
    this.pendingHistoryType = pendingHistoryType;
    this.pendingPair = pendingPair;
    this.pendingTimeTv = pendingTimeTv;
    this.tvContract = tvContract;
    this.tvErrReason = tvErrReason;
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
  public static BtrHistoryCPlanPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no container to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrHistoryCPlanPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes the layout params. An attachToParent
    // of true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btr_history_c_plan_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrHistoryCPlanPendingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was not
    // found. The label gives all fourteen checks one shared exit to the error path.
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

      // The root itself is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout llPendingParent = (LinearLayout) rootView;

      id = R.id.ll_position_id;
      // findChildViewById casts its result to the declared type, so a view under ll_position_id of
      // the wrong class fails with ClassCastException at this assignment.
      LinearLayout llPositionId = ViewBindings.findChildViewById(rootView, id);
      if (llPositionId == null) {
        break missingId;
      }

      id = R.id.pending_history_type;
      TextView pendingHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryType == null) {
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

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_err_reason;
      TextView tvErrReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErrReason == null) {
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
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_trigger;
      TextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is passed twice, as rootView
      // and as llPendingParent.
      return new BtrHistoryCPlanPendingItemBinding((LinearLayout) rootView, btrPositionId,
          labContract, labPrice, labTrigger, llPendingParent, llPositionId, pendingHistoryType,
          pendingPair, pendingTimeTv, tvContract, tvErrReason, tvFlagHasTrigger, tvPositionId,
          tvPrice, tvTrigger);
    }
    // getResourceName gives the full name in package:id/entry form. If only tv_err_reason is
    // absent, the message ends in id/tv_err_reason, since earlier lookups passed and later ones
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
