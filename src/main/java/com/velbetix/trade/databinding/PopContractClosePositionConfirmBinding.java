/*
 * Wraps the pop_contract_close_position_confirm layout as one object whose public fields point at
 * its child views: two button TextViews, a CheckBox, a library DividerView, a dismiss ImageView
 * and many TextViews for title, pair, price, leverage, profit and validity. Callers get an
 * instance either from one of the two inflate overloads or by passing an existing view to bind.
 * Every route ends in bind, which resolves all twenty child views in a fixed order and builds the
 * instance only when each lookup succeeds. The root is kept private and handed out through
 * getRoot, typed as ConstraintLayout.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;

public final class PopContractClosePositionConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPopAss;

  @NonNull
  public final CheckBox cbIgnor;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextView orderSideView;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvClosePriceTitle;

  @NonNull
  public final TextView tvConfirmIsExecuteNotice;

  @NonNull
  public final TextView tvExpectedProfit;

  @NonNull
  public final TextView tvExpectedProfitTitle;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvOperateType;

  @NonNull
  public final TextView tvOperateTypeTitle;

  @NonNull
  public final TextView tvPair;

  @NonNull
  public final TextView tvPairType;

  @NonNull
  public final TextView tvPopAssOrderType;

  @NonNull
  public final TextView tvPopAssValid;

  @NonNull
  public final TextView tvPopAssValidName;

  private PopContractClosePositionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPopAss, @NonNull CheckBox cbIgnor,
      @NonNull DividerView divider, @NonNull ImageView ivDismiss,
      @NonNull TextView labDialogTitle, @NonNull TextView orderSideView,
      @NonNull TextView tvClosePrice, @NonNull TextView tvClosePriceTitle,
      @NonNull TextView tvConfirmIsExecuteNotice, @NonNull TextView tvExpectedProfit,
      @NonNull TextView tvExpectedProfitTitle, @NonNull TextView tvLeverage,
      @NonNull TextView tvOperateType, @NonNull TextView tvOperateTypeTitle,
      @NonNull TextView tvPair, @NonNull TextView tvPairType,
      @NonNull TextView tvPopAssOrderType, @NonNull TextView tvPopAssValid,
      @NonNull TextView tvPopAssValidName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPopAss = btnPopAss;
    this.cbIgnor = cbIgnor;
    this.divider = divider;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.orderSideView = orderSideView;
    this.tvClosePrice = tvClosePrice;
    this.tvClosePriceTitle = tvClosePriceTitle;
    this.tvConfirmIsExecuteNotice = tvConfirmIsExecuteNotice;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvExpectedProfitTitle = tvExpectedProfitTitle;
    this.tvLeverage = tvLeverage;
    this.tvOperateType = tvOperateType;
    this.tvOperateTypeTitle = tvOperateTypeTitle;
    this.tvPair = tvPair;
    this.tvPairType = tvPairType;
    this.tvPopAssOrderType = tvPopAssOrderType;
    this.tvPopAssValid = tvPopAssValid;
    this.tvPopAssValidName = tvPopAssValidName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContractClosePositionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped. Use the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContractClosePositionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true: the parent only supplies layout params,
    // and addView below does the attaching. A null parent with attachToParent true therefore
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_contract_close_position_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContractClosePositionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on the first null the break leaves id naming
    // exactly the failing view. Views later in the order are not searched.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when the id is absent. The result is cast to the declared type at this assignment.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pop_ass;
      TextView btnPopAss = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAss == null) {
        break missingId;
      }

      id = R.id.cb_ignor;
      CheckBox cbIgnor = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnor == null) {
        break missingId;
      }

      id = R.id.divider;
      // DividerView comes from the shared widget library. A view with this id of another class
      // fails with ClassCastException at this assignment instead of reaching the null check.
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.orderSideView;
      TextView orderSideView = ViewBindings.findChildViewById(rootView, id);
      if (orderSideView == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_close_price_title;
      TextView tvClosePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_is_execute_notice;
      TextView tvConfirmIsExecuteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmIsExecuteNotice == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit;
      TextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit_title;
      TextView tvExpectedProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_operate_type;
      TextView tvOperateType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateType == null) {
        break missingId;
      }

      id = R.id.tv_operate_type_title;
      TextView tvOperateTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pair;
      TextView tvPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPair == null) {
        break missingId;
      }

      id = R.id.tv_pair_type;
      TextView tvPairType = ViewBindings.findChildViewById(rootView, id);
      if (tvPairType == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_order_type;
      TextView tvPopAssOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_valid;
      TextView tvPopAssValid = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssValid == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_valid_name;
      TextView tvPopAssValidName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssValidName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views. The cast requires the layout
      // root to be a ConstraintLayout.
      return new PopContractClosePositionConfirmBinding((ConstraintLayout) rootView, btnCancel,
          btnPopAss, cbIgnor, divider, ivDismiss, labDialogTitle, orderSideView, tvClosePrice,
          tvClosePriceTitle, tvConfirmIsExecuteNotice, tvExpectedProfit, tvExpectedProfitTitle,
          tvLeverage, tvOperateType, tvOperateTypeTitle, tvPair, tvPairType, tvPopAssOrderType,
          tvPopAssValid, tvPopAssValidName);
    }
    // Example: if btn_cancel and btn_pop_ass are found but cb_ignor is not, id still equals
    // R.id.cb_ignor. getResourceName then yields a name of the form package:id/cb_ignor for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
