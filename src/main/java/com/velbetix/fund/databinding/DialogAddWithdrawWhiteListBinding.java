/*
 * Wraps an inflated withdraw-whitelist dialog layout so callers reach its eleven required child
 * views through typed public fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or hand an already inflated
 * view straight to bind. bind resolves every child by id in a fixed order and builds the object
 * only when all are found, so a constructed instance never holds a null view. getRoot returns the
 * ConstraintLayout at the top of the layout.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.TextInputView;

/**
 * A view binding for the dialog_add_withdraw_white_list layout file.
 */
public final class DialogAddWithdrawWhiteListBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputView etWithdrawAddress;

  @NonNull
  public final TextInputView etWithdrawMemo;

  @NonNull
  public final TextInputView etWithdrawRemark;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivScanAddress;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final EditText tvChooseChain;

  @NonNull
  public final TextView tvChooseChainTitle;

  @NonNull
  public final EditText tvChooseCoin;

  @NonNull
  public final TextView tvChooseCoinTitle;

  @NonNull
  public final EnableAlphaButton tvConfirm;

  /**
   * Private so that only bind can create instances, and bind calls it only after it has checked
   * every view for null.
   */
  private DialogAddWithdrawWhiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputView etWithdrawAddress, @NonNull TextInputView etWithdrawMemo,
      @NonNull TextInputView etWithdrawRemark, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivScanAddress, @NonNull TextView labDialogTitle,
      @NonNull EditText tvChooseChain, @NonNull TextView tvChooseChainTitle,
      @NonNull EditText tvChooseCoin, @NonNull TextView tvChooseCoinTitle,
      @NonNull EnableAlphaButton tvConfirm) {
    this.rootView = rootView;
    this.etWithdrawAddress = etWithdrawAddress;
    this.etWithdrawMemo = etWithdrawMemo;
    this.etWithdrawRemark = etWithdrawRemark;
    this.ivDismiss = ivDismiss;
    this.ivScanAddress = ivScanAddress;
    this.labDialogTitle = labDialogTitle;
    this.tvChooseChain = tvChooseChain;
    this.tvChooseChainTitle = tvChooseChainTitle;
    this.tvChooseCoin = tvChooseCoin;
    this.tvChooseCoinTitle = tvChooseCoinTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWithdrawWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWithdrawWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false so the inflater can build layout params for
    // the root from it; attachment is then done by hand. When attachToParent is true the parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_withdraw_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWithdrawWhiteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a view is missing and the block is left, id
    // still holds that view's id and the code after the block can name it.
    missingId: {
      // Views are checked in this fixed order and the first missing one stops the search; if both
      // et_withdraw_memo and et_withdraw_remark were absent, only et_withdraw_memo would be
      // reported.
      id = R.id.et_withdraw_address;
      TextInputView etWithdrawAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAddress == null) {
        break missingId;
      }

      id = R.id.et_withdraw_memo;
      TextInputView etWithdrawMemo = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawMemo == null) {
        break missingId;
      }

      id = R.id.et_withdraw_remark;
      TextInputView etWithdrawRemark = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawRemark == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_scan_address;
      ImageView ivScanAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAddress == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_chain;
      EditText tvChooseChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseChain == null) {
        break missingId;
      }

      id = R.id.tv_choose_chain_title;
      TextView tvChooseChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseChainTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_coin;
      EditText tvChooseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoin == null) {
        break missingId;
      }

      id = R.id.tv_choose_coin_title;
      TextView tvChooseCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EnableAlphaButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new DialogAddWithdrawWhiteListBinding((ConstraintLayout) rootView, etWithdrawAddress,
          etWithdrawMemo, etWithdrawRemark, ivDismiss, ivScanAddress, labDialogTitle, tvChooseChain,
          tvChooseChainTitle, tvChooseCoin, tvChooseCoinTitle, tvConfirm);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/et_withdraw_memo, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
