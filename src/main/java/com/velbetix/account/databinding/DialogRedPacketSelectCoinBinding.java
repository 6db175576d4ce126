/*
 * Binds the seven child views of the dialog_red_packet_select_coin layout, among them a
 * RecyclerView, two LinearLayouts and three TextViews, to final fields under a RelativeLayout
 * root. Both inflate overloads build the tree and pass its root to bind. bind looks the children
 * up in field order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class DialogRedPacketSelectCoinBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. It is not looked up by id, since the lookups
   * below search only beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAssetsTransfer;

  @NonNull
  public final TextView tvRecharge;

  private DialogRedPacketSelectCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAssetsTransfer,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.llEmptyView = llEmptyView;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.tvAssetsTransfer = tvAssetsTransfer;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketSelectCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a parent; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketSelectCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. Attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_red_packet_select_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketSelectCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failing view. If
    // only tv_recharge is absent, all six earlier lookups succeed and the message names
    // tv_recharge.
    missingId: {
      id = R.id.iv_dismiss;
      // findChildViewById searches all descendants of rootView, so views nested inside ll_top or
      // any other group are found as well as direct children.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_assets_transfer;
      TextView tvAssetsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsTransfer == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new DialogRedPacketSelectCoinBinding((RelativeLayout) rootView, ivDismiss,
          labDialogTitle, llEmptyView, llTop, rvContent, tvAssetsTransfer, tvRecharge);
    }
    // getResourceName gives the id's full package:id/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
