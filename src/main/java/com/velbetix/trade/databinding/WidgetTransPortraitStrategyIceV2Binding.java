/*
 * Binds the seven views of the widget_trans_portrait_strategy_ice_v2 layout to typed public
 * fields, following the same inflate-then-bind path as the non-V2 ice binding. It reuses that
 * binding's five ids and adds lab_can_use and ll_usable. Those two are looked up first, so a
 * layout lacking either fails on them before any other id is checked. inflate attaches the layout
 * to the given parent and binds that parent, which getRoot then returns.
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
import com.velbetix.trade.widget.TradeInputWidgetView;

public final class WidgetTransPortraitStrategyIceV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labCanUse;

  /**
   * Declared as LinearLayout, so the view at ll_usable must be a LinearLayout or a subclass of it,
   * or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout llUsable;

  /**
   * Uses the same id as the non-V2 binding, but bind resolves it independently here, third in
   * order.
   */
  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyIceAvgPriceTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyIceDeepTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyIceExtremumPriceTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyIceTotalTiWv;

  private WidgetTransPortraitStrategyIceV2Binding(@NonNull View rootView,
      @NonNull TextView labCanUse, @NonNull LinearLayout llUsable,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceAvgPriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceDeepTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceExtremumPriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceTotalTiWv) {
    this.rootView = rootView;
    this.labCanUse = labCanUse;
    this.llUsable = llUsable;
    this.weightTradeTransPortraitUsebleTv = weightTradeTransPortraitUsebleTv;
    this.widgetTransPortraitStrategyIceAvgPriceTiWv = widgetTransPortraitStrategyIceAvgPriceTiWv;
    this.widgetTransPortraitStrategyIceDeepTiWv = widgetTransPortraitStrategyIceDeepTiWv;
    this.widgetTransPortraitStrategyIceExtremumPriceTiWv = widgetTransPortraitStrategyIceExtremumPriceTiWv;
    this.widgetTransPortraitStrategyIceTotalTiWv = widgetTransPortraitStrategyIceTotalTiWv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyIceV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since @NonNull alone does not stop a null from
    // arriving at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means repeated calls stack further copies of the layout inside it.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_ice_v2, parent);
    // getRoot of the result is parent itself, not a view the inflater created.
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyIceV2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null jumps to the
    // throw with id still set to that lookup's id.
    missingId: {
      // If lab_can_use is missing, nothing else is searched, and the message names lab_can_use
      // even if ll_usable is also absent.
      id = R.id.lab_can_use;
      TextView labCanUse = ViewBindings.findChildViewById(rootView, id);
      if (labCanUse == null) {
        break missingId;
      }

      id = R.id.ll_usable;
      LinearLayout llUsable = ViewBindings.findChildViewById(rootView, id);
      if (llUsable == null) {
        break missingId;
      }

      id = R.id.weight_trade_trans_portrait_useble_tv;
      TextView weightTradeTransPortraitUsebleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitUsebleTv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_ice_avg_price_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyIceAvgPriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyIceAvgPriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_ice_deep_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyIceDeepTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyIceDeepTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_ice_extremum_price_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyIceExtremumPriceTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyIceExtremumPriceTiWv == null) {
        break missingId;
      }

      id = R.id.widget_trans_portrait_strategy_ice_total_ti_wv;
      TradeInputWidgetView widgetTransPortraitStrategyIceTotalTiWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTransPortraitStrategyIceTotalTiWv == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the @NonNull fields hold.
      return new WidgetTransPortraitStrategyIceV2Binding(rootView, labCanUse, llUsable,
          weightTradeTransPortraitUsebleTv, widgetTransPortraitStrategyIceAvgPriceTiWv,
          widgetTransPortraitStrategyIceDeepTiWv, widgetTransPortraitStrategyIceExtremumPriceTiWv,
          widgetTransPortraitStrategyIceTotalTiWv);
    }
    // getResourceName turns the numeric id back into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
