/*
 * Binds the bmf_widget_trade_profit_loss_daily layout's five required views to public final
 * fields: a bar chart, a StatefulLayout, a Material TabLayout and two TextViews. Inflation flows
 * through bind, which finds each view by ID under the root and builds the binding only if none is
 * missing. Otherwise it throws a NullPointerException naming that ID.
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

import com.google.android.material.tabs.TabLayout;
import com.velbetix.fund.R;
import com.velbetix.lib.view.chart.bar.BarChartView;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetTradeProfitLossDailyBinding implements ViewBinding {
  /**
   * Root of the layout as inflated; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChartView barChartView;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TabLayout tabItemMain;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTradeAnalysis;

  /**
   * Only bind calls this, after all five lookups succeed, so no field is ever null.
   */
  private BmfWidgetTradeProfitLossDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartView barChartView, @NonNull StatefulLayout slContent,
      @NonNull TabLayout tabItemMain, @NonNull TextView tvPeriod,
      @NonNull TextView tvTradeAnalysis) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.slContent = slContent;
    this.tabItemMain = tabItemMain;
    this.tvPeriod = tvPeriod;
    this.tvTradeAnalysis = tvTradeAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetTradeProfitLossDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetTradeProfitLossDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call so that
    // inflate returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.bmf_widget_trade_profit_loss_daily, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout's ConstraintLayout root; the cast at construction throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static BmfWidgetTradeProfitLossDailyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Children are checked in this fixed order and the first absent one ends the search; for
      // example, a missing tab_item_main leaves id at R.id.tab_item_main even if tv_period is also
      // absent.
      id = R.id.bar_chart_view;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tab_item_main;
      TabLayout tabItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tabItemMain == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_trade_analysis;
      TextView tvTradeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAnalysis == null) {
        break missingId;
      }

      return new BmfWidgetTradeProfitLossDailyBinding((ConstraintLayout) rootView, barChartView,
          slContent, tabItemMain, tvPeriod, tvTradeAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
