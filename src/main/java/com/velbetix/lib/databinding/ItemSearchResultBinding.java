/*
 * Binds the item_search_result row: a LinearLayout root with nine looked-up children, among them a
 * FavoriteView and an AutoSizeTextView. Both inflate overloads end in bind, which searches the
 * children in a fixed order, stops at the first one absent and reports its resource name in a
 * NullPointerException. On success every field refers to a view inside the tree, and llParent is
 * the root itself rather than a child.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoritesIv;

  /**
   * The view with ID img_flag_margin must be a TextView or a subclass, because bind assigns the
   * lookup result directly to this type.
   */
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
   * Aliases rootView, so layout changes made through llParent apply to the whole row.
   */
  @NonNull
  public final LinearLayout llParent;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoritesIv, @NonNull TextView imgFlagMargin,
      @NonNull TextView itemCoinOptionChildCoinTv,
      @NonNull TextView itemCoinOptionChildCurrencyTv,
      @NonNull FavoriteView itemCoinOptionChildFavoritesImg,
      @NonNull TextView itemCoinOptionChildPercentTv,
      @NonNull ImageView itemCoinOptionchildCoinLogoTv,
      @NonNull AutoSizeTextView itemCoinOptionchildPriceTv,
      @NonNull AppCompatTextView itemHomeChildAmount, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.favoritesIv = favoritesIv;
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
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since attaching would make it return the parent. With a
    // parent, the row still gets matching layout params, and addView attaches it only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing child. For example, if
    // favorites_iv is found but img_flag_margin is not, the remaining seven lookups are skipped
    // and the message names img_flag_margin.
    missingId: {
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
      // The generic result of findChildViewById is assigned straight to FavoriteView. A view of
      // another class with this ID therefore throws ClassCastException here rather than being
      // treated as missing.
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
      AutoSizeTextView itemCoinOptionchildPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionchildPriceTv == null) {
        break missingId;
      }

      id = R.id.item_home_child_amount;
      AppCompatTextView itemHomeChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildAmount == null) {
        break missingId;
      }

      // There is no lookup for llParent: the root is reused, and the cast requires the layout's
      // root to be a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemSearchResultBinding((LinearLayout) rootView, favoritesIv, imgFlagMargin,
          itemCoinOptionChildCoinTv, itemCoinOptionChildCurrencyTv, itemCoinOptionChildFavoritesImg,
          itemCoinOptionChildPercentTv, itemCoinOptionchildCoinLogoTv, itemCoinOptionchildPriceTv,
          itemHomeChildAmount, llParent);
    }
    // Only reachable via break. id was set from R.id before the failing lookup, so getResourceName
    // receives a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
