/*
 * Holds typed references to the views of the widget_trans_land_strategy_dynamic_sp layout, so
 * callers can reach them without repeated lookups. The inflate overloads build the view tree and
 * hand its root to bind. bind finds each required child by ID in a fixed order and passes them all
 * to the private constructor. bind stops at the first child it cannot find and throws, so a
 * returned instance always holds every view, and the root must be a LinearLayout.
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
 * Instances are immutable: all references are final and set once in the constructor, so a binding
 * describes one inflated tree for its lifetime.
 */
public final class WidgetTransLandStrategyDynamicSpBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout because bind casts the view it is given; getRoot
   * returns it unchanged.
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
   * Private so that bind is the only way to create an instance, which means no field can be null
   * once construction succeeds.
   */
  private WidgetTransLandStrategyDynamicSpBinding(@NonNull LinearLayout rootView,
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
   * Returns the same root view on every call; when inflate was called without attaching, this is
   * the view to add to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent, so no layout params from a container are applied; the
   * caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static WidgetTransLandStrategyDynamicSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTransLandStrategyDynamicSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the new root, and bind needs the root; parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.widget_trans_land_strategy_dynamic_sp, parent, false);
    // The manual attach needs a non-null parent whenever attachToParent is true; with a null
    // parent only false is usable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by its resource ID and fails fast: the first lookup that returns null ends
   * the block, and the last ID tried is reported in the exception.
   */
  @NonNull
  public static WidgetTransLandStrategyDynamicSpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every null check jump to one shared error path; the return at the
    // end of the block is the only normal exit.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the ID that was
      // missing, for example R.id.edit_stop_loss if cb_ignor exists but edit_stop_loss does not.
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

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new WidgetTransLandStrategyDynamicSpBinding((LinearLayout) rootView, cbIgnor,
          editStopLoss, editStopProfit, imgLimitInfor, llStopLimit, llStopLoss, llStopProfit,
          llUsable, rgCallDesc, rgMaker, weightTradeTransPortraitUsebleTv,
          widgetTransPortraitStrategyLimitCoinPriceLastTv, widgetTransPortraitStrategyLimitNumTiWv,
          widgetTransPortraitStrategyLimitPriceTiWv, widgetTransPortraitStrategyLimitPwv,
          widgetTransPortraitStrategyLimitTotalTiWv);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
