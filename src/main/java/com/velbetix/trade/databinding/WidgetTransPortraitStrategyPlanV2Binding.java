/*
 * Binds a strategy-plan form to typed references for ten required child views. The bind method
 * looks up each view by resource id and hands all ten to the private constructor. The inflate
 * method first inflates the layout into a given parent and then binds that same parent. Callers
 * reach the views through public final fields that are set once. If any view is absent, no binding
 * is built and bind throws a NullPointerException naming the first missing id, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than on later use.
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
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class WidgetTransPortraitStrategyPlanV2Binding implements ViewBinding {
  /**
   * The view the ids were resolved against; after inflate this is the parent that was passed in,
   * not a child of it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labCanUsable;

  @NonNull
  public final TextView labSum;

  @NonNull
  public final TextView weightTradeTransPortraitUsebleTv;

  /**
   * The three TradeInputWidgetView fields are told apart only by their ids, so code using them
   * must pick the field by name, not by type.
   */
  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanDelegatePriceTiWv;

  @NonNull
  public final TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv;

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

  private WidgetTransPortraitStrategyPlanV2Binding(@NonNull View rootView,
      @NonNull TextView labCanUsable, @NonNull TextView labSum,
      @NonNull TextView weightTradeTransPortraitUsebleTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanDelegatePriceTiWv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanNumTiWv,
      @NonNull PercentWidgetView widgetTransPortraitStrategyPlanPwv,
      @NonNull TextView widgetTransPortraitStrategyPlanSumTv,
      @NonNull TextView widgetTransPortraitStrategyPlanTradePriceValTv,
      @NonNull TradeInputWidgetView widgetTransPortraitStrategyPlanTriggerPriceTiWv,
      @NonNull TextView widgetTransPortraitStrategyPlanTriggerPriceValTv) {
    // Stores its arguments without checks because bind has already confirmed that each one is
    // non-null.
    this.rootView = rootView;
    this.labCanUsable = labCanUsable;
    this.labSum = labSum;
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
    // Returns the lookup root, so for a binding made by inflate this is the caller's own parent
    // view.
    return rootView;
  }

  @NonNull
  public static WidgetTransPortraitStrategyPlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with a message naming the argument, since the annotation
    // alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to parent, which is why bind is
    // then run on parent itself rather than on a returned child.
    inflater.inflate(R.layout.widget_trans_portrait_strategy_plan_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTransPortraitStrategyPlanV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id holds the view that failed: if
    // lab_can_usable is found but lab_sum is not, id is R.id.lab_sum and the message names it.
    missingId: {
      id = R.id.lab_can_usable;
      // The lookup returns null rather than throwing when no child has this id, which is what lets
      // the check below route the failure to the shared error path.
      TextView labCanUsable = ViewBindings.findChildViewById(rootView, id);
      if (labCanUsable == null) {
        break missingId;
      }

      id = R.id.lab_sum;
      TextView labSum = ViewBindings.findChildViewById(rootView, id);
      if (labSum == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeeded; argument order must match the constructor's
      // parameters, because several share the type TextView and swapping two would still compile
      // but bind the wrong views.
      return new WidgetTransPortraitStrategyPlanV2Binding(rootView, labCanUsable, labSum,
          weightTradeTransPortraitUsebleTv, widgetTransPortraitStrategyPlanDelegatePriceTiWv,
          widgetTransPortraitStrategyPlanNumTiWv, widgetTransPortraitStrategyPlanPwv,
          widgetTransPortraitStrategyPlanSumTv, widgetTransPortraitStrategyPlanTradePriceValTv,
          widgetTransPortraitStrategyPlanTriggerPriceTiWv, widgetTransPortraitStrategyPlanTriggerPriceValTv);
    }
    // Turns the numeric id of the first missing view into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
