/*
 * Binds a strategy-track form to typed references for six required child views. The inflate method
 * inflates the layout into a caller-supplied parent and passes that parent to bind. The bind
 * method resolves each view by id in a fixed order and builds the binding only if all six are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find.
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
 * Read-only holder for the six views; the private constructor means bind is the only way to obtain
 * one.
 */
public final class WidgetTransPortraitStrategyTrackBinding implements ViewBinding {
  /**
   * The root passed to bind; when built through inflate it is the parent the layout was attached
   * to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyCallbackWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv;

  @NonNull
  public final PercentWidgetView widgetTransPortraitStrategyPlanPwv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv;

  @NonNull
  public final TextView widgetTransPortraitStrategyPlanTriggerPriceValTv;

  private WidgetTransPortraitStrategyTrackBinding(@NonNull View rootView,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyCallbackWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyPlanPwv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv,
      @NonNull TextView widgetTransPortraitStrategyPlanTriggerPriceValTv) {
    // Plain assignments with no null checks, relying on bind to pass only views it actually found.
    this.rootView = rootView;
    this.weightTradeTransPortraitUsebleTv = weightTradeTransPortraitUsebleTv;
    this.widgetTransPortraitStrategyCallbackWv = widgetTransPortraitStrategyCallbackWv;
    this.widgetTransPortraitStrategyPlanNumTiWv = widgetTransPortraitStrategyPlanNumTiWv;
    this.widgetTransPortraitStrategyPlanPwv = widgetTransPortraitStrategyPlanPwv;
    this.widgetTransPortraitStrategyPlanTriggerPriceTiWv = widgetTransPortraitStrategyPlanTriggerPriceTiWv;
    this.widgetTransPortraitStrategyPlanTriggerPriceValTv = widgetTransPortraitStrategyPlanTriggerPriceValTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Hands back the stored root unchanged, which may be a container that also holds views from
    // outside this layout.
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the new views become its children, so bind below searches parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_track, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyTrackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared: if both the callback and the
      // trigger-price input are missing, the reported id is the callback one because it is checked
      // first.
      id = R.id.weight_trade_trans_portrait_useble_tv;
      TextView weightTradeTransPortraitUsebleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitUsebleTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_callback_wv;
      TradeInputWidgetView widgetTransPortraitStrategyCallbackWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyCallbackWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_num_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanNumTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_plan_pwv;
      PercentWidgetView widgetTransPortraitStrategyPlanPwv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyPlanPwv == null) {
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

      // Only reached once every lookup has returned a view, so each constructor argument is
      // non-null.
      return new WidgetTransPortraitStrategyTrackBinding(rootView, weightTradeTransPortraitUsebleTv,
          widgetTransPortraitStrategyCallbackWv, widgetTransPortraitStrategyPlanNumTiWv,
          widgetTransPortraitStrategyPlanPwv, widgetTransPortraitStrategyPlanTriggerPriceTiWv,
          widgetTransPortraitStrategyPlanTriggerPriceValTv);
    }
    // Converts the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
