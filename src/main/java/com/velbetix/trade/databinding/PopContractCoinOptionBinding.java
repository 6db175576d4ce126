/*
 * Inflates or wraps the pop_contract_coin_option layout and gives typed access to its children.
 * These are two ImageViews, ten LinearLayout rows named pop_trade_setting_*, and three TextViews,
 * all under a LinearLayout root. Inflation and binding follow one path: each inflate overload
 * produces a root view and hands it to bind. bind looks up the fifteen children in declaration
 * order and either returns a fully populated instance or throws naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class PopContractCoinOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollector;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * The setting rows are typed LinearLayout, so bind rejects a layout in which any of these ids
   * belongs to a different view class.
   */
  @NonNull
  public final LinearLayout popTradeSettingCalc;

  @NonNull
  public final LinearLayout popTradeSettingCvd;

  @NonNull
  public final LinearLayout popTradeSettingDeposit;

  @NonNull
  public final LinearLayout popTradeSettingFavorite;

  @NonNull
  public final LinearLayout popTradeSettingMarginTransfer;

  @NonNull
  public final LinearLayout popTradeSettingOnline;

  @NonNull
  public final LinearLayout popTradeSettingOrderConfirm;

  @NonNull
  public final LinearLayout popTradeSettingPrep;

  @NonNull
  public final LinearLayout popTradeSettingTradeGuide;

  @NonNull
  public final LinearLayout popTradeSettingTradeRate;

  @NonNull
  public final TextView tvCollector;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Only bind calls this, after checking all fifteen children, so each final field is non-null for
   * the lifetime of the binding.
   */
  private PopContractCoinOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollector, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout popTradeSettingCalc, @NonNull LinearLayout popTradeSettingCvd,
      @NonNull LinearLayout popTradeSettingDeposit, @NonNull LinearLayout popTradeSettingFavorite,
      @NonNull LinearLayout popTradeSettingMarginTransfer,
      @NonNull LinearLayout popTradeSettingOnline,
      @NonNull LinearLayout popTradeSettingOrderConfirm,
      @NonNull LinearLayout popTradeSettingPrep,
      @NonNull LinearLayout popTradeSettingTradeGuide,
      @NonNull LinearLayout popTradeSettingTradeRate, @NonNull TextView tvCollector,
      @NonNull TextView tvDeposit, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.ivCollector = ivCollector;
    this.ivDismiss = ivDismiss;
    this.popTradeSettingCalc = popTradeSettingCalc;
    this.popTradeSettingCvd = popTradeSettingCvd;
    this.popTradeSettingDeposit = popTradeSettingDeposit;
    this.popTradeSettingFavorite = popTradeSettingFavorite;
    this.popTradeSettingMarginTransfer = popTradeSettingMarginTransfer;
    this.popTradeSettingOnline = popTradeSettingOnline;
    this.popTradeSettingOrderConfirm = popTradeSettingOrderConfirm;
    this.popTradeSettingPrep = popTradeSettingPrep;
    this.popTradeSettingTradeGuide = popTradeSettingTradeGuide;
    this.popTradeSettingTradeRate = popTradeSettingTradeRate;
    this.tvCollector = tvCollector;
    this.tvDeposit = tvDeposit;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContractCoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored because no parent is given; callers needing them
    // should pass the eventual parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContractCoinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_contract_coin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContractCoinOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_collector to tv_transfer, and only the first missing view is reported,
    // because the break skips every later lookup.
    missingId: {
      id = R.id.iv_collector;
      // Returns null if no view under the root carries this id; a view with the id but a different
      // class fails at the cast in this assignment.
      ImageView ivCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivCollector == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_calc;
      // The ten row lookups repeat the same three steps: set id, search, and break out on null.
      LinearLayout popTradeSettingCalc = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingCalc == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_cvd;
      LinearLayout popTradeSettingCvd = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingCvd == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_deposit;
      LinearLayout popTradeSettingDeposit = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingDeposit == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_favorite;
      LinearLayout popTradeSettingFavorite = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingFavorite == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_margin_transfer;
      LinearLayout popTradeSettingMarginTransfer = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingMarginTransfer == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_online;
      LinearLayout popTradeSettingOnline = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingOnline == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_order_confirm;
      LinearLayout popTradeSettingOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingOrderConfirm == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_prep;
      LinearLayout popTradeSettingPrep = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingPrep == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_trade_guide;
      LinearLayout popTradeSettingTradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingTradeGuide == null) {
        break missingId;
      }

      id = R.id.pop_trade_setting_trade_rate;
      LinearLayout popTradeSettingTradeRate = ViewBindings.findChildViewById(rootView, id);
      if (popTradeSettingTradeRate == null) {
        break missingId;
      }

      id = R.id.tv_collector;
      TextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast requires the root to be a LinearLayout,
      // otherwise ClassCastException is thrown instead of the missing-view exception.
      return new PopContractCoinOptionBinding((LinearLayout) rootView, ivCollector, ivDismiss,
          popTradeSettingCalc, popTradeSettingCvd, popTradeSettingDeposit, popTradeSettingFavorite,
          popTradeSettingMarginTransfer, popTradeSettingOnline, popTradeSettingOrderConfirm,
          popTradeSettingPrep, popTradeSettingTradeGuide, popTradeSettingTradeRate, tvCollector,
          tvDeposit, tvTransfer);
    }
    // Example: with all views up to tv_collector present and tv_deposit absent, id equals
    // R.id.tv_deposit, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so the prefix text is followed directly by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
