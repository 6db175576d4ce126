/*
 * Binds the pop_margin_leverage layout: a ConstraintLayout root with thirteen required children,
 * among them a ContractSeekBar and a LinearLayout as well as TextViews and an ImageView. Either
 * inflate overload hands the new tree to bind. bind resolves each id in field-name order and
 * either builds the immutable binding or throws NullPointerException naming the first id that is
 * missing.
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

import com.velbetix.trade.R;
import com.velbetix.trade.widget.ContractSeekBar;

public final class PopMarginLeverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Held with its LinearLayout type, so layout-specific methods are available; bind only requires
   * this container itself to be present.
   */
  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final TextView maxLeverage;

  @NonNull
  public final TextView maxLoanable;

  /**
   * Typed as ContractSeekBar, so its own methods are reachable without casting; a view of an
   * unrelated class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ContractSeekBar seekPopContractMargin;

  /**
   * Bound as a TextView despite the OkBtn in its name, so only TextView and View methods are
   * available through this field.
   */
  @NonNull
  public final TextView tvContractMarginOkBtn;

  @NonNull
  public final TextView tvCurrBorrow;

  @NonNull
  public final TextView tvLabCurr;

  @NonNull
  public final TextView tvLabMaxLever;

  @NonNull
  public final TextView tvLabMqx;

  @NonNull
  public final TextView tvPopContractMarginMultiple;

  @NonNull
  public final TextView tvTipMarginLever1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes nothing until all thirteen lookups have
   * succeeded.
   */
  private PopMarginLeverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llCurrent, @NonNull TextView maxLeverage,
      @NonNull TextView maxLoanable, @NonNull ContractSeekBar seekPopContractMargin,
      @NonNull TextView tvContractMarginOkBtn, @NonNull TextView tvCurrBorrow,
      @NonNull TextView tvLabCurr, @NonNull TextView tvLabMaxLever, @NonNull TextView tvLabMqx,
      @NonNull TextView tvPopContractMarginMultiple, @NonNull TextView tvTipMarginLever1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llCurrent = llCurrent;
    this.maxLeverage = maxLeverage;
    this.maxLoanable = maxLoanable;
    this.seekPopContractMargin = seekPopContractMargin;
    this.tvContractMarginOkBtn = tvContractMarginOkBtn;
    this.tvCurrBorrow = tvCurrBorrow;
    this.tvLabCurr = tvLabCurr;
    this.tvLabMaxLever = tvLabMaxLever;
    this.tvLabMqx = tvLabMqx;
    this.tvPopContractMarginMultiple = tvPopContractMarginMultiple;
    this.tvTipMarginLever1 = tvTipMarginLever1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMarginLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no container layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMarginLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build matching layout params; with attachToRoot false it
    // returns the layout root itself, which bind needs to search.
    View root = inflater.inflate(R.layout.pop_margin_leverage, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMarginLeverageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example: if tv_title is missing, all twelve earlier lookups succeed and id is left as
    // R.id.tv_title, the last one tried, which the exception then names.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.max_leverage;
      TextView maxLeverage = ViewBindings.findChildViewById(rootView, id);
      if (maxLeverage == null) {
        break missingId;
      }

      id = R.id.max_loanable;
      TextView maxLoanable = ViewBindings.findChildViewById(rootView, id);
      if (maxLoanable == null) {
        break missingId;
      }

      id = R.id.seek_pop_contract_margin;
      // The unchecked generic result is cast to ContractSeekBar at this assignment, which is where
      // a wrong view class would fail.
      ContractSeekBar seekPopContractMargin = ViewBindings.findChildViewById(rootView, id);
      if (seekPopContractMargin == null) {
        break missingId;
      }

      id = R.id.tv_contract_margin_ok_btn;
      TextView tvContractMarginOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContractMarginOkBtn == null) {
        break missingId;
      }

      id = R.id.tv_curr_borrow;
      TextView tvCurrBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrBorrow == null) {
        break missingId;
      }

      id = R.id.tv_lab_curr;
      TextView tvLabCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabCurr == null) {
        break missingId;
      }

      id = R.id.tv_lab_max_lever;
      TextView tvLabMaxLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLabMaxLever == null) {
        break missingId;
      }

      id = R.id.tv_lab_mqx;
      TextView tvLabMqx = ViewBindings.findChildViewById(rootView, id);
      if (tvLabMqx == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_multiple;
      TextView tvPopContractMarginMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginMultiple == null) {
        break missingId;
      }

      id = R.id.tv_tip_margin_lever_1;
      TextView tvTipMarginLever1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMarginLever1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the order must match the
      // constructor's parameters because several share the TextView type.
      return new PopMarginLeverageBinding((ConstraintLayout) rootView, imgClose, llCurrent,
          maxLeverage, maxLoanable, seekPopContractMargin, tvContractMarginOkBtn, tvCurrBorrow,
          tvLabCurr, tvLabMaxLever, tvLabMqx, tvPopContractMarginMultiple, tvTipMarginLever1,
          tvTitle);
    }
    // Converts the id left by the break into a readable resource name for the message; an unknown
    // id throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
