/*
 * Binds the bmf_widget_contract_trade_profit_loss_totally layout, exposing a ThemeLineChartView2,
 * a StatefulLayout, four TextViews and two plain Views as final fields. Either inflate overload
 * builds the tree and passes its root to bind. Bind looks up the eight children in field order and
 * hands them to the private constructor. The first child not found ends bind with a
 * NullPointerException naming its id, so callers get either a complete binding or none.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.view.chart.line.ThemeLineChartView2;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetContractTradeProfitLossTotallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ThemeLineChartView2, so the view under line_chart_view in this layout must be of that
   * class; the fees binding expects a ThemeLineChartView under the same id name in its own layout.
   */
  @NonNull
  public final ThemeLineChartView2 lineChartView;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvContractTradeProfitLossTotally;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvProfitDaily;

  @NonNull
  public final TextView tvProfitTotally;

  /**
   * Held as a plain View, so any view class under v_profit_daily_indicator passes the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View vProfitDailyIndicator;

  @NonNull
  public final View vProfitLossTotallyIndicator;

  private BmfWidgetContractTradeProfitLossTotallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeLineChartView2 lineChartView, @NonNull StatefulLayout slContent,
      @NonNull TextView tvContractTradeProfitLossTotally, @NonNull TextView tvPeriod,
      @NonNull TextView tvProfitDaily, @NonNull TextView tvProfitTotally,
      @NonNull View vProfitDailyIndicator, @NonNull View vProfitLossTotallyIndicator) {
    this.rootView = rootView;
    this.lineChartView = lineChartView;
    this.slContent = slContent;
    this.tvContractTradeProfitLossTotally = tvContractTradeProfitLossTotally;
    this.tvPeriod = tvPeriod;
    this.tvProfitDaily = tvProfitDaily;
    this.tvProfitTotally = tvProfitTotally;
    this.vProfitDailyIndicator = vProfitDailyIndicator;
    this.vProfitLossTotallyIndicator = vProfitLossTotallyIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetContractTradeProfitLossTotallyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetContractTradeProfitLossTotallyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the addView below decides it; a true attachToParent with a null
    // parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.bmf_widget_contract_trade_profit_loss_totally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetContractTradeProfitLossTotallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if only v_profit_loss_totally_indicator is missing, the first seven lookups
    // succeed, id ends as R.id.v_profit_loss_totally_indicator, the null check breaks out of this
    // block, and the message reports that name.
    missingId: {
      id = R.id.line_chart_view;
      ThemeLineChartView2 lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_contract_trade_profit_loss_totally;
      TextView tvContractTradeProfitLossTotally = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTradeProfitLossTotally == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_profit_daily;
      TextView tvProfitDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDaily == null) {
        break missingId;
      }

      id = R.id.tv_profit_totally;
      TextView tvProfitTotally = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTotally == null) {
        break missingId;
      }

      id = R.id.v_profit_daily_indicator;
      View vProfitDailyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vProfitDailyIndicator == null) {
        break missingId;
      }

      id = R.id.v_profit_loss_totally_indicator;
      View vProfitLossTotallyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vProfitLossTotallyIndicator == null) {
        break missingId;
      }

      return new BmfWidgetContractTradeProfitLossTotallyBinding((ConstraintLayout) rootView, lineChartView,
          slContent, tvContractTradeProfitLossTotally, tvPeriod, tvProfitDaily, tvProfitTotally,
          vProfitDailyIndicator, vProfitLossTotallyIndicator);
    }
    // Reachable only by a break; the resource name resolved from id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
