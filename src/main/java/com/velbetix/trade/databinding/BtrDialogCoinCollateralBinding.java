/*
 * Holds typed references to seven child views of the btr_dialog_coin_collateral layout, whose root
 * is a ConstraintLayout, including one RecyclerView. Both inflate methods end in bind, which looks
 * up each required ID in order and calls the private constructor only when all are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrDialogCoinCollateralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  /**
   * Only the reference is bound; nothing here sets an adapter or layout manager, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTotalValuation;

  private BtrDialogCoinCollateralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvAvailable, @NonNull TextView tvCoinTitle, @NonNull TextView tvManage,
      @NonNull TextView tvTotalValuation) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.rvList = rvList;
    this.tvAvailable = tvAvailable;
    this.tvCoinTitle = tvCoinTitle;
    this.tvManage = tvManage;
    this.tvTotalValuation = tvTotalValuation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogCoinCollateralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogCoinCollateralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a non-null parent only
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.btr_dialog_coin_collateral, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogCoinCollateralBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing ID in it; e.g. a missing rv_list
      // stops the search before tv_available is tried.
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_total_valuation;
      TextView tvTotalValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValuation == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new BtrDialogCoinCollateralBinding((ConstraintLayout) rootView, ivDismiss,
          labDialogTitle, rvList, tvAvailable, tvCoinTitle, tvManage, tvTotalValuation);
    }
    // Runs only after a break and converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
