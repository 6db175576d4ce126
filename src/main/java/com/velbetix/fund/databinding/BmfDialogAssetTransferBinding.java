/*
 * Binds the views of the bmf_dialog_asset_transfer layout to typed fields. inflate builds the
 * layout and passes its root to bind, which looks up each child by ID in a fixed order inside a
 * labeled block. The first ID with no view breaks out of the block and throws a
 * NullPointerException naming that resource, so a binding exists only when all twelve views were
 * found. The root itself is cast to LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * Holds the views of bmf_dialog_asset_transfer. After bind returns, every field is non-null.
 */
public final class BmfDialogAssetTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to this type, so a different root view type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAll;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAccountOther;

  @NonNull
  public final LinearLayout llAccountWallet;

  @NonNull
  public final TextView tvAccountOther;

  @NonNull
  public final TextView tvAccountWallet;

  @NonNull
  public final TextView tvOtherAccountFromTo;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWalletAccountFromTo;

  /**
   * Private, so only bind creates bindings, and only after every lookup found its view.
   */
  private BmfDialogAssetTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView btAll, @NonNull TextView btConfirm, @NonNull EditText editNum, @NonNull ImageView ivDismiss, @NonNull ImageView ivSwitch, @NonNull LinearLayout llAccountOther, @NonNull LinearLayout llAccountWallet, @NonNull TextView tvAccountOther, @NonNull TextView tvAccountWallet, @NonNull TextView tvOtherAccountFromTo, @NonNull TextView tvUnit, @NonNull TextView tvWalletAccountFromTo) {
    this.rootView = rootView;
    this.btAll = btAll;
    this.btConfirm = btConfirm;
    this.editNum = editNum;
    this.ivDismiss = ivDismiss;
    this.ivSwitch = ivSwitch;
    this.llAccountOther = llAccountOther;
    this.llAccountWallet = llAccountWallet;
    this.tvAccountOther = tvAccountOther;
    this.tvAccountWallet = tvAccountWallet;
    this.tvOtherAccountFromTo = tvOtherAccountFromTo;
    this.tvUnit = tvUnit;
    this.tvWalletAccountFromTo = tvWalletAccountFromTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to build layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static BmfDialogAssetTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogAssetTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params. The
    // view is added explicitly below, which lets bind receive the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bmf_dialog_asset_transfer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogAssetTransferBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.bt_all;
      // Searches rootView's descendants and returns null when no view has this ID.
      TextView btAll = ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_account_other;
      LinearLayout llAccountOther = ViewBindings.findChildViewById(rootView, id);
      if (llAccountOther == null) {
        break missingId;
      }

      id = R.id.ll_account_wallet;
      LinearLayout llAccountWallet = ViewBindings.findChildViewById(rootView, id);
      if (llAccountWallet == null) {
        break missingId;
      }

      id = R.id.tv_account_other;
      TextView tvAccountOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOther == null) {
        break missingId;
      }

      id = R.id.tv_account_wallet;
      TextView tvAccountWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountWallet == null) {
        break missingId;
      }

      id = R.id.tv_other_account_from_to;
      TextView tvOtherAccountFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAccountFromTo == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account_from_to;
      TextView tvWalletAccountFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAccountFromTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new BmfDialogAssetTransferBinding((LinearLayout) rootView, btAll, btConfirm, editNum, ivDismiss, ivSwitch, llAccountOther, llAccountWallet, tvAccountOther, tvAccountWallet, tvOtherAccountFromTo, tvUnit, tvWalletAccountFromTo);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/tv_unit, which is more readable than the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
