/*
 * Binds the views of the widget_trans_portrait_strategy_ice layout to typed, public, final fields.
 * inflate adds the layout under a parent the caller supplies and hands that same parent to bind,
 * so the parent becomes the root rather than a newly inflated view. bind looks up five ids in a
 * fixed order. It then either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find.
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
import com.velbetix.trade.widget.TradeInputWidgetView;

public final class WidgetTransPortraitStrategyIceBinding implements ViewBinding {
  /**
   * The view whose descendants were searched. After inflate this is the parent argument, which
   * getRoot returns.
   */
  @NonNull
  private final View rootView;

  /**
   * Every view field is non-null by construction, because bind throws before reaching the
   * constructor if any of the five lookups fails.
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

  private WidgetTransPortraitStrategyIceBinding(@NonNull View rootView,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceAvgPriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceDeepTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceExtremumPriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyIceTotalTiWv) {
    this.rootView = rootView;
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
  public static WidgetTransPortraitStrategyIceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check makes a null parent fail at
    // once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the inflated views to parent, so each call adds
    // another copy of the layout to it.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_ice, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyIceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The first null ends the search, so reordering these lookups changes which id is reported
    // when several views are missing.
    missingId: {
      // id is reassigned just before each lookup, so at a break it holds the id that came back
      // null. If the first two views exist and the deep one does not, the message names
      // widget_trans_portrait_strategy_ice_deep_ti_wv.
      id = R.id.weight_trade_trans_portrait_useble_tv;
      // findChildViewById searches below rootView, not rootView itself, and the result is cast to
      // the declared type at this assignment. A view of another class at this id therefore throws
      // ClassCastException rather than the missing-view error.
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

      return new WidgetTransPortraitStrategyIceBinding(rootView, weightTradeTransPortraitUsebleTv,
          widgetTransPortraitStrategyIceAvgPriceTiWv, widgetTransPortraitStrategyIceDeepTiWv,
          widgetTransPortraitStrategyIceExtremumPriceTiWv, widgetTransPortraitStrategyIceTotalTiWv);
    }
    // Only the first absent id in lookup order is reported, given as its full resource name, e.g.
    // "com.velbetix.trade:id/weight_trade_trans_portrait_useble_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
