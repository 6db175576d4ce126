/*
 * Binds the bmf_widget_trade_profit_loss layout's nine TextViews to typed fields held by one
 * object. Both inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by ID and calls the private constructor only when all nine are present. Otherwise it
 * throws a NullPointerException naming the first missing ID, so an instance never holds a null
 * view.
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

public final class BmfWidgetTradeProfitLossBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind casts it to ConstraintLayout, which the layout's root
   * element must therefore be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and assigned once, as is each TextView field below, and bind guarantees all are
   * non-null.
   */
  @NonNull
  public final TextView tvContractTrade;

  @NonNull
  public final TextView tvContractTradeCount;

  @NonNull
  public final TextView tvContractTradeProfit;

  @NonNull
  public final TextView tvProfitLossOfTrade;

  @NonNull
  public final TextView tvSpotTrade;

  @NonNull
  public final TextView tvSpotTradeCount;

  @NonNull
  public final TextView tvSpotTradeProfit;

  @NonNull
  public final TextView tvTradeProfit;

  @NonNull
  public final TextView tvTradeProfitLossTitle;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private BmfWidgetTradeProfitLossBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContractTrade, @NonNull TextView tvContractTradeCount,
      @NonNull TextView tvContractTradeProfit, @NonNull TextView tvProfitLossOfTrade,
      @NonNull TextView tvSpotTrade, @NonNull TextView tvSpotTradeCount,
      @NonNull TextView tvSpotTradeProfit, @NonNull TextView tvTradeProfit,
      @NonNull TextView tvTradeProfitLossTitle) {
    this.rootView = rootView;
    this.tvContractTrade = tvContractTrade;
    this.tvContractTradeCount = tvContractTradeCount;
    this.tvContractTradeProfit = tvContractTradeProfit;
    this.tvProfitLossOfTrade = tvProfitLossOfTrade;
    this.tvSpotTrade = tvSpotTrade;
    this.tvSpotTradeCount = tvSpotTradeCount;
    this.tvSpotTradeProfit = tvSpotTradeProfit;
    this.tvTradeProfit = tvTradeProfit;
    this.tvTradeProfitLossTitle = tvTradeProfitLossTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and attachToParent false; the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static BmfWidgetTradeProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetTradeProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bmf_widget_trade_profit_loss, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout, since it is cast to ConstraintLayout before
   * construction.
   */
  @NonNull
  public static BmfWidgetTradeProfitLossBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Worked case: if only tv_spot_trade is missing, the first four lookups succeed, id is set
      // to R.id.tv_spot_trade and the break skips the return, so the message names that ID.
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

      id = R.id.tv_profit_loss_of_trade;
      TextView tvProfitLossOfTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossOfTrade == null) {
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

      id = R.id.tv_trade_profit;
      TextView tvTradeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeProfit == null) {
        break missingId;
      }

      id = R.id.tv_trade_profit_loss_title;
      TextView tvTradeProfitLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeProfitLossTitle == null) {
        break missingId;
      }

      return new BmfWidgetTradeProfitLossBinding((ConstraintLayout) rootView, tvContractTrade,
          tvContractTradeCount, tvContractTradeProfit, tvProfitLossOfTrade, tvSpotTrade,
          tvSpotTradeCount, tvSpotTradeProfit, tvTradeProfit, tvTradeProfitLossTitle);
    }
    // Converts id to its package:type/entry resource name for the message; getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
