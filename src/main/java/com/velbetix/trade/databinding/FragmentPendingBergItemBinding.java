/*
 * Holds typed references to the child views of the fragment_pending_berg_item layout, whose top
 * view must be a ConstraintLayout. Both inflate methods end in bind, and callers that already hold
 * an inflated view can call bind directly. bind looks up all seventeen children by id and passes
 * them to the private constructor. After that the object only hands back stored references and
 * never searches the view tree again. If any expected child is absent, bind throws rather than
 * return a partly filled binding.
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

public final class FragmentPendingBergItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemPendingBergBargainTv;

  @NonNull
  public final TextView itemPendingBergCancelTv;

  @NonNull
  public final TextView itemPendingBergHighPriceName;

  @NonNull
  public final AppCompatTextView itemPendingBergHighPriceTv;

  @NonNull
  public final TextView itemPendingBergPairTv;

  @NonNull
  public final AppCompatTextView itemPendingBergPendingDepthTv;

  @NonNull
  public final TextView itemPendingBergStatusTv;

  @NonNull
  public final TextView itemPendingBergTimeTv;

  @NonNull
  public final TextView itemPendingBergTotalSumName;

  @NonNull
  public final AppCompatTextView itemPendingBergTotalSumTv;

  @NonNull
  public final TextView itemPendingBergTypeTv;

  @NonNull
  public final AppCompatTextView itemPendingBergUnitPriceTv;

  @NonNull
  public final TextView labDealRate;

  @NonNull
  public final TextView labPendDeep;

  @NonNull
  public final TextView labPendNum;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view; every public field is therefore safe to use without null
   * checks.
   */
  private FragmentPendingBergItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemPendingBergBargainTv,
      @NonNull TextView itemPendingBergCancelTv, @NonNull TextView itemPendingBergHighPriceName,
      @NonNull AppCompatTextView itemPendingBergHighPriceTv, @NonNull TextView itemPendingBergPairTv,
      @NonNull AppCompatTextView itemPendingBergPendingDepthTv,
      @NonNull TextView itemPendingBergStatusTv, @NonNull TextView itemPendingBergTimeTv,
      @NonNull TextView itemPendingBergTotalSumName,
      @NonNull AppCompatTextView itemPendingBergTotalSumTv, @NonNull TextView itemPendingBergTypeTv,
      @NonNull AppCompatTextView itemPendingBergUnitPriceTv, @NonNull TextView labDealRate,
      @NonNull TextView labPendDeep, @NonNull TextView labPendNum, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.itemPendingBergBargainTv = itemPendingBergBargainTv;
    this.itemPendingBergCancelTv = itemPendingBergCancelTv;
    this.itemPendingBergHighPriceName = itemPendingBergHighPriceName;
    this.itemPendingBergHighPriceTv = itemPendingBergHighPriceTv;
    this.itemPendingBergPairTv = itemPendingBergPairTv;
    this.itemPendingBergPendingDepthTv = itemPendingBergPendingDepthTv;
    this.itemPendingBergStatusTv = itemPendingBergStatusTv;
    this.itemPendingBergTimeTv = itemPendingBergTimeTv;
    this.itemPendingBergTotalSumName = itemPendingBergTotalSumName;
    this.itemPendingBergTotalSumTv = itemPendingBergTotalSumTv;
    this.itemPendingBergTypeTv = itemPendingBergTypeTv;
    this.itemPendingBergUnitPriceTv = itemPendingBergUnitPriceTv;
    this.labDealRate = labDealRate;
    this.labPendDeep = labPendDeep;
    this.labPendNum = labPendNum;
    this.llTitle = llTitle;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBergItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not generated against
    // any container, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBergItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach; with true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view. The parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_pending_berg_item, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent; with a
    // null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBergItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.item_pending_berg_bargain_tv;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and the
      // generic return type lets each result be assigned to the field's own view type without a
      // cast.
      AppCompatTextView itemPendingBergBargainTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergBargainTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_cancel_tv;
      TextView itemPendingBergCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergCancelTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_high_price_name;
      TextView itemPendingBergHighPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergHighPriceName == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_high_price_tv;
      AppCompatTextView itemPendingBergHighPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergHighPriceTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_pair_tv;
      TextView itemPendingBergPairTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergPairTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_pending_depth_tv;
      AppCompatTextView itemPendingBergPendingDepthTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergPendingDepthTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_status_tv;
      TextView itemPendingBergStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergStatusTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_time_tv;
      TextView itemPendingBergTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergTimeTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_total_sum_name;
      TextView itemPendingBergTotalSumName = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergTotalSumName == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_total_sum_tv;
      AppCompatTextView itemPendingBergTotalSumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergTotalSumTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_type_tv;
      TextView itemPendingBergTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergTypeTv == null) {
        break missingId;
      }

      id = R.id.item_pending_berg_unit_price_tv;
      AppCompatTextView itemPendingBergUnitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingBergUnitPriceTv == null) {
        break missingId;
      }

      id = R.id.lab_deal_rate;
      TextView labDealRate = ViewBindings.findChildViewById(rootView, id);
      if (labDealRate == null) {
        break missingId;
      }

      id = R.id.lab_pend_deep;
      TextView labPendDeep = ViewBindings.findChildViewById(rootView, id);
      if (labPendDeep == null) {
        break missingId;
      }

      id = R.id.lab_pend_num;
      TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
      if (labPendNum == null) {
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

      // Reached only when all seventeen lookups succeeded.
      return new FragmentPendingBergItemBinding((ConstraintLayout) rootView,
          itemPendingBergBargainTv, itemPendingBergCancelTv, itemPendingBergHighPriceName,
          itemPendingBergHighPriceTv, itemPendingBergPairTv, itemPendingBergPendingDepthTv,
          itemPendingBergStatusTv, itemPendingBergTimeTv, itemPendingBergTotalSumName,
          itemPendingBergTotalSumTv, itemPendingBergTypeTv, itemPendingBergUnitPriceTv, labDealRate,
          labPendDeep, labPendNum, llTitle, tvTypeStatus);
    }
    // Turns the numeric id left by the last attempted lookup into its full resource name in
    // package:type/entry form, which is easier to read in a crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
