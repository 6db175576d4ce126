/*
 * Wraps the whitelist chooser dialog layout, exposing a FrameLayout address container, a dismiss
 * icon, a title and a manage text view as non-null typed fields. inflate builds the layout and,
 * when asked, adds it to a parent, then hands the root to bind. bind finds the four children by id
 * in field order and either builds the binding or throws an exception naming the first view it
 * could not find.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * A view binding for the dialog_choose_withdraw_white_list layout file.
 */
public final class DialogChooseWithdrawWhiteListBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ConstraintLayout to match the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextView tvManage;

  private DialogChooseWithdrawWhiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAddress, @NonNull ImageView ivDismiss,
      @NonNull TextView labDialogTitle, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.flAddress = flAddress;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseWithdrawWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWithdrawWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_withdraw_white_list, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWithdrawWhiteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labelled block with break skips the return and falls through to the exception;
    // at that point id is the id of the missing view.
    missingId: {
      id = R.id.fl_address;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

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

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      return new DialogChooseWithdrawWhiteListBinding((ConstraintLayout) rootView, flAddress,
          ivDismiss, labDialogTitle, tvManage);
    }
    // getResourceName converts the stored id to its full resource name, so the error says which
    // view was missing, for example tv_manage, rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
