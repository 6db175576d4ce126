/*
 * Gives typed access to the btr_dialog_order_confirm_setting layout: an image view, two text
 * views, a LinearLayout and a SwitchButton, all under a ConstraintLayout root. The one-argument
 * inflate delegates with no parent, and the three-argument inflate delegates to bind. bind checks
 * the five children in declaration order and fails on the first one it can't find, so a returned
 * holder always has all five.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.trade.R;

public final class BtrDialogOrderConfirmSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final LinearLayout llOrderConfirm;

  /**
   * Declared with the library's SwitchButton type, so the view under switch_confirm must be that
   * class or a subclass, or the lookup assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchConfirm;

  @NonNull
  public final TextView tvOrderConfirmTitle;

  private BtrDialogOrderConfirmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull LinearLayout llOrderConfirm, @NonNull SwitchButton switchConfirm,
      @NonNull TextView tvOrderConfirmTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.llOrderConfirm = llOrderConfirm;
    this.switchConfirm = switchConfirm;
    this.tvOrderConfirmTitle = tvOrderConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogOrderConfirmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogOrderConfirmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as attaching
    // directly, but lets bind run on the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.btr_dialog_order_confirm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogOrderConfirmSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; id keeps the last id tried,
    // which is the missing one. If ll_order_confirm is absent, iv_dismiss and lab_dialog_title are
    // found first, and switch_confirm is never searched.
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

      id = R.id.ll_order_confirm;
      LinearLayout llOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llOrderConfirm == null) {
        break missingId;
      }

      id = R.id.switch_confirm;
      SwitchButton switchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_confirm_title;
      TextView tvOrderConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmTitle == null) {
        break missingId;
      }

      return new BtrDialogOrderConfirmSettingBinding((ConstraintLayout) rootView, ivDismiss,
          labDialogTitle, llOrderConfirm, switchConfirm, tvOrderConfirmTitle);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException,
    // not a lookup-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
