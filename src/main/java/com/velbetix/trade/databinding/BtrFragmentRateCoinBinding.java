/*
 * Binds the btr_fragment_rate_coin layout, whose root is a SmartRefreshLayout, to typed fields for
 * its coordinator layout, coin image, line chart widget, selector row, list and three text views.
 * inflate creates the tree and calls bind. bind resolves each required id in order, takes the
 * refresh layout from the root itself, and hands everything to the private constructor. The first
 * id not found aborts binding with a NullPointerException naming it. Because smartRefreshLayout
 * and the root are the same object, getRoot() and smartRefreshLayout return the same view.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.activity.rate.chart.CoinPremiumLineWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BtrFragmentRateCoinBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final CoinPremiumLineWidget kLineWidget;

  @NonNull
  public final LinearLayout llCoinSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same instance as rootView, not to a separate child; bind takes it from a cast of
   * the root rather than from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvLabTime;

  private BtrFragmentRateCoinBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CoordinatorLayout contractCoordinatorlayout, @NonNull ImageView ivCoin,
      @NonNull CoinPremiumLineWidget kLineWidget, @NonNull LinearLayout llCoinSelect,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvCoinType, @NonNull TextView tvLabTime) {
    this.rootView = rootView;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.ivCoin = ivCoin;
    this.kLineWidget = kLineWidget;
    this.llCoinSelect = llCoinSelect;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvCoinType = tvCoinType;
    this.tvLabTime = tvLabTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentRateCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentRateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only shapes the root's
    // layout params and addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.btr_fragment_rate_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentRateCoinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves the failing id behind. For
      // example, if contract_coordinatorlayout and iv_coin are found but kLineWidget is missing,
      // the message names kLineWidget.
      id = R.id.contract_coordinatorlayout;
      CoordinatorLayout contractCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      // The view under this id must be a CoinPremiumLineWidget, or the assignment throws
      // ClassCastException.
      id = R.id.kLineWidget;
      CoinPremiumLineWidget kLineWidget = ViewBindings.findChildViewById(rootView, id);
      if (kLineWidget == null) {
        break missingId;
      }

      id = R.id.ll_coin_select;
      LinearLayout llCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCoinSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no lookup happens and id is not updated. The
      // cast needs the root to be a SmartRefreshLayout and otherwise throws ClassCastException
      // before the text-view lookups run.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_coin_type;
      TextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.tv_lab_time;
      TextView tvLabTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabTime == null) {
        break missingId;
      }

      // The root and smartRefreshLayout arguments receive the same object.
      return new BtrFragmentRateCoinBinding((SmartRefreshLayout) rootView,
          contractCoordinatorlayout, ivCoin, kLineWidget, llCoinSelect, recyclerView,
          smartRefreshLayout, tvCoinSymbol, tvCoinType, tvLabTime);
    }
    // Only a break reaches this point, and id can never refer to the refresh layout, because that
    // step does no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
