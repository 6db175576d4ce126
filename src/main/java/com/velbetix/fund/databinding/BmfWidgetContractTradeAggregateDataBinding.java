/*
 * Gives typed access to the views of the bmf_widget_contract_trade_aggregate_data layout, so
 * callers can set text without doing their own lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. Bind finds eighteen child views by id and hands
 * them, with the root, to the private constructor, so every instance comes out of bind. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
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
import com.velbetix.lib.common.view.SuperTextView;

public final class BmfWidgetContractTradeAggregateDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFairDays;

  @NonNull
  public final TextView tvFairDaysTitle;

  @NonNull
  public final TextView tvLossDays;

  @NonNull
  public final TextView tvLossDaysTitle;

  @NonNull
  public final TextView tvNetProfit;

  @NonNull
  public final TextView tvNetProfitTitle;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvProfitDays;

  @NonNull
  public final TextView tvProfitDaysTitle;

  @NonNull
  public final TextView tvTotalLoss;

  @NonNull
  public final TextView tvTotalLossTitle;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTotalProfitTitle;

  @NonNull
  public final TextView tvTradeAnalysis;

  @NonNull
  public final TextView tvTradeVolume;

  @NonNull
  public final TextView tvTradeVolumeTitle;

  @NonNull
  public final SuperTextView tvWinRate;

  @NonNull
  public final TextView tvWinRateTitle;

  private BmfWidgetContractTradeAggregateDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFairDays, @NonNull TextView tvFairDaysTitle, @NonNull TextView tvLossDays,
      @NonNull TextView tvLossDaysTitle, @NonNull TextView tvNetProfit,
      @NonNull TextView tvNetProfitTitle, @NonNull TextView tvPeriod, @NonNull TextView tvProfitDays,
      @NonNull TextView tvProfitDaysTitle, @NonNull TextView tvTotalLoss,
      @NonNull TextView tvTotalLossTitle, @NonNull TextView tvTotalProfit,
      @NonNull TextView tvTotalProfitTitle, @NonNull TextView tvTradeAnalysis,
      @NonNull TextView tvTradeVolume, @NonNull TextView tvTradeVolumeTitle,
      @NonNull SuperTextView tvWinRate, @NonNull TextView tvWinRateTitle) {
    this.rootView = rootView;
    this.tvFairDays = tvFairDays;
    this.tvFairDaysTitle = tvFairDaysTitle;
    this.tvLossDays = tvLossDays;
    this.tvLossDaysTitle = tvLossDaysTitle;
    this.tvNetProfit = tvNetProfit;
    this.tvNetProfitTitle = tvNetProfitTitle;
    this.tvPeriod = tvPeriod;
    this.tvProfitDays = tvProfitDays;
    this.tvProfitDaysTitle = tvProfitDaysTitle;
    this.tvTotalLoss = tvTotalLoss;
    this.tvTotalLossTitle = tvTotalLossTitle;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTotalProfitTitle = tvTotalProfitTitle;
    this.tvTradeAnalysis = tvTradeAnalysis;
    this.tvTradeVolume = tvTradeVolume;
    this.tvTradeVolumeTitle = tvTradeVolumeTitle;
    this.tvWinRate = tvWinRate;
    this.tvWinRateTitle = tvWinRateTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetContractTradeAggregateDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetContractTradeAggregateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use the parent for the
    // root's layout params while the addView below decides attachment; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bmf_widget_contract_trade_aggregate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BmfWidgetContractTradeAggregateDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching. The first null result breaks out of this
    // block with id still naming that view, and the return inside the block runs only if all
    // eighteen lookups succeed.
    missingId: {
      id = R.id.tv_fair_days;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the target type is taken from the variable, so no explicit cast is written.
      TextView tvFairDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFairDays == null) {
        break missingId;
      }

      id = R.id.tv_fair_days_title;
      TextView tvFairDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFairDaysTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_loss_days, the two fair-days checks pass, id is set to
      // R.id.tv_loss_days here, the lookup returns null, and the exception names that resource.
      id = R.id.tv_loss_days;
      TextView tvLossDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLossDays == null) {
        break missingId;
      }

      id = R.id.tv_loss_days_title;
      TextView tvLossDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_net_profit;
      TextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tv_net_profit_title;
      TextView tvNetProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_profit_days;
      TextView tvProfitDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDays == null) {
        break missingId;
      }

      id = R.id.tv_profit_days_title;
      TextView tvProfitDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_loss;
      TextView tvTotalLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoss == null) {
        break missingId;
      }

      id = R.id.tv_total_loss_title;
      TextView tvTotalLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_profit_title;
      TextView tvTotalProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_analysis;
      TextView tvTradeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_trade_volume;
      TextView tvTradeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeVolume == null) {
        break missingId;
      }

      id = R.id.tv_trade_volume_title;
      TextView tvTradeVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      // The only lookup typed as SuperTextView, so the view under tv_win_rate must be of that
      // class; otherwise the implicit cast in this assignment throws ClassCastException.
      SuperTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_title;
      TextView tvWinRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails here
      // with ClassCastException rather than with the missing-id message.
      return new BmfWidgetContractTradeAggregateDataBinding((ConstraintLayout) rootView, tvFairDays,
          tvFairDaysTitle, tvLossDays, tvLossDaysTitle, tvNetProfit, tvNetProfitTitle, tvPeriod,
          tvProfitDays, tvProfitDaysTitle, tvTotalLoss, tvTotalLossTitle, tvTotalProfit,
          tvTotalProfitTitle, tvTradeAnalysis, tvTradeVolume, tvTradeVolumeTitle, tvWinRate,
          tvWinRateTitle);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never yields a partial binding; the lookup order
    // only decides which id is named when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
