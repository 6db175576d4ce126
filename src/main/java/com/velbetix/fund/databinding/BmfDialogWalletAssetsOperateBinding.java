/*
 * Binds one layout whose ConstraintLayout root holds an ImageView and four TextViews, so callers
 * use typed fields instead of repeated view lookups. Either inflate overload builds the tree and
 * hands it to bind. bind checks every required child in a fixed order and fails fast with a
 * NullPointerException naming the first absent id. Only when all checks pass does it call the
 * private constructor, which sets the final fields once.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfDialogWalletAssetsOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  private BmfDialogWalletAssetsOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle, @NonNull TextView tvRecharge,
      @NonNull TextView tvTransfer, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.tvRecharge = tvRecharge;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogWalletAssetsOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no container to resolve against, so
    // they are dropped and the view gets default parameters when it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogWalletAssetsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmf_dialog_wallet_assets_operate, parent, false);
    // parent is dereferenced here, so a true flag with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogWalletAssetsOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in this order. Breaking out on the first null skips the constructor, and id
    // still holds that view's resource id for getResourceName.
    missingId: {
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

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new BmfDialogWalletAssetsOperateBinding((ConstraintLayout) rootView, ivDismiss,
          labDialogTitle, tvRecharge, tvTransfer, tvWithdraw);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
