/*
 * Binds the dialog_goto_spot_trade layout, a ConstraintLayout with a dismiss image, a title text
 * and a RecyclerView list, into typed fields. The one-argument inflate delegates with no parent.
 * Both inflate paths end in bind, which resolves the three children by ID or throws naming the
 * first one it cannot find.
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

public final class DialogGotoSpotTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  /**
   * No adapter is set here, so the list shows nothing until the caller attaches one.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogGotoSpotTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoSpotTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout params during inflation. The root is added to it by
   * addView only when attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static DialogGotoSpotTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goto_spot_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoSpotTradeBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: dismiss, title, list. Each sets id first so a break reports the
    // right view; a layout lacking rv_list, for example, passes the first two checks and then
    // throws naming rv_list.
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a ConstraintLayout surfaces as a
      // ClassCastException here.
      return new DialogGotoSpotTradeBinding((ConstraintLayout) rootView, ivDismiss, labDialogTitle,
          rvList);
    }
    // getResourceName yields the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
