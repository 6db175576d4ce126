/*
 * Binds the twelve views of the widget_trans_portrait_strategy_limit layout to typed public
 * fields: linear layouts, a radio group and button, text views, trade input widgets and a seek bar
 * from com.velbetix.lib. inflate attaches the layout under the given parent and binds that parent,
 * which becomes the root. bind checks the ids one by one in the constructor's parameter order. It
 * either builds the immutable binding or throws NullPointerException naming the first id it could
 * not find, so a caller gets all twelve views or none.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.view.seekbar.IndicatorSeekBar;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.TradeInputWidgetView;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class WidgetTransPortraitStrategyLimitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llCanDealAmount;

  @NonNull
  public final LinearLayout llUsable;

  /**
   * Only its type is checked; bind does not confirm that rgMaker sits inside this group.
   */
  @NonNull
  public final RadioGroup rgCallDesc;

  /**
   * Declared as RadioButton, so the view at rg_maker must be a RadioButton or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton rgMaker;

  @NonNull
  public final TextView tvCanDealAmount;

  @NonNull
  public final TextView tvCanDealAmountTitle;

  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  @NonNull
  public final TextView widgetTransPortraitStrategyLimitCoinPriceLastTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyLimitPriceTiWv;

  /**
   * This is the only field whose type comes from com.velbetix.lib rather than this module or the
   * platform.
   */
  @NonNull
  public final IndicatorSeekBar widgetTransPortraitStrategyLimitPwv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv;

  private WidgetTransPortraitStrategyLimitBinding(@NonNull View rootView,
      @NonNull LinearLayout llCanDealAmount, @NonNull LinearLayout llUsable,
      @NonNull RadioGroup rgCallDesc, @NonNull RadioButton rgMaker,
      @NonNull TextView tvCanDealAmount, @NonNull TextView tvCanDealAmountTitle,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TextView widgetTransPortraitStrategyLimitCoinPriceLastTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitPriceTiWv,
      @NonNull IndicatorSeekBar widgetTransPortraitStrategyLimitPwv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv) {
    this.rootView = rootView;
    this.llCanDealAmount = llCanDealAmount;
    this.llUsable = llUsable;
    this.rgCallDesc = rgCallDesc;
    this.rgMaker = rgMaker;
    this.tvCanDealAmount = tvCanDealAmount;
    this.tvCanDealAmountTitle = tvCanDealAmountTitle;
    this.weightTradeTransPortraitUsebleTv = weightTradeTransPortraitUsebleTv;
    this.widgetTransPortraitStrategyLimitCoinPriceLastTv = widgetTransPortraitStrategyLimitCoinPriceLastTv;
    this.widgetTransPortraitStrategyLimitNumTiWv = widgetTransPortraitStrategyLimitNumTiWv;
    this.widgetTransPortraitStrategyLimitPriceTiWv = widgetTransPortraitStrategyLimitPriceTiWv;
    this.widgetTransPortraitStrategyLimitPwv = widgetTransPortraitStrategyLimitPwv;
    this.widgetTransPortraitStrategyLimitTotalTiWv = widgetTransPortraitStrategyLimitTotalTiWv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is an explicit null check, since @NonNull is not enforced at run time; the exception
    // message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so a second call on the same parent adds a second
    // set.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_limit, parent);
    // Binding parent rather than a new view keeps getRoot equal to the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyLimitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // There are twelve lookups, and the block ends at the first null, so views after the missing
    // one are never searched.
    missingId: {
      // Because ll_can_deal_amount is looked up first, a layout missing every view reports only
      // this id.
      id = R.id.ll_can_deal_amount;
      LinearLayout llCanDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCanDealAmount == null) {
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

      // The same pattern as above applies: id is set first, so the break reports rg_maker if this
      // lookup returns null.
      id = R.id.rg_maker;
      RadioButton rgMaker = ViewBindings.findChildViewById(rootView, id);
      if (rgMaker == null) {
        break missingId;
      }

      // A view whose id exists but whose class differs is not treated as missing; the cast throws
      // ClassCastException here instead.
      id = R.id.tv_can_deal_amount;
      TextView tvCanDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanDealAmount == null) {
        break missingId;
      }

      id = R.id.tv_can_deal_amount_title;
      TextView tvCanDealAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanDealAmountTitle == null) {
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
      TradeInputWidgetView widgetTransPortraitStrategyLimitPriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitPriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_pwv;
      // The seek bar type comes from com.velbetix.lib, so the layout must use that exact class or a
      // subclass of it at this id.
      IndicatorSeekBar widgetTransPortraitStrategyLimitPwv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitPwv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_limit_total_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyLimitTotalTiWv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views, so every @NonNull field receives a
      // real view.
      return new WidgetTransPortraitStrategyLimitBinding(rootView, llCanDealAmount, llUsable,
          rgCallDesc, rgMaker, tvCanDealAmount, tvCanDealAmountTitle,
          weightTradeTransPortraitUsebleTv, widgetTransPortraitStrategyLimitCoinPriceLastTv,
          widgetTransPortraitStrategyLimitNumTiWv, widgetTransPortraitStrategyLimitPriceTiWv,
          widgetTransPortraitStrategyLimitPwv, widgetTransPortraitStrategyLimitTotalTiWv);
    }
    // The message carries the resource name of the first missing view, e.g.
    // "com.velbetix.trade:id/ll_can_deal_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind or inflate need no
    // try block, and a failure leaves no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
