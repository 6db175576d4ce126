/*
 * Binds the views of the bmf_widget_trade_analysis layout to typed fields: a bar chart, a
 * StatefulLayout, two ConstraintLayout sections and eleven TextViews. Both inflate overloads build
 * the view tree and end in bind, which finds each of the fifteen children by ID under the given
 * root. The private constructor runs only when every lookup has found a view. Otherwise binding
 * stops with a NullPointerException naming the missing resource, so a returned binding never holds
 * a null field.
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
import com.velbetix.lib.view.chart.bar.BarChartView;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetTradeAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind checks all of them
   * for null first, so callers need no null checks.
   */
  @NonNull
  public final BarChartView barChartView;

  @NonNull
  public final ConstraintLayout clContractTrade;

  @NonNull
  public final ConstraintLayout clSpotTrade;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvContractTrade;

  @NonNull
  public final TextView tvContractTradeCount;

  @NonNull
  public final TextView tvContractTradeProfit;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSpotTrade;

  @NonNull
  public final TextView tvSpotTradeCount;

  @NonNull
  public final TextView tvSpotTradeProfit;

  @NonNull
  public final TextView tvTradeAnalysis;

  @NonNull
  public final TextView tvTradeProfit;

  @NonNull
  public final TextView tvTradeTotally;

  @NonNull
  public final TextView tvTradeTotallyTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores its sixteen arguments
   * without checks.
   */
  private BmfWidgetTradeAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartView barChartView, @NonNull ConstraintLayout clContractTrade,
      @NonNull ConstraintLayout clSpotTrade, @NonNull StatefulLayout slContent,
      @NonNull TextView tvContractTrade, @NonNull TextView tvContractTradeCount,
      @NonNull TextView tvContractTradeProfit, @NonNull TextView tvPeriod,
      @NonNull TextView tvSpotTrade, @NonNull TextView tvSpotTradeCount,
      @NonNull TextView tvSpotTradeProfit, @NonNull TextView tvTradeAnalysis,
      @NonNull TextView tvTradeProfit, @NonNull TextView tvTradeTotally,
      @NonNull TextView tvTradeTotallyTitle) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.clContractTrade = clContractTrade;
    this.clSpotTrade = clSpotTrade;
    this.slContent = slContent;
    this.tvContractTrade = tvContractTrade;
    this.tvContractTradeCount = tvContractTradeCount;
    this.tvContractTradeProfit = tvContractTradeProfit;
    this.tvPeriod = tvPeriod;
    this.tvSpotTrade = tvSpotTrade;
    this.tvSpotTradeCount = tvSpotTradeCount;
    this.tvSpotTradeProfit = tvSpotTradeProfit;
    this.tvTradeAnalysis = tvTradeAnalysis;
    this.tvTradeProfit = tvTradeProfit;
    this.tvTradeTotally = tvTradeTotally;
    this.tvTradeTotallyTitle = tvTradeTotallyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params and the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static BmfWidgetTradeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetTradeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.bmf_widget_trade_analysis, parent, false);
    // Attaching happens here instead, after inflation; with attachToParent true the parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetTradeAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if tv_period is missing, the first seven
      // lookups succeed, id becomes R.id.tv_period and the break skips the return, so only that
      // name reaches the message even if later views are also absent.
      id = R.id.bar_chart_view;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.cl_contract_trade;
      ConstraintLayout clContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (clContractTrade == null) {
        break missingId;
      }

      id = R.id.cl_spot_trade;
      ConstraintLayout clSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (clSpotTrade == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_contract_trade;
      TextView tvContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTrade == null) {
        break missingId;
      }

      id = R.id.tv_contract_trade_count;
      TextView tvContractTradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_contract_trade_profit;
      TextView tvContractTradeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTradeProfit == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_spot_trade;
      TextView tvSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTrade == null) {
        break missingId;
      }

      id = R.id.tv_spot_trade_count;
      TextView tvSpotTradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_spot_trade_profit;
      TextView tvSpotTradeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTradeProfit == null) {
        break missingId;
      }

      id = R.id.tv_trade_analysis;
      TextView tvTradeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_trade_profit;
      TextView tvTradeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeProfit == null) {
        break missingId;
      }

      id = R.id.tv_trade_totally;
      TextView tvTradeTotally = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTotally == null) {
        break missingId;
      }

      id = R.id.tv_trade_totally_title;
      TextView tvTradeTotallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTotallyTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new BmfWidgetTradeAnalysisBinding((ConstraintLayout) rootView, barChartView,
          clContractTrade, clSpotTrade, slContent, tvContractTrade, tvContractTradeCount,
          tvContractTradeProfit, tvPeriod, tvSpotTrade, tvSpotTradeCount, tvSpotTradeProfit,
          tvTradeAnalysis, tvTradeProfit, tvTradeTotally, tvTradeTotallyTitle);
    }
    // getResourceName turns the int ID into its readable package:type/entry name for the message;
    // it throws Resources.NotFoundException if the int is no known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
