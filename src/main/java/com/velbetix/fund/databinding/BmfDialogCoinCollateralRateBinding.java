/*
 * Binds the views of the bmf_dialog_coin_collateral_rate layout: a dismiss icon, a RecyclerView
 * and two TextViews. inflate builds the layout, and bind looks up the four children in the order
 * iv_dismiss, rv_list, tv_go_it, tv_last_update_time. The first one absent ends the lookups with a
 * NullPointerException carrying its resource name. The layout root must be a LinearLayout for the
 * final cast.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * Holds the views of bmf_dialog_coin_collateral_rate. After bind returns, every field is non-null.
 */
public final class BmfDialogCoinCollateralRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGoIt;

  @NonNull
  public final TextView tvLastUpdateTime;

  private BmfDialogCoinCollateralRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss, @NonNull RecyclerView rvList, @NonNull TextView tvGoIt, @NonNull TextView tvLastUpdateTime) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rvList = rvList;
    this.tvGoIt = tvGoIt;
    this.tvLastUpdateTime = tvLastUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogCoinCollateralRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogCoinCollateralRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmf_dialog_coin_collateral_rate, parent, false);
    // Needs a non-null parent whenever attachToParent is true; a null parent then throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogCoinCollateralRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_go_it;
      TextView tvGoIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIt == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      return new BmfDialogCoinCollateralRateBinding((LinearLayout) rootView, ivDismiss, rvList, tvGoIt, tvLastUpdateTime);
    }
    // Turns the int ID into its resource name, of the form package:id/entry, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
