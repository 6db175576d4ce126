/*
 * Holds typed references to the views of the widget_trans_land_strategy_limit_item layout, which
 * is inflated straight into a caller-supplied parent rather than under its own root. inflate adds
 * the layout's views to the parent and then binds the parent itself, so getRoot returns that
 * parent. bind checks each required child by ID in a fixed order and throws on the first one
 * missing, so a returned binding holds all ten child references.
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

import com.velbetix.trade.R;
import com.velbetix.trade.widget.PercentWidgetView;
import com.velbetix.trade.widget.TradeInputWidgetView;
import com.velbetix.trade.widget.TradeStepEidtTextPortraitWidgetView;

public final class WidgetTransLandStrategyLimitItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is the parent passed to inflate, or whatever view was
   * passed to bind, not a view this layout defines; nothing casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labCanUse;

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
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private WidgetTransLandStrategyLimitItemBinding(@NonNull View rootView,
      @NonNull TextView labCanUse, @NonNull LinearLayout llUsable, @NonNull RadioGroup rgCallDesc,
      @NonNull RadioButton rgMaker, @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TextView widgetTransPortraitStrategyLimitCoinPriceLastTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitNumTiWv,
      @NonNull TradeStepEidtTextPortraitWidgetView widgetTransPortraitStrategyLimitPriceTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyLimitPwv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyLimitTotalTiWv) {
    this.rootView = rootView;
    this.labCanUse = labCanUse;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout's views need an existing container to
   * be added to.
   */
  @NonNull
  public static WidgetTransLandStrategyLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // its return value is not needed here.
    inflater.inflate(R.layout.widget_trans_land_strategy_limit_item, parent);
    // Binds parent rather than a new root, so the lookups run over everything under parent, not
    // only the views just inflated.
    return bind(parent);
  }

  /**
   * Unlike bind in the dynamic binding, no cast is done, so any view whose descendants carry all
   * ten IDs can be bound.
   */
  @NonNull
  public static WidgetTransLandStrategyLimitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out to the shared error path after this block; the return at its end
    // is the only normal exit.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the missing view's
      // ID; if lab_can_use exists but ll_usable does not, the message reports ll_usable's resource
      // name.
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

      // rootView is passed through as given, so getRoot returns the same view that was bound.
      return new WidgetTransLandStrategyLimitItemBinding(rootView, labCanUse, llUsable, rgCallDesc,
          rgMaker, weightTradeTransPortraitUsebleTv, widgetTransPortraitStrategyLimitCoinPriceLastTv,
          widgetTransPortraitStrategyLimitNumTiWv, widgetTransPortraitStrategyLimitPriceTiWv,
          widgetTransPortraitStrategyLimitPwv, widgetTransPortraitStrategyLimitTotalTiWv);
    }
    // getResourceName converts the integer ID into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
