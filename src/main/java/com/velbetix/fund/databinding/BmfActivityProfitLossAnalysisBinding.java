/*
 * Gives the profit-and-loss analysis screen typed references to the views in its layout. Either
 * inflate overload builds the view tree from bmf_activity_profit_loss_analysis, optionally
 * attaches it to a parent, and then hands the root to bind. bind looks up six widget views and a
 * SmartRefreshLayout by id. It returns a binding only when all seven are found; otherwise it
 * throws, naming the first missing id. Both inflate and bind end in that same check, so no caller
 * can receive a binding with an empty field.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.fund.analysis.profit_loss.ContractFundingFeesWidget;
import com.velbetix.fund.analysis.profit_loss.ContractTradeAggregateDataWidget;
import com.velbetix.fund.analysis.profit_loss.ContractTradeFeesWidget;
import com.velbetix.fund.analysis.profit_loss.ContractTradeProfitLossTotallyWidget;
import com.velbetix.fund.analysis.profit_loss.TradeProfitLossDailyWidget;
import com.velbetix.fund.analysis.profit_loss.TradeProfitLossWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BmfActivityProfitLossAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot. bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and marked non-null because the constructor runs only after every
   * lookup in bind has found its view. All of them point into the same tree as rootView.
   */
  @NonNull
  public final ContractFundingFeesWidget contractFundingFeesWidget;

  @NonNull
  public final ContractTradeAggregateDataWidget contractTradeAggregateDataWidget;

  @NonNull
  public final ContractTradeFeesWidget contractTradeFeesWidget;

  @NonNull
  public final ContractTradeProfitLossTotallyWidget contractTradeProfitLossTotallyWidget;

  /**
   * srlRoot is a SmartRefreshLayout found by id below the root. It is not the root itself, which
   * stays the LinearLayout.
   */
  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final TradeProfitLossDailyWidget tradeProfitLossDailyWidget;

  @NonNull
  public final TradeProfitLossWidget tradeProfitLossWidget;

  /**
   * Private, so each instance comes from bind, which has already null-checked every argument. The
   * constructor only stores the references and does no lookup.
   */
  private BmfActivityProfitLossAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ContractFundingFeesWidget contractFundingFeesWidget,
      @NonNull ContractTradeAggregateDataWidget contractTradeAggregateDataWidget,
      @NonNull ContractTradeFeesWidget contractTradeFeesWidget,
      @NonNull ContractTradeProfitLossTotallyWidget contractTradeProfitLossTotallyWidget,
      @NonNull SmartRefreshLayout srlRoot,
      @NonNull TradeProfitLossDailyWidget tradeProfitLossDailyWidget,
      @NonNull TradeProfitLossWidget tradeProfitLossWidget) {
    this.rootView = rootView;
    this.contractFundingFeesWidget = contractFundingFeesWidget;
    this.contractTradeAggregateDataWidget = contractTradeAggregateDataWidget;
    this.contractTradeFeesWidget = contractTradeFeesWidget;
    this.contractTradeProfitLossTotallyWidget = contractTradeProfitLossTotallyWidget;
    this.srlRoot = srlRoot;
    this.tradeProfitLossDailyWidget = tradeProfitLossDailyWidget;
    this.tradeProfitLossWidget = tradeProfitLossWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfActivityProfitLossAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfActivityProfitLossAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is still
    // supplied so the inflater can create layout params suited to it, and attaching happens just
    // below through addView.
    View root = inflater.inflate(R.layout.bmf_activity_profit_loss_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree that the parent now
    // holds.
    return bind(root);
  }

  @NonNull
  public static BmfActivityProfitLossAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A break on the first missing view leaves this labeled block and skips the return, so control
    // falls through to the throw below. The block cannot end normally because its last statement
    // returns.
    missingId: {
      id = R.id.contract_funding_fees_widget;
      ContractFundingFeesWidget contractFundingFeesWidget = ViewBindings.findChildViewById(rootView, id);
      if (contractFundingFeesWidget == null) {
        break missingId;
      }

      id = R.id.contract_trade_aggregate_data_widget;
      ContractTradeAggregateDataWidget contractTradeAggregateDataWidget = ViewBindings.findChildViewById(rootView, id);
      if (contractTradeAggregateDataWidget == null) {
        break missingId;
      }

      id = R.id.contract_trade_fees_widget;
      ContractTradeFeesWidget contractTradeFeesWidget = ViewBindings.findChildViewById(rootView, id);
      if (contractTradeFeesWidget == null) {
        break missingId;
      }

      id = R.id.contract_trade_profit_loss_totally_widget;
      ContractTradeProfitLossTotallyWidget contractTradeProfitLossTotallyWidget = ViewBindings.findChildViewById(rootView, id);
      if (contractTradeProfitLossTotallyWidget == null) {
        break missingId;
      }

      // Example: if this lookup fails, the four widgets before it were found and id still holds
      // R.id.srl_root. The message then names srl_root, even if the later daily and total widgets
      // are missing too.
      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.trade_profit_loss_daily_widget;
      TradeProfitLossDailyWidget tradeProfitLossDailyWidget = ViewBindings.findChildViewById(rootView, id);
      if (tradeProfitLossDailyWidget == null) {
        break missingId;
      }

      id = R.id.trade_profit_loss_widget;
      TradeProfitLossWidget tradeProfitLossWidget = ViewBindings.findChildViewById(rootView, id);
      if (tradeProfitLossWidget == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException. bind therefore
      // needs a tree whose root type and ids match this layout.
      return new BmfActivityProfitLossAnalysisBinding((LinearLayout) rootView,
          contractFundingFeesWidget, contractTradeAggregateDataWidget, contractTradeFeesWidget,
          contractTradeProfitLossTotallyWidget, srlRoot, tradeProfitLossDailyWidget,
          tradeProfitLossWidget);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name, so the text reads "Missing required view with ID: " followed by a name ending in id/
    // and the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
