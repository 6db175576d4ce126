/*
 * Binds the eight views of the widget_trans_portrait_strategy_plan layout to typed public fields:
 * trade input widgets, text views and a PercentWidgetView. inflate attaches the layout under the
 * given parent and passes that same parent to bind, so the parent is what getRoot returns. bind
 * resolves the ids one at a time in parameter order. It either builds the binding through the
 * private constructor or throws NullPointerException with the resource name of the first id not
 * found.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.widget.PercentWidgetView;
import com.velbetix.trade.widget.TradeInputWidgetView;

/**
 * Instances are fixed once built, because all fields are final and only bind reaches the
 * constructor.
 */
public final class WidgetTransPortraitStrategyPlanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Shares its id with the ice, ice V2 and limit bindings, but each binding looks it up in its own
   * layout.
   */
  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanDelegatePriceTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv;

  /**
   * Declared as PercentWidgetView, so the layout must put that class or a subclass at
   * widget_trans_portrait_strategy_plan_pwv, or the cast in bind fails.
   */
  @NonNull
  public final PercentWidgetView widgetTransPortraitStrategyPlanPwv;

  @NonNull
  public final TextView widgetTransPortraitStrategyPlanSumTv;

  @NonNull
  public final TextView widgetTransPortraitStrategyPlanTradePriceValTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv;

  @NonNull
  public final TextView widgetTransPortraitStrategyPlanTriggerPriceValTv;

  private WidgetTransPortraitStrategyPlanBinding(@NonNull View rootView,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanDelegatePriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyPlanPwv,
      @NonNull TextView widgetTransPortraitStrategyPlanSumTv,
      @NonNull TextView widgetTransPortraitStrategyPlanTradePriceValTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv,
      @NonNull TextView widgetTransPortraitStrategyPlanTriggerPriceValTv) {
    this.rootView = rootView;
    this.weightTradeTransPortraitUsebleTv = weightTradeTransPortraitUsebleTv;
    this.widgetTransPortraitStrategyPlanDelegatePriceTiWv = widgetTransPortraitStrategyPlanDelegatePriceTiWv;
    this.widgetTransPortraitStrategyPlanNumTiWv = widgetTransPortraitStrategyPlanNumTiWv;
    this.widgetTransPortraitStrategyPlanPwv = widgetTransPortraitStrategyPlanPwv;
    this.widgetTransPortraitStrategyPlanSumTv = widgetTransPortraitStrategyPlanSumTv;
    this.widgetTransPortraitStrategyPlanTradePriceValTv = widgetTransPortraitStrategyPlanTradePriceValTv;
    this.widgetTransPortraitStrategyPlanTriggerPriceTiWv = widgetTransPortraitStrategyPlanTriggerPriceTiWv;
    this.widgetTransPortraitStrategyPlanTriggerPriceValTv = widgetTransPortraitStrategyPlanTriggerPriceValTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so the check throws at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the views to parent, so calling this again on the same parent adds
    // another copy.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_plan, parent);
    // Binds the container itself, so the binding's root is parent and not a view the inflater
    // created.
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyPlanBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // There are eight lookups, and the first that returns null breaks out, skipping the rest and
    // the constructor.
    missingId: {
      // For example, if only widget_trans_portrait_strategy_plan_sum_tv is missing, the first four
      // lookups succeed. id is left at the sum_tv id, and the message names it.
      id = R.id.weight_trade_trans_portrait_useble_tv;
      TextView weightTradeTransPortraitUsebleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitUsebleTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_delegate_price_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyPlanDelegatePriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanDelegatePriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_num_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanNumTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_pwv;
      // A view of another class at this id is found, but it fails the cast at this assignment with
      // ClassCastException rather than the missing-view error.
      PercentWidgetView widgetTransPortraitStrategyPlanPwv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanPwv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_sum_tv;
      TextView widgetTransPortraitStrategyPlanSumTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanSumTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_trade_price_val_tv;
      TextView widgetTransPortraitStrategyPlanTradePriceValTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanTradePriceValTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_trigger_price_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanTriggerPriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_trigger_price_val_tv;
      TextView widgetTransPortraitStrategyPlanTriggerPriceValTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanTriggerPriceValTv == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new WidgetTransPortraitStrategyPlanBinding(rootView, weightTradeTransPortraitUsebleTv,
          widgetTransPortraitStrategyPlanDelegatePriceTiWv, widgetTransPortraitStrategyPlanNumTiWv,
          widgetTransPortraitStrategyPlanPwv, widgetTransPortraitStrategyPlanSumTv,
          widgetTransPortraitStrategyPlanTradePriceValTv,
          widgetTransPortraitStrategyPlanTriggerPriceTiWv,
          widgetTransPortraitStrategyPlanTriggerPriceValTv);
    }
    // The numeric id is turned back into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and no binding is returned, so callers never see a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
