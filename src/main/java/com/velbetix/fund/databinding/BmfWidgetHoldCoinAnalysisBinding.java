/*
 * Binds the bmf_widget_hold_coin_analysis layout, holding a PieChart, a RecyclerView, a
 * StatefulLayout and two TextViews beside the ConstraintLayout root. The inflate overloads create
 * the view tree, and bind checks the five children in order, building the binding only when all of
 * them exist.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.velbetix.fund.R;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetHoldCoinAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart pieChart;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager, so the
   * caller must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvHoldCoinDetails;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTradeAnalysis;

  private BmfWidgetHoldCoinAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvHoldCoinDetails,
      @NonNull StatefulLayout slContent, @NonNull TextView tvPeriod,
      @NonNull TextView tvTradeAnalysis) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rvHoldCoinDetails = rvHoldCoinDetails;
    this.slContent = slContent;
    this.tvPeriod = tvPeriod;
    this.tvTradeAnalysis = tvTradeAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetHoldCoinAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetHoldCoinAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; it is passed with attach false so that
    // the real attach happens through addView.
    View root = inflater.inflate(R.layout.bmf_widget_hold_coin_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetHoldCoinAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run pie chart, list, content layout, period, trade analysis. The first null breaks
    // out with id naming that view, so if both rv_hold_coin_details and tv_period are missing,
    // only rv_hold_coin_details is reported.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_hold_coin_details;
      RecyclerView rvHoldCoinDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvHoldCoinDetails == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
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

      // Reached only when all five lookups returned views; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new BmfWidgetHoldCoinAnalysisBinding((ConstraintLayout) rootView, pieChart,
          rvHoldCoinDetails, slContent, tvPeriod, tvTradeAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
