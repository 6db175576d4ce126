/*
 * Gives typed access to the mark image and the four text views of the bmk_widget_rec_pair layout,
 * which sit under a ConstraintLayout root. Inflation goes through the three-argument inflate,
 * which hands the inflated root to bind; bind can also be called alone on a view inflated
 * elsewhere. Lookups run in field order, and the first absent id ends the search with an exception
 * naming that id, so a partly filled binding is never built.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

public final class BmkWidgetRecPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecPairMark;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecPairCoinSymbol;

  @NonNull
  public final TextView tvRecPairCurrencySymbol;

  private BmkWidgetRecPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecPairMark, @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvRecPairCoinSymbol, @NonNull TextView tvRecPairCurrencySymbol) {
    this.rootView = rootView;
    this.ivRecPairMark = ivRecPairMark;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvRecPairCoinSymbol = tvRecPairCoinSymbol;
    this.tvRecPairCurrencySymbol = tvRecPairCurrencySymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkWidgetRecPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkWidgetRecPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. The view is added by hand below, so a
    // null parent combined with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.bmk_widget_rec_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkWidgetRecPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image view is looked up first, so a layout missing both it and tv_price reports
      // iv_rec_pair_mark.
      id = R.id.iv_rec_pair_mark;
      ImageView ivRecPairMark = ViewBindings.findChildViewById(rootView, id);
      if (ivRecPairMark == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rec_pair_coin_symbol;
      TextView tvRecPairCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRecPairCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_rec_pair_currency_symbol;
      TextView tvRecPairCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRecPairCurrencySymbol == null) {
        break missingId;
      }

      return new BmkWidgetRecPairBinding((ConstraintLayout) rootView, ivRecPairMark, tvPercent,
          tvPrice, tvRecPairCoinSymbol, tvRecPairCurrencySymbol);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_price, so the message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
