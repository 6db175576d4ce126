/*
 * Gives typed access to the 16 child views of the widget_trans_portrait_strategy_dynamic_sp
 * layout, whose root is a LinearLayout. Along with platform widgets, the layout holds the custom
 * views DigitEditText, TradeInputWidgetView, TradeStepEidtTextPortraitWidgetView and
 * PercentWidgetView. Both inflate methods route into bind, which finds each child by id in
 * declaration order and calls the private constructor only once all are present. The result is an
 * immutable holder of view references with no further state.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.PercentWidgetView;
import com.velbetix.trade.widget.TradeInputWidgetView;
import com.velbetix.trade.widget.TradeStepEidtTextPortraitWidgetView;

/**
 * Each field is assigned once and never changes, so rebinding requires a new object from inflate
 * or bind.
 */
public final class WidgetTransPortraitStrategyDynamicSpBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind produces it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIgnor;

  @NonNull
  public final DigitEditText editStopLoss;

  @NonNull
  public final DigitEditText editStopProfit;

  @NonNull
  public final ImageView imgLimitInfor;

  @NonNull
  public final LinearLayout llStopLimit;

  @NonNull
  public final LinearLayout llStopLoss;

  @NonNull
  public final LinearLayout llStopProfit;

  @NonNull
  public final LinearLayout llUsable;

  @NonNull
  public final RadioGroup rgCallDesc;

  /**
   * Declared as a RadioButton even though its name begins with rg. The lookup in bind fails with
   * ClassCastException if the layout places a different view class under rg_maker.
   */
  @NonNull
  public final RadioButton rgMaker;

  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  @NonNull
  public final TextView widgetTransPortraitStrategyLimitCoinPriceLastTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv;

  @NonNull
  public final TradeStepEidtTextPortraitWidgetView widgetTransPortraitStrategyLimitPriceTiWv;

  @NonNull
  public final PercentWidgetView widgetTransPortraitStrategyLimitPwv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv;

  /**
   * Private so that bind, which has already rejected every null, is the only way to obtain an
   * instance.
   */
  private WidgetTransPortraitStrategyDynamicSpBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIgnor, @NonNull DigitEditText editStopLoss,
      @NonNull DigitEditText editStopProfit, @NonNull ImageView imgLimitInfor,
      @NonNull LinearLayout llStopLimit, @NonNull LinearLayout llStopLoss,
      @NonNull LinearLayout llStopProfit, @NonNull LinearLayout llUsable,
      @NonNull RadioGroup rgCallDesc, @NonNull RadioButton rgMaker,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TextView widgetTransPortraitStrategyLimitCoinPriceLastTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv,
      @NonNull TradeStepEidtTextPortraitWidgetView widgetTransPortraitStrategyLimitPriceTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyLimitPwv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv) {
    this.rootView = rootView;
    this.cbIgnor = cbIgnor;
    this.editStopLoss = editStopLoss;
    this.editStopProfit = editStopProfit;
    this.imgLimitInfor = imgLimitInfor;
    this.llStopLimit = llStopLimit;
    this.llStopLoss = llStopLoss;
    this.llStopProfit = llStopProfit;
    this.llUsable = llUsable;
    this.rgCallDesc = rgCallDesc;
    this.rgMaker = rgMaker;
    this.weightTradeTransPortraitUsebleTv = weightTradeTransPortraitUsebleTv;
    this.widgetTransPortraitStrategyLimitCoinPriceLastTv = widgetTransPortraitStrategyLimitCoinPriceLastTv;
    this.widgetTransPortraitStrategyLimitNumTiWv = widgetTransPortraitStrategyLimitNumTiWv;
    this.widgetTransPortraitStrategyLimitPriceTiWv = widgetTransPortraitStrategyLimitPriceTiWv;
    this.widgetTransPortraitStrategyLimitPwv = widgetTransPortraitStrategyLimitPwv;
    this.widgetTransPortraitStrategyLimitTotalTiWv = widgetTransPortraitStrategyLimitTotalTiWv;
  }

  /**
   * Returns the root view originally passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root layout parameters are ignored and the caller
   * must attach getRoot() somewhere.
   */
  @NonNull
  public static WidgetTransPortraitStrategyDynamicSpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTransPortraitStrategyDynamicSpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parameters suited to that
    // container. Adding the view is handled separately below.
    View root = inflater.inflate(R.layout.widget_trans_portrait_strategy_dynamic_sp, parent, false);
    // A true attachToParent therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after attaching, so if a child is missing the root may already have been
    // added when the exception is thrown.
    return bind(root);
  }

  /**
   * Beyond null checks, the root must be a LinearLayout, and each custom-view lookup must find
   * exactly the declared class or a subclass, or a ClassCastException results.
   */
  @NonNull
  public static WidgetTransPortraitStrategyDynamicSpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first child view that is missing.
    int id;
    // Lookups happen in field order and stop at the first miss. If both ll_usable and rg_maker
    // were absent, the message would name ll_usable.
    missingId: {
      id = R.id.cb_ignor;
      CheckBox cbIgnor = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnor == null) {
        break missingId;
      }

      id = R.id.edit_stop_loss;
      DigitEditText editStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (editStopLoss == null) {
        break missingId;
      }

      id = R.id.edit_stop_profit;
      DigitEditText editStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (editStopProfit == null) {
        break missingId;
      }

      id = R.id.img_limit_infor;
      ImageView imgLimitInfor = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitInfor == null) {
        break missingId;
      }

      id = R.id.ll_stop_limit;
      LinearLayout llStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimit == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss;
      LinearLayout llStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (llStopLoss == null) {
        break missingId;
      }

      id = R.id.ll_stop_profit;
      LinearLayout llStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (llStopProfit == null) {
        break missingId;
      }

      id = R.id.ll_usable;
      LinearLayout llUsable = ViewBindings.findChildViewById(rootView, id);
      if (llUsable == null) {
        break missingId;
      }

      id = R.id.rg_call_desc;
      RadioGroup rgCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (rgCallDesc == null) {
        break missingId;
      }

      id = R.id.rg_maker;
      RadioButton rgMaker = ViewBindings.findChildViewById(rootView, id);
      if (rgMaker == null) {
        break missingId;
      }

      id = R.id.weight_trade_trans_portrait_useble_tv;
      TextView weightTradeTransPortraitUsebleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitUsebleTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_coin_price_last_tv;
      TextView widgetTransPortraitStrategyLimitCoinPriceLastTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitCoinPriceLastTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_num_ti_wv;
      // The custom view types come back already cast from the generic lookup, so a mismatch
      // surfaces here rather than later in caller code.
      TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitNumTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_price_ti_wv;
      TradeStepEidtTextPortraitWidgetView widgetTransPortraitStrategyLimitPriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitPriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_pwv;
      PercentWidgetView widgetTransPortraitStrategyLimitPwv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitPwv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_total_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitTotalTiWv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups have returned views. This is the one place an instance
      // is created.
      return new WidgetTransPortraitStrategyDynamicSpBinding((LinearLayout) rootView, cbIgnor,
          editStopLoss, editStopProfit, imgLimitInfor, llStopLimit, llStopLoss, llStopProfit,
          llUsable, rgCallDesc, rgMaker, weightTradeTransPortraitUsebleTv,
          widgetTransPortraitStrategyLimitCoinPriceLastTv, widgetTransPortraitStrategyLimitNumTiWv,
          widgetTransPortraitStrategyLimitPriceTiWv, widgetTransPortraitStrategyLimitPwv,
          widgetTransPortraitStrategyLimitTotalTiWv);
    }
    // getResourceName converts the id kept from the failed step into its package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
