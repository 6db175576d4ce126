/*
 * Binds a version of the strategy-track form to typed references for eight required child views.
 * Compared with the strategy-track binding without the version suffix, it adds a text label and a
 * LinearLayout that are both looked up before the rest. The inflate method attaches the layout to
 * a supplied parent and binds that parent. The bind method checks each id in turn, building the
 * binding only when every view is found. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.widget.PercentWidgetView;
import com.velbetix.trade.widget.TradeInputWidgetView;

/**
 * Immutable set of view references, created only through bind because the constructor is private.
 */
public final class WidgetTransPortraitStrategyTrackV2Binding implements ViewBinding {
  /**
   * The container the ids were searched in; for inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labCanUse;

  /**
   * Typed as LinearLayout, so a view with this id of another class makes bind throw
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llUsable;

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

  private WidgetTransPortraitStrategyTrackV2Binding(@NonNull View rootView,
      @NonNull TextView labCanUse, @NonNull LinearLayout llUsable,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyCallbackWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyPlanPwv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv,
      @NonNull TextView widgetTransPortraitStrategyPlanTriggerPriceValTv) {
    // Stores the eight views bind found; no validation here because bind has already checked each
    // one.
    this.rootView = rootView;
    this.labCanUse = labCanUse;
    this.llUsable = llUsable;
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
    // Returns the lookup root as stored; for an inflated binding that is the parent, not a
    // layout-specific child.
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyTrackV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard so a null parent fails here with the argument named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views to it, so the following bind call resolves the ids
    // inside parent.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_track_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyTrackV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several views are missing the error always names the earliest one
      // in this sequence, starting with lab_can_use.
      id = R.id.lab_can_use;
      TextView labCanUse = ViewBindings.findChildViewById(rootView, id);
      if (labCanUse == null) {
        break missingId;
      }

      id = R.id.ll_usable;
      // The lookup's generic return is cast to the variable's type, which is where a wrongly typed
      // view with this id would fail.
      LinearLayout llUsable = ViewBindings.findChildViewById(rootView, id);
      if (llUsable == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups succeed; the two new views come right after rootView,
      // matching the constructor's parameter order.
      return new WidgetTransPortraitStrategyTrackV2Binding(rootView, labCanUse, llUsable,
          weightTradeTransPortraitUsebleTv, widgetTransPortraitStrategyCallbackWv,
          widgetTransPortraitStrategyPlanNumTiWv, widgetTransPortraitStrategyPlanPwv,
          widgetTransPortraitStrategyPlanTriggerPriceTiWv, widgetTransPortraitStrategyPlanTriggerPriceValTv);
    }
    // Resolves the integer id kept from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a binding with any required view unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
