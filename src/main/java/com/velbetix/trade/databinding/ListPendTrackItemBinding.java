/*
 * Binds the row layout R.layout.list_pend_track_item to eleven public final fields. inflate
 * creates the tree and passes it to bind, which looks up ten child ids in order and throws on the
 * first one it cannot find. The eleventh field, pendingHistoryItemLayt, is not looked up; it is
 * the root itself, so it and getRoot() return the same object.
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

public final class ListPendTrackItemBinding implements ViewBinding {
  /**
   * The root view given to bind; it is also stored in pendingHistoryItemLayt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPendingPlanPairTv;

  @NonNull
  public final TextView labItem1;

  @NonNull
  public final TextView labItem2;

  @NonNull
  public final TextView labItem3;

  /**
   * The same object as rootView, not a separate child, so changes made through either reference
   * affect the whole row.
   */
  @NonNull
  public final ConstraintLayout pendingHistoryItemLayt;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvPendStatus;

  @NonNull
  public final TextView tvPendTime;

  /**
   * Called only from bind after every looked-up view has passed its null check.
   */
  private ListPendTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPendingPlanPairTv, @NonNull TextView labItem1,
      @NonNull TextView labItem2, @NonNull TextView labItem3,
      @NonNull ConstraintLayout pendingHistoryItemLayt, @NonNull TextView pendingTypeTv,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvPendStatus, @NonNull TextView tvPendTime) {
    this.rootView = rootView;
    this.itemPendingPlanPairTv = itemPendingPlanPairTv;
    this.labItem1 = labItem1;
    this.labItem2 = labItem2;
    this.labItem3 = labItem3;
    this.pendingHistoryItemLayt = pendingHistoryItemLayt;
    this.pendingTypeTv = pendingTypeTv;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvPendStatus = tvPendStatus;
    this.tvPendTime = tvPendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPendTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree whose root has no layout params from the XML; the caller must add
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPendTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_pend_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even if the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListPendTrackItemBinding bind(@NonNull View rootView) {
    // After a break this holds the id that was not found, and that id is used in the message.
    int id;
    // The first null lookup breaks to the throw; success always leaves through the return at the
    // end.
    missingId: {
      id = R.id.item_pending_plan_pair_tv;
      TextView itemPendingPlanPairTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingPlanPairTv == null) {
        break missingId;
      }

      id = R.id.lab_item_1;
      TextView labItem1 = ViewBindings.findChildViewById(rootView, id);
      if (labItem1 == null) {
        break missingId;
      }

      id = R.id.lab_item_2;
      TextView labItem2 = ViewBindings.findChildViewById(rootView, id);
      if (labItem2 == null) {
        break missingId;
      }

      id = R.id.lab_item_3;
      TextView labItem3 = ViewBindings.findChildViewById(rootView, id);
      if (labItem3 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never be missing. The cast throws
      // ClassCastException if the root is another view type.
      ConstraintLayout pendingHistoryItemLayt = (ConstraintLayout) rootView;

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_pend_status;
      TextView tvPendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPendStatus == null) {
        break missingId;
      }

      id = R.id.tv_pend_time;
      TextView tvPendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPendTime == null) {
        break missingId;
      }

      // rootView is cast a second time here; both arguments refer to the same view.
      return new ListPendTrackItemBinding((ConstraintLayout) rootView, itemPendingPlanPairTv,
          labItem1, labItem2, labItem3, pendingHistoryItemLayt, pendingTypeTv, tvItem1, tvItem2,
          tvItem3, tvPendStatus, tvPendTime);
    }
    // Reports the first missing id in lookup order, for example "...:id/lab_item_2" when labItem1
    // was found but labItem2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
