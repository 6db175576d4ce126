/*
 * Binds the alert_dialog_two_btn layout: a LinearLayout root holding cancel, confirm, content and
 * title text views. bind finds the four by id in that order and builds the holder only if every
 * one exists. The first absent id ends the search and is thrown as a NullPointerException with its
 * resource name. inflate produces the view tree and delegates to bind.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class AlertDialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTwoCancel;

  @NonNull
  public final TextView alertTwoConfirm;

  @NonNull
  public final TextView alertTwoContent;

  @NonNull
  public final TextView alertTwoTitle;

  private AlertDialogTwoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTwoCancel, @NonNull TextView alertTwoConfirm,
      @NonNull TextView alertTwoContent, @NonNull TextView alertTwoTitle) {
    this.rootView = rootView;
    this.alertTwoCancel = alertTwoCancel;
    this.alertTwoConfirm = alertTwoConfirm;
    this.alertTwoContent = alertTwoContent;
    this.alertTwoTitle = alertTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is added by hand below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.alert_dialog_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTwoBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each failed lookup breaks to the throw below, leaving id at the failing view. If only
    // alert_two_title is missing, all three earlier lookups succeed and the message names
    // alert_two_title.
    missingId: {
      id = R.id.alert_two_cancel;
      TextView alertTwoCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertTwoCancel == null) {
        break missingId;
      }

      id = R.id.alert_two_confirm;
      TextView alertTwoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertTwoConfirm == null) {
        break missingId;
      }

      id = R.id.alert_two_content;
      TextView alertTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (alertTwoContent == null) {
        break missingId;
      }

      id = R.id.alert_two_title;
      TextView alertTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTwoTitle == null) {
        break missingId;
      }

      // Fields are filled in the constructor's argument order, which matches the lookup order. The
      // root cast here throws ClassCastException if the root is not a LinearLayout.
      return new AlertDialogTwoBtnBinding((LinearLayout) rootView, alertTwoCancel, alertTwoConfirm,
          alertTwoContent, alertTwoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
