/*
 * Binds the dialog_fund_rate_desc layout, a ConstraintLayout holding a dismiss image plus tip and
 * title texts, into typed fields. The inflate overloads create the root and hand it to bind. bind
 * looks up the three children by ID in order and throws with the first missing view's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class DialogFundRateDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTip;

  @NonNull
  public final TextView labDialogTitle;

  private DialogFundRateDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull TextView labDialogTip, @NonNull TextView labDialogTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTip = labDialogTip;
    this.labDialogTitle = labDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, so no container layout params and nothing is attached.
   */
  @NonNull
  public static DialogFundRateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false gives the root the parent's layout params without attaching it.
   * Attaching happens through addView only when requested, which needs a non-null parent.
   */
  @NonNull
  public static DialogFundRateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fund_rate_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundRateDescBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dismiss, tip, then title; a missing view breaks out with id still set to its ID,
    // skipping the constructor.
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

      // The ConstraintLayout cast happens after the lookups succeed, so a root of the wrong type
      // fails here with a ClassCastException rather than a missing-view error.
      return new DialogFundRateDescBinding((ConstraintLayout) rootView, ivDismiss, labDialogTip,
          labDialogTitle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
