/*
 * Binds the price comparison layout, a ConstraintLayout root with a coin image, a divider, a close
 * image, a market RecyclerView and four text views for change, coin pair, last price and title.
 * Inflation goes through either inflate overload into bind. bind resolves all eight children by ID
 * and builds the binding only when every one is present. Any absent child ends the lookup and
 * raises NullPointerException naming that ID.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.widget.coin.CoinImageView;
import com.velbetix.lib.widget.view.DividerView;

public final class BklWidgetPriceComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CoinImageView and DividerView come from the shared widget package; a view with the right ID
   * but another type fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CoinImageView coinImageView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCoinPair;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvTitle;

  private BklWidgetPriceComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinImageView coinImageView, @NonNull DividerView divider,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvMarket, @NonNull TextView tvChange,
      @NonNull TextView tvCoinPair, @NonNull TextView tvLastPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coinImageView = coinImageView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvMarket = rvMarket;
    this.tvChange = tvChange;
    this.tvCoinPair = tvCoinPair;
    this.tvLastPrice = tvLastPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetPriceComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetPriceComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the addView below attaches the
    // view instead, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bkl_widget_price_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetPriceComparisonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose ID is then reported.
    int id;
    missingId: {
      // IDs are checked in alphabetical order from coinImageView to tv_title, so with divider and
      // tv_title both absent the message names divider.
      id = R.id.coinImageView;
      CoinImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_coin_pair;
      TextView tvCoinPair = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPair == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new BklWidgetPriceComparisonBinding((ConstraintLayout) rootView, coinImageView,
          divider, ivClose, rvMarket, tvChange, tvCoinPair, tvLastPrice, tvTitle);
    }
    // getResourceName gives the package, type and entry name of id, so the message says which view
    // is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
