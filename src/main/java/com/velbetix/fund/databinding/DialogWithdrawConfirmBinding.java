/*
 * Wraps the withdraw confirmation dialog layout, whose root is a ScrollView, and exposes its
 * twenty-one child views as typed fields: fifteen TextViews plus a CheckBox, a LinearLayout, three
 * FrameLayouts and a dismiss ImageView. Both inflate overloads funnel into bind, which looks up
 * every view by id in the same order the fields are declared and builds the object only if all of
 * them exist. A single missing view aborts binding with an exception that names it, so code
 * holding an instance can use any field without null checks.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * A view binding for the dialog_withdraw_confirm layout file.
 */
public final class DialogWithdrawConfirmBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a ConstraintLayout, so getRoot here returns ScrollView
   * and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final CheckBox cbEnableWithdrawFreeAuth;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextView labWithdrawAddr;

  @NonNull
  public final LinearLayout llEnableWithdrawFreeAuth;

  @NonNull
  public final FrameLayout memoLayout;

  @NonNull
  public final TextView memoTextView;

  @NonNull
  public final FrameLayout netLayout;

  @NonNull
  public final TextView netTextView;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final TextView tokenTextView;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvInputAmount;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReachTime;

  /**
   * Private; bind is the only caller and passes views in field-declaration order. Many parameters
   * share the TextView type, so swapping two here without changing the call in bind would compile
   * and silently bind the wrong views.
   */
  private DialogWithdrawConfirmBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressTextView, @NonNull TextView amountTextView,
      @NonNull CheckBox cbEnableWithdrawFreeAuth, @NonNull ImageView ivDismiss,
      @NonNull TextView labDialogTitle, @NonNull TextView labWithdrawAddr,
      @NonNull LinearLayout llEnableWithdrawFreeAuth, @NonNull FrameLayout memoLayout,
      @NonNull TextView memoTextView, @NonNull FrameLayout netLayout, @NonNull TextView netTextView,
      @NonNull FrameLayout remarkLayout, @NonNull TextView remarkTextView,
      @NonNull TextView tokenTextView, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAddressType, @NonNull TextView tvCancel, @NonNull TextView tvFee,
      @NonNull TextView tvInputAmount, @NonNull TextView tvOk, @NonNull TextView tvReachTime) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.amountTextView = amountTextView;
    this.cbEnableWithdrawFreeAuth = cbEnableWithdrawFreeAuth;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.labWithdrawAddr = labWithdrawAddr;
    this.llEnableWithdrawFreeAuth = llEnableWithdrawFreeAuth;
    this.memoLayout = memoLayout;
    this.memoTextView = memoTextView;
    this.netLayout = netLayout;
    this.netTextView = netTextView;
    this.remarkLayout = remarkLayout;
    this.remarkTextView = remarkTextView;
    this.tokenTextView = tokenTextView;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAddressType = tvAddressType;
    this.tvCancel = tvCancel;
    this.tvFee = tvFee;
    this.tvInputAmount = tvInputAmount;
    this.tvOk = tvOk;
    this.tvReachTime = tvReachTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets LayoutInflater derive layout params from it;
    // attaching then happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: store the id, look the view up, break on null.
    // Because id is set first, after a break it always refers to the lookup that failed.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.cb_enable_withdraw_free_auth;
      CheckBox cbEnableWithdrawFreeAuth = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableWithdrawFreeAuth == null) {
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

      id = R.id.lab_withdraw_addr;
      TextView labWithdrawAddr = ViewBindings.findChildViewById(rootView, id);
      if (labWithdrawAddr == null) {
        break missingId;
      }

      id = R.id.ll_enable_withdraw_free_auth;
      LinearLayout llEnableWithdrawFreeAuth = ViewBindings.findChildViewById(rootView, id);
      if (llEnableWithdrawFreeAuth == null) {
        break missingId;
      }

      // Memo, net and remark each come as a FrameLayout plus a TextView, and bind requires both
      // halves of each pair, so a layout that keeps the text but drops its container still fails
      // to bind.
      id = R.id.memoLayout;
      FrameLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) {
        break missingId;
      }

      id = R.id.memoTextView;
      TextView memoTextView = ViewBindings.findChildViewById(rootView, id);
      if (memoTextView == null) {
        break missingId;
      }

      id = R.id.netLayout;
      FrameLayout netLayout = ViewBindings.findChildViewById(rootView, id);
      if (netLayout == null) {
        break missingId;
      }

      id = R.id.netTextView;
      TextView netTextView = ViewBindings.findChildViewById(rootView, id);
      if (netTextView == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.tokenTextView;
      TextView tokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextView == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_input_amount;
      TextView tvInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reach_time;
      TextView tvReachTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, after all child lookups have
      // already succeeded.
      return new DialogWithdrawConfirmBinding((ScrollView) rootView, addressTextView, amountTextView,
          cbEnableWithdrawFreeAuth, ivDismiss, labDialogTitle, labWithdrawAddr,
          llEnableWithdrawFreeAuth, memoLayout, memoTextView, netLayout, netTextView, remarkLayout,
          remarkTextView, tokenTextView, tvAccountBalance, tvAddressType, tvCancel, tvFee,
          tvInputAmount, tvOk, tvReachTime);
    }
    // Only reached by break. If tv_fee were absent, every lookup before it succeeds, id is left at
    // R.id.tv_fee, and the message names that resource; later views such as tv_input_amount are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
