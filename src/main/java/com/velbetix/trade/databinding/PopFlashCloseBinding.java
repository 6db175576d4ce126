/*
 * Gives typed access to the twenty-two required child views of the pop_flash_close layout and to
 * its ConstraintLayout root. The inflate overloads create the view tree and call bind. bind
 * resolves every child by id in field-name order and hands them to the private constructor, or
 * throws NullPointerException naming the first id it could not find. No view is optional, so a
 * layout that lacks any one of them cannot be bound. All fields are final, so a binding never
 * switches to other views after it is built.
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

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;

public final class PopFlashCloseBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's EnableAlphaButton rather than a plain Button, so its own methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final EnableAlphaButton btnPopAss;

  @NonNull
  public final CheckBox cbIgnor;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  /**
   * Its id is written in camel case, R.id.orderSideView, unlike the snake-case ids of every other
   * view here, so the field name matches the id exactly.
   */
  @NonNull
  public final TextView orderSideView;

  /**
   * Each value TextView and its matching ...Title TextView are separate required views with their
   * own ids, so setting text on one never changes the other.
   */
  @NonNull
  public final TextView tvForceClosePrice;

  @NonNull
  public final TextView tvForceClosePriceTitle;

  @NonNull
  public final TextView tvLastDealPrice;

  @NonNull
  public final TextView tvLastDealPriceTitle;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvMarginMoney;

  @NonNull
  public final TextView tvMarginMoneyTitle;

  @NonNull
  public final TextView tvOpenPositionAvgPrice;

  @NonNull
  public final TextView tvOpenPositionAvgPriceTitle;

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

  @NonNull
  public final TextView tvUnrealizedLostProfit;

  @NonNull
  public final TextView tvUnrealizedLostProfitTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private PopFlashCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnableAlphaButton btnPopAss, @NonNull CheckBox cbIgnor,
      @NonNull DividerView divider, @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull TextView orderSideView, @NonNull TextView tvForceClosePrice,
      @NonNull TextView tvForceClosePriceTitle, @NonNull TextView tvLastDealPrice,
      @NonNull TextView tvLastDealPriceTitle, @NonNull TextView tvLeverage,
      @NonNull TextView tvMarginMoney, @NonNull TextView tvMarginMoneyTitle,
      @NonNull TextView tvOpenPositionAvgPrice, @NonNull TextView tvOpenPositionAvgPriceTitle,
      @NonNull TextView tvPair, @NonNull TextView tvPairType, @NonNull TextView tvPopAssOrderType,
      @NonNull TextView tvPopAssValid, @NonNull TextView tvPopAssValidName,
      @NonNull TextView tvUnrealizedLostProfit, @NonNull TextView tvUnrealizedLostProfitTitle) {
    this.rootView = rootView;
    this.btnPopAss = btnPopAss;
    this.cbIgnor = cbIgnor;
    this.divider = divider;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.orderSideView = orderSideView;
    this.tvForceClosePrice = tvForceClosePrice;
    this.tvForceClosePriceTitle = tvForceClosePriceTitle;
    this.tvLastDealPrice = tvLastDealPrice;
    this.tvLastDealPriceTitle = tvLastDealPriceTitle;
    this.tvLeverage = tvLeverage;
    this.tvMarginMoney = tvMarginMoney;
    this.tvMarginMoneyTitle = tvMarginMoneyTitle;
    this.tvOpenPositionAvgPrice = tvOpenPositionAvgPrice;
    this.tvOpenPositionAvgPriceTitle = tvOpenPositionAvgPriceTitle;
    this.tvPair = tvPair;
    this.tvPairType = tvPairType;
    this.tvPopAssOrderType = tvPopAssOrderType;
    this.tvPopAssValid = tvPopAssValid;
    this.tvPopAssValidName = tvPopAssValidName;
    this.tvUnrealizedLostProfit = tvUnrealizedLostProfit;
    this.tvUnrealizedLostProfitTitle = tvUnrealizedLostProfitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFlashCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFlashCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the layout's own root,
    // which is what bind must search; attaching to a non-null parent is done by hand just below.
    View root = inflater.inflate(R.layout.pop_flash_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFlashCloseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example of the break path: if tv_pop_ass_valid is missing, the eighteen lookups before it
    // succeed, id stays R.id.tv_pop_ass_valid, and the thrown message names that id. Views after
    // it in the order are never looked up in that case.
    missingId: {
      id = R.id.btn_pop_ass;
      // The generic lookup casts to EnableAlphaButton at this assignment, so a different view
      // class at this id throws ClassCastException instead of being reported as missing.
      EnableAlphaButton btnPopAss = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAss == null) {
        break missingId;
      }

      id = R.id.cb_ignor;
      CheckBox cbIgnor = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnor == null) {
        break missingId;
      }

      id = R.id.divider;
      // Ids are resolved only among rootView's descendants, so a view with the same id in another
      // layout or window is never picked up here.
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

      id = R.id.tv_force_close_price;
      TextView tvForceClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForceClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_force_close_price_title;
      TextView tvForceClosePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForceClosePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_deal_price;
      TextView tvLastDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDealPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_deal_price_title;
      TextView tvLastDealPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDealPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_margin_money;
      TextView tvMarginMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMoney == null) {
        break missingId;
      }

      id = R.id.tv_margin_money_title;
      TextView tvMarginMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_position_avg_price;
      TextView tvOpenPositionAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_position_avg_price_title;
      TextView tvOpenPositionAvgPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionAvgPriceTitle == null) {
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

      id = R.id.tv_unrealized_lost_profit;
      TextView tvUnrealizedLostProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedLostProfit == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_lost_profit_title;
      TextView tvUnrealizedLostProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedLostProfitTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly: most are TextView, so two swapped views would still
      // compile but bind to the wrong fields.
      return new PopFlashCloseBinding((ConstraintLayout) rootView, btnPopAss, cbIgnor, divider,
          ivDismiss, labDialogTitle, orderSideView, tvForceClosePrice, tvForceClosePriceTitle,
          tvLastDealPrice, tvLastDealPriceTitle, tvLeverage, tvMarginMoney, tvMarginMoneyTitle,
          tvOpenPositionAvgPrice, tvOpenPositionAvgPriceTitle, tvPair, tvPairType,
          tvPopAssOrderType, tvPopAssValid, tvPopAssValidName, tvUnrealizedLostProfit,
          tvUnrealizedLostProfitTitle);
    }
    // Builds the readable resource name from the id left by the break; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
