/*
 * Binds the five child views of the dialog_open_notification layout, whose root is a
 * ConstraintLayout, to final fields. The inflate overloads create the view tree and always finish
 * in bind. bind checks every id in turn and throws a NullPointerException naming the first missing
 * one, so a returned binding never has a null field.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class DialogOpenNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTip;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  private DialogOpenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTip,
      @NonNull TextView labDialogTitle, @NonNull LinearLayout llContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTip = labDialogTip;
    this.labDialogTitle = labDialogTitle;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied from a parent, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // rather than the parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. With iv_dismiss
    // present but lab_dialog_tip absent, the message names lab_dialog_tip and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_tip;
      TextView labDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTip == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all five lookups succeed.
      return new DialogOpenNotificationBinding((ConstraintLayout) rootView, ivDismiss, labDialogTip,
          labDialogTitle, llContent, tvConfirm);
    }
    // getResourceName turns the failing int id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
