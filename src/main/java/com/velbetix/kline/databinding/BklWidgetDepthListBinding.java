/*
 * Binds the depth list layout, a ConstraintLayout root holding nine required children: buy and
 * sell amount texts, a price text, a RecyclerView, an info image, a title row, buy and sell
 * progress texts and a ProgressBar. Both inflate overloads reach bind, which looks the nine up by
 * ID in alphabetical ID order and builds the binding only when all are present. Otherwise it
 * throws NullPointerException with the resource name of the first missing ID. getRoot returns the
 * root cast to ConstraintLayout.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklWidgetDepthListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView depthBuyAmount;

  @NonNull
  public final TextView depthPriceTv;

  @NonNull
  public final RecyclerView depthRv;

  @NonNull
  public final TextView depthSellAmount;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final TextView tvProgressBuy;

  @NonNull
  public final TextView tvProgressSell;

  @NonNull
  public final ProgressBar viewProgressBar;

  private BklWidgetDepthListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView depthBuyAmount, @NonNull TextView depthPriceTv,
      @NonNull RecyclerView depthRv, @NonNull TextView depthSellAmount, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llTitles, @NonNull TextView tvProgressBuy,
      @NonNull TextView tvProgressSell, @NonNull ProgressBar viewProgressBar) {
    this.rootView = rootView;
    this.depthBuyAmount = depthBuyAmount;
    this.depthPriceTv = depthPriceTv;
    this.depthRv = depthRv;
    this.depthSellAmount = depthSellAmount;
    this.ivInfo = ivInfo;
    this.llTitles = llTitles;
    this.tvProgressBuy = tvProgressBuy;
    this.tvProgressSell = tvProgressSell;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetDepthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetDepthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only contributes layout params; the explicit
    // addView below is the single attach point, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.bkl_widget_depth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetDepthListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose ID is then reported.
    int id;
    missingId: {
      // Every lookup writes id before searching, so when a break happens, id names the view that
      // was just found missing.
      id = R.id.depth_buy_amount;
      TextView depthBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (depthBuyAmount == null) {
        break missingId;
      }

      id = R.id.depth_price_tv;
      TextView depthPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (depthPriceTv == null) {
        break missingId;
      }

      id = R.id.depth_rv;
      RecyclerView depthRv = ViewBindings.findChildViewById(rootView, id);
      if (depthRv == null) {
        break missingId;
      }

      id = R.id.depth_sell_amount;
      TextView depthSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (depthSellAmount == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_titles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.tv_progress_buy;
      TextView tvProgressBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBuy == null) {
        break missingId;
      }

      id = R.id.tv_progress_sell;
      TextView tvProgressSell = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSell == null) {
        break missingId;
      }

      id = R.id.view_progress_bar;
      // Last required lookup; reaching the return means all nine children were found.
      ProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new BklWidgetDepthListBinding((ConstraintLayout) rootView, depthBuyAmount,
          depthPriceTv, depthRv, depthSellAmount, ivInfo, llTitles, tvProgressBuy, tvProgressSell,
          viewProgressBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a layout lacking only iv_info and ll_titles reports iv_info, the earlier of the two
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
