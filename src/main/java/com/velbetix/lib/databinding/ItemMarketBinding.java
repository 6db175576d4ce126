/*
 * Binds the item_market layout: a LinearLayout root and eleven required descendants. Its ids are
 * those of the item_home_child_newcoin binding plus item_home_child_percent. Here the two price
 * views are typed as this library's AutoSizeTextView rather than AppCompatTextView, so code that
 * fills these rows must use the field types of the matching binding class. Both inflate overloads
 * end in bind, which checks all eleven ids in field order and either returns a fully populated
 * binding or throws with the name of the first missing one.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.AutoSizeTextView;

public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoritesIv;

  @NonNull
  public final TextView imgFlagMargin;

  @NonNull
  public final TextView imgFlagSt;

  @NonNull
  public final AppCompatTextView itemHomeChildAmount;

  @NonNull
  public final ImageView itemHomeChildCoinLogo;

  @NonNull
  public final TextView itemHomeChildCoinMain;

  @NonNull
  public final TextView itemHomeChildCoinVice;

  /**
   * A plain TextView field. The lookup in bind accepts any TextView or subclass under this id.
   */
  @NonNull
  public final TextView itemHomeChildPercent;

  /**
   * Typed as AutoSizeTextView, so the layout must use that class or a subclass for
   * item_home_child_price_coin, or bind fails its cast.
   */
  @NonNull
  public final AutoSizeTextView itemHomeChildPriceCoin;

  @NonNull
  public final AutoSizeTextView itemHomeChildPriceCurrency;

  @NonNull
  public final RelativeLayout rlCoinLogo;

  /**
   * Only bind calls this, passing views in declaration order once every lookup has returned
   * non-null.
   */
  private ItemMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView favoritesIv,
      @NonNull TextView imgFlagMargin, @NonNull TextView imgFlagSt,
      @NonNull AppCompatTextView itemHomeChildAmount, @NonNull ImageView itemHomeChildCoinLogo,
      @NonNull TextView itemHomeChildCoinMain, @NonNull TextView itemHomeChildCoinVice,
      @NonNull TextView itemHomeChildPercent, @NonNull AutoSizeTextView itemHomeChildPriceCoin,
      @NonNull AutoSizeTextView itemHomeChildPriceCurrency, @NonNull RelativeLayout rlCoinLogo) {
    this.rootView = rootView;
    this.favoritesIv = favoritesIv;
    this.imgFlagMargin = imgFlagMargin;
    this.imgFlagSt = imgFlagSt;
    this.itemHomeChildAmount = itemHomeChildAmount;
    this.itemHomeChildCoinLogo = itemHomeChildCoinLogo;
    this.itemHomeChildCoinMain = itemHomeChildCoinMain;
    this.itemHomeChildCoinVice = itemHomeChildCoinVice;
    this.itemHomeChildPercent = itemHomeChildPercent;
    this.itemHomeChildPriceCoin = itemHomeChildPriceCoin;
    this.itemHomeChildPriceCurrency = itemHomeChildPriceCurrency;
    this.rlCoinLogo = rlCoinLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, never to attach. When attachToParent is
    // true, the next lines add the root by hand and need parent to be non-null.
    View root = inflater.inflate(R.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The eleven lookups run in this order. If only item_home_child_percent is missing, the
      // first seven succeed, the break leaves id at R.id.item_home_child_percent, and the two
      // price views and rl_coin_logo are not checked.
      id = R.id.favorites_iv;
      ImageView favoritesIv = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIv == null) {
        break missingId;
      }

      id = R.id.img_flag_margin;
      TextView imgFlagMargin = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagMargin == null) {
        break missingId;
      }

      id = R.id.img_flag_st;
      TextView imgFlagSt = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagSt == null) {
        break missingId;
      }

      id = R.id.item_home_child_amount;
      AppCompatTextView itemHomeChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildAmount == null) {
        break missingId;
      }

      id = R.id.item_home_child_coin_logo;
      ImageView itemHomeChildCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildCoinLogo == null) {
        break missingId;
      }

      id = R.id.item_home_child_coin_main;
      TextView itemHomeChildCoinMain = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildCoinMain == null) {
        break missingId;
      }

      id = R.id.item_home_child_coin_vice;
      TextView itemHomeChildCoinVice = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildCoinVice == null) {
        break missingId;
      }

      id = R.id.item_home_child_percent;
      // This is the eighth lookup. Its failure names item_home_child_percent, even when later ids
      // are also absent.
      TextView itemHomeChildPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPercent == null) {
        break missingId;
      }

      id = R.id.item_home_child_price_coin;
      // findChildViewById takes its return type, AutoSizeTextView, from this assignment. A
      // different class under the id throws ClassCastException before the null check, not the
      // missing-view NullPointerException.
      AutoSizeTextView itemHomeChildPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPriceCoin == null) {
        break missingId;
      }

      id = R.id.item_home_child_price_currency;
      AutoSizeTextView itemHomeChildPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPriceCurrency == null) {
        break missingId;
      }

      id = R.id.rl_coin_logo;
      // The search covers the root's descendants but not the root itself, so this container must
      // be nested below the LinearLayout.
      RelativeLayout rlCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinLogo == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A layout whose root is not a LinearLayout
      // fails this cast.
      return new ItemMarketBinding((LinearLayout) rootView, favoritesIv, imgFlagMargin, imgFlagSt,
          itemHomeChildAmount, itemHomeChildCoinLogo, itemHomeChildCoinMain, itemHomeChildCoinVice,
          itemHomeChildPercent, itemHomeChildPriceCoin, itemHomeChildPriceCurrency, rlCoinLogo);
    }
    // The numeric id left by the break becomes its resource name, so the message names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
