/*
 * Binds the views of the bmf_dialog_bill_type_filter layout: a dismiss icon and the type list.
 * bind looks up both by ID, iv_dismiss first, and throws a NullPointerException naming the first
 * missing one. Otherwise it casts the root to LinearLayout and returns a binding with both fields
 * set.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * Holds the views of bmf_dialog_bill_type_filter. After bind returns, every field is non-null.
 */
public final class BmfDialogBillTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private BmfDialogBillTypeFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss, @NonNull RecyclerView rvTypeList) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rvTypeList = rvTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogBillTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogBillTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own root. It is added to parent
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bmf_dialog_bill_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogBillTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the missing view's ID, skipping the return.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      return new BmfDialogBillTypeFilterBinding((LinearLayout) rootView, ivDismiss, rvTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
