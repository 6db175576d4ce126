/*
 * Binds the price comparison row layout: a ConstraintLayout root containing name and price
 * sub-layouts, a coin image, a change frame with its text, a divider view, and coin and price
 * labels. inflate builds the view tree and passes the root to bind. bind fetches each child by id
 * in a fixed order, and a child that is not found stops it with a NullPointerException naming that
 * id. clParent is not looked up at all: it is the root itself, so it and getRoot return the same
 * view.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.widget.coin.CoinImageView;

public final class ItemPriceComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final CoinImageView coinImageView;

  @NonNull
  public final FrameLayout layoutChange;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final TextView tvCoinMain;

  @NonNull
  public final TextView tvCoinVice;

  @NonNull
  public final AppCompatTextView tvLastPrice;

  @NonNull
  public final AppCompatTextView tvLastPriceCurrency;

  /**
   * Private. Only bind calls it, and clParent arrives here as the same object as rootView.
   */
  private ItemPriceComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clPrice, @NonNull CoinImageView coinImageView,
      @NonNull FrameLayout layoutChange, @NonNull View line, @NonNull AppCompatTextView tvChange,
      @NonNull TextView tvCoinMain, @NonNull TextView tvCoinVice,
      @NonNull AppCompatTextView tvLastPrice, @NonNull AppCompatTextView tvLastPriceCurrency) {
    this.rootView = rootView;
    this.clName = clName;
    this.clParent = clParent;
    this.clPrice = clPrice;
    this.coinImageView = coinImageView;
    this.layoutChange = layoutChange;
    this.line = line;
    this.tvChange = tvChange;
    this.tvCoinMain = tvCoinMain;
    this.tvCoinVice = tvCoinVice;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceCurrency = tvLastPriceCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the next lines do the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_price_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceComparisonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each findChildViewById, so when a lookup returns null the break leaves id
    // naming that child. The clParent step sets no id because it cannot fail as a missing view.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException after cl_name has been found and before any later child is
      // checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      CoinImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.layout_change;
      FrameLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_coin_main;
      TextView tvCoinMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinMain == null) {
        break missingId;
      }

      id = R.id.tv_coin_vice;
      TextView tvCoinVice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinVice == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      AppCompatTextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price_currency;
      AppCompatTextView tvLastPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceCurrency == null) {
        break missingId;
      }

      // Repeats the root cast, which cannot fail here because the same cast already passed for
      // clParent.
      return new ItemPriceComparisonBinding((ConstraintLayout) rootView, clName, clParent, clPrice,
          coinImageView, layoutChange, line, tvChange, tvCoinMain, tvCoinVice, tvLastPrice,
          tvLastPriceCurrency);
    }
    // Reached only through a break, with id holding the first missing child. For example, it names
    // cl_price when cl_name exists but cl_price does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
