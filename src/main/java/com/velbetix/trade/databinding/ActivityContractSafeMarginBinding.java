/*
 * Binds the contract margin screen layout to typed view references. inflate builds the view tree
 * from activity_contract_safe_margin and hands it to bind. bind looks up each required child by id
 * and returns a binding holding all of them, or throws naming the first id it could not find. The
 * root is a SmartRefreshLayout and is exposed twice, through getRoot() and as smartRefreshLayout,
 * both pointing at the same object. Every field is final and set once in the private constructor,
 * so a binding can only come from inflate or bind.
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
import com.velbetix.trade.activity.rate.chart.CoinInsuranceLineWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 合约保证金页
 */
public final class ActivityContractSafeMarginBinding implements ViewBinding {
  /**
   * Same object as smartRefreshLayout; kept private and handed out through getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final ImageView ivCoin;

  /**
   * 图表
   */
  @NonNull
  public final CoinInsuranceLineWidget kLineWidget;

  @NonNull
  public final TextView labAbout;

  @NonNull
  public final TextView labBalance;

  /**
   * 选择标的
   */
  @NonNull
  public final LinearLayout llCoinSelect;

  /**
   * 数据列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 全局下拉
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCoinSymbol;

  private ActivityContractSafeMarginBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CoordinatorLayout contractCoordinatorlayout, @NonNull ImageView ivCoin,
      @NonNull CoinInsuranceLineWidget kLineWidget, @NonNull TextView labAbout,
      @NonNull TextView labBalance, @NonNull LinearLayout llCoinSelect,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCoinSymbol) {
    this.rootView = rootView;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.ivCoin = ivCoin;
    this.kLineWidget = kLineWidget;
    this.labAbout = labAbout;
    this.labBalance = labBalance;
    this.llCoinSelect = llCoinSelect;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCoinSymbol = tvCoinSymbol;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSafeMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractSafeMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left false here and done by hand below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_contract_safe_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSafeMarginBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so when a lookup breaks out of the block the exception names
    // exactly that view. Lookups run in a fixed order, and the first missing one is the one
    // reported.
    int id;
    missingId: {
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

      id = R.id.kLineWidget;
      CoinInsuranceLineWidget kLineWidget = ViewBindings.findChildViewById(rootView, id);
      if (kLineWidget == null) {
        break missingId;
      }

      id = R.id.lab_about_;
      TextView labAbout = ViewBindings.findChildViewById(rootView, id);
      if (labAbout == null) {
        break missingId;
      }

      id = R.id.lab_balance;
      TextView labBalance = ViewBindings.findChildViewById(rootView, id);
      if (labBalance == null) {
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

      // The refresh layout is the root itself, so it is cast instead of searched for among the
      // children and gets no missing-id check. A root of any other type throws ClassCastException
      // here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      return new ActivityContractSafeMarginBinding((SmartRefreshLayout) rootView,
          contractCoordinatorlayout, ivCoin, kLineWidget, labAbout, labBalance, llCoinSelect,
          recyclerView, smartRefreshLayout, tvCoinSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
