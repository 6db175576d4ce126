/*
 * Binds the item_trade_market layout: a LinearLayout root with eight required children of mixed
 * types, among them FavoriteView, AutoSizeTextView and AppCompatTextView. bind finds the children
 * by ID in a fixed order and stores them in public final fields. llParent is the root itself, not
 * a child. Both inflate overloads go through bind, so a binding exists only when every child was
 * found; otherwise a NullPointerException names the first missing ID.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.AutoSizeTextView;
import com.velbetix.lib.widget.FavoriteView;

public final class ItemTradeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgFlagMargin;

  @NonNull
  public final TextView itemCoinOptionChildCoinTv;

  @NonNull
  public final TextView itemCoinOptionChildCurrencyTv;

  @NonNull
  public final FavoriteView itemCoinOptionChildFavoritesImg;

  @NonNull
  public final TextView itemCoinOptionChildPercentTv;

  @NonNull
  public final ImageView itemCoinOptionchildCoinLogoTv;

  @NonNull
  public final AutoSizeTextView itemCoinOptionchildPriceTv;

  @NonNull
  public final AppCompatTextView itemHomeChildAmount;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemTradeMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView imgFlagMargin,
      @NonNull TextView itemCoinOptionChildCoinTv,
      @NonNull TextView itemCoinOptionChildCurrencyTv,
      @NonNull FavoriteView itemCoinOptionChildFavoritesImg,
      @NonNull TextView itemCoinOptionChildPercentTv,
      @NonNull ImageView itemCoinOptionchildCoinLogoTv,
      @NonNull AutoSizeTextView itemCoinOptionchildPriceTv,
      @NonNull AppCompatTextView itemHomeChildAmount, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.imgFlagMargin = imgFlagMargin;
    this.itemCoinOptionChildCoinTv = itemCoinOptionChildCoinTv;
    this.itemCoinOptionChildCurrencyTv = itemCoinOptionChildCurrencyTv;
    this.itemCoinOptionChildFavoritesImg = itemCoinOptionChildFavoritesImg;
    this.itemCoinOptionChildPercentTv = itemCoinOptionChildPercentTv;
    this.itemCoinOptionchildCoinLogoTv = itemCoinOptionchildCoinLogoTv;
    this.itemCoinOptionchildPriceTv = itemCoinOptionchildPriceTv;
    this.itemHomeChildAmount = itemHomeChildAmount;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the root to a container and supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind receives the LinearLayout root and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trade_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeMarketBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing ID is
    // reported even when several are absent.
    missingId: {
      id = R.id.img_flag_margin;
      TextView imgFlagMargin = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagMargin == null) {
        break missingId;
      }

      id = R.id.item_coin_option_child_coin_tv;
      TextView itemCoinOptionChildCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionChildCoinTv == null) {
        break missingId;
      }

      id = R.id.item_coin_option_child_currency_tv;
      TextView itemCoinOptionChildCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionChildCurrencyTv == null) {
        break missingId;
      }

      id = R.id.item_coin_option_child_favorites_img;
      // findChildViewById is generic, so the declared type causes a cast at this assignment. A
      // view of another type under this ID throws ClassCastException here instead of returning
      // null.
      FavoriteView itemCoinOptionChildFavoritesImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionChildFavoritesImg == null) {
        break missingId;
      }

      id = R.id.item_coin_option_child_percent_tv;
      TextView itemCoinOptionChildPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionChildPercentTv == null) {
        break missingId;
      }

      id = R.id.item_coin_optionchild_coin_logo_tv;
      ImageView itemCoinOptionchildCoinLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionchildCoinLogoTv == null) {
        break missingId;
      }

      id = R.id.item_coin_optionchild_price_tv;
      // The same cast rule applies: the view under item_coin_optionchild_price_tv must be an
      // AutoSizeTextView.
      AutoSizeTextView itemCoinOptionchildPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionchildPriceTv == null) {
        break missingId;
      }

      id = R.id.item_home_child_amount;
      AppCompatTextView itemHomeChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildAmount == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // is therefore reported by ClassCastException only when every child exists.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemTradeMarketBinding((LinearLayout) rootView, imgFlagMargin,
          itemCoinOptionChildCoinTv, itemCoinOptionChildCurrencyTv, itemCoinOptionChildFavoritesImg,
          itemCoinOptionChildPercentTv, itemCoinOptionchildCoinLogoTv, itemCoinOptionchildPriceTv,
          itemHomeChildAmount, llParent);
    }
    // Example: the first four lookups succeed and item_coin_option_child_percent_tv is absent. id
    // still holds that ID, and getResourceName turns it into the
    // package:id/item_coin_option_child_percent_tv form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
