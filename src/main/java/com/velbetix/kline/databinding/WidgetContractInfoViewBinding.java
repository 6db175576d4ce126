/*
 * Wraps the inflated contract-info layout and holds a reference to each of its nineteen required
 * child views: one image and eighteen text views. An instance comes either from one of the two
 * inflate methods, which inflate the layout and then hand its root to bind, or from calling bind
 * directly on a root that was already inflated. bind looks up every child by ID and builds the
 * object only when all of them are present. Otherwise it throws, naming the first ID that is
 * missing. The fields are final and set once, so a binding always keeps pointing at the views it
 * was built with.
 */
package com.velbetix.kline.databinding;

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

import com.velbetix.kline.R;

public final class WidgetContractInfoViewBinding implements ViewBinding {
  /**
   * Root of the layout. It is exposed only through getRoot and is typed as ConstraintLayout
   * because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosePositionProfitCalc;

  /**
   * Declared as a TextView despite its name prefix, and bind looks it up as a TextView under its
   * own ID.
   */
  @NonNull
  public final TextView ivClosePositionProfitCalcLabel;

  /**
   * Unlike the other label fields, this one has no value field with the same stem next to it.
   */
  @NonNull
  public final TextView tvAssetsRateUpdateTimeLabel;

  @NonNull
  public final TextView tvBaseCoin;

  @NonNull
  public final TextView tvBaseCoinLabel;

  @NonNull
  public final TextView tvLeverageScope;

  @NonNull
  public final TextView tvLeverageScopeLabel;

  @NonNull
  public final TextView tvMaxOrderNumberOfPair;

  @NonNull
  public final TextView tvMaxOrderNumberOfPairLabel;

  @NonNull
  public final TextView tvMaxTradeAmount;

  @NonNull
  public final TextView tvMaxTradeAmountLabel;

  @NonNull
  public final TextView tvMinPriceDigits;

  @NonNull
  public final TextView tvMinPriceDigitsLabel;

  @NonNull
  public final TextView tvMinTradeAmount;

  @NonNull
  public final TextView tvMinTradeAmountLabel;

  @NonNull
  public final TextView tvPositionAmount;

  @NonNull
  public final TextView tvPositionAmountLabel;

  @NonNull
  public final TextView tvSafeMargin;

  @NonNull
  public final TextView tvSafeMarginLabel;

  private WidgetContractInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClosePositionProfitCalc,
      @NonNull TextView ivClosePositionProfitCalcLabel,
      @NonNull TextView tvAssetsRateUpdateTimeLabel, @NonNull TextView tvBaseCoin,
      @NonNull TextView tvBaseCoinLabel, @NonNull TextView tvLeverageScope,
      @NonNull TextView tvLeverageScopeLabel, @NonNull TextView tvMaxOrderNumberOfPair,
      @NonNull TextView tvMaxOrderNumberOfPairLabel, @NonNull TextView tvMaxTradeAmount,
      @NonNull TextView tvMaxTradeAmountLabel, @NonNull TextView tvMinPriceDigits,
      @NonNull TextView tvMinPriceDigitsLabel, @NonNull TextView tvMinTradeAmount,
      @NonNull TextView tvMinTradeAmountLabel, @NonNull TextView tvPositionAmount,
      @NonNull TextView tvPositionAmountLabel, @NonNull TextView tvSafeMargin,
      @NonNull TextView tvSafeMarginLabel) {
    this.rootView = rootView;
    this.ivClosePositionProfitCalc = ivClosePositionProfitCalc;
    this.ivClosePositionProfitCalcLabel = ivClosePositionProfitCalcLabel;
    this.tvAssetsRateUpdateTimeLabel = tvAssetsRateUpdateTimeLabel;
    this.tvBaseCoin = tvBaseCoin;
    this.tvBaseCoinLabel = tvBaseCoinLabel;
    this.tvLeverageScope = tvLeverageScope;
    this.tvLeverageScopeLabel = tvLeverageScopeLabel;
    this.tvMaxOrderNumberOfPair = tvMaxOrderNumberOfPair;
    this.tvMaxOrderNumberOfPairLabel = tvMaxOrderNumberOfPairLabel;
    this.tvMaxTradeAmount = tvMaxTradeAmount;
    this.tvMaxTradeAmountLabel = tvMaxTradeAmountLabel;
    this.tvMinPriceDigits = tvMinPriceDigits;
    this.tvMinPriceDigitsLabel = tvMinPriceDigitsLabel;
    this.tvMinTradeAmount = tvMinTradeAmount;
    this.tvMinTradeAmountLabel = tvMinTradeAmountLabel;
    this.tvPositionAmount = tvPositionAmount;
    this.tvPositionAmountLabel = tvPositionAmountLabel;
    this.tvSafeMargin = tvSafeMargin;
    this.tvSafeMarginLabel = tvSafeMarginLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against,
   * and the caller must add the root to a view hierarchy itself.
   */
  @NonNull
  public static WidgetContractInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContractInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns parent
    // rather than the layout root and bind would search the wrong view. parent is still passed so
    // that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.widget_contract_info_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order the fields are declared. rootView must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static WidgetContractInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and reaches
    // the throw below with id still set to the ID that failed.
    missingId: {
      id = R.id.iv_close_position_profit_calc;
      ImageView ivClosePositionProfitCalc = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePositionProfitCalc == null) {
        break missingId;
      }

      id = R.id.iv_close_position_profit_calc_label;
      // The generic result is checked against the local's declared type, so a view of another
      // class under this ID fails with ClassCastException rather than returning null.
      TextView ivClosePositionProfitCalcLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePositionProfitCalcLabel == null) {
        break missingId;
      }

      id = R.id.tv_assets_rate_update_time_label;
      TextView tvAssetsRateUpdateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsRateUpdateTimeLabel == null) {
        break missingId;
      }

      // For example, if tv_base_coin is absent but the three earlier views exist, id holds
      // R.id.tv_base_coin at the break, the remaining fifteen lookups never run, and the message
      // names tv_base_coin.
      id = R.id.tv_base_coin;
      TextView tvBaseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCoin == null) {
        break missingId;
      }

      id = R.id.tv_base_coin_label;
      TextView tvBaseCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_leverage_scope;
      TextView tvLeverageScope = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageScope == null) {
        break missingId;
      }

      id = R.id.tv_leverage_scope_label;
      TextView tvLeverageScopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageScopeLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_order_number_of_pair;
      TextView tvMaxOrderNumberOfPair = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOrderNumberOfPair == null) {
        break missingId;
      }

      id = R.id.tv_max_order_number_of_pair_label;
      TextView tvMaxOrderNumberOfPairLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOrderNumberOfPairLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_trade_amount;
      TextView tvMaxTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_max_trade_amount_label;
      TextView tvMaxTradeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTradeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_price_digits;
      TextView tvMinPriceDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceDigits == null) {
        break missingId;
      }

      id = R.id.tv_min_price_digits_label;
      TextView tvMinPriceDigitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceDigitsLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_trade_amount;
      TextView tvMinTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_min_trade_amount_label;
      TextView tvMinTradeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTradeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_position_amount;
      TextView tvPositionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionAmount == null) {
        break missingId;
      }

      id = R.id.tv_position_amount_label;
      TextView tvPositionAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_safe_margin;
      TextView tvSafeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeMargin == null) {
        break missingId;
      }

      id = R.id.tv_safe_margin_label;
      TextView tvSafeMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeMarginLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Because the cast comes last, a root of
      // the wrong type fails only after the child checks pass.
      return new WidgetContractInfoViewBinding((ConstraintLayout) rootView, ivClosePositionProfitCalc,
          ivClosePositionProfitCalcLabel, tvAssetsRateUpdateTimeLabel, tvBaseCoin, tvBaseCoinLabel,
          tvLeverageScope, tvLeverageScopeLabel, tvMaxOrderNumberOfPair,
          tvMaxOrderNumberOfPairLabel, tvMaxTradeAmount, tvMaxTradeAmountLabel, tvMinPriceDigits,
          tvMinPriceDigitsLabel, tvMinTradeAmount, tvMinTradeAmountLabel, tvPositionAmount,
          tvPositionAmountLabel, tvSafeMargin, tvSafeMarginLabel);
    }
    // Turns the numeric ID into its package:type/entry name so that the message points at the view
    // in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
