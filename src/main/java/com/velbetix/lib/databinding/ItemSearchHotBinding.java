/*
 * Binds the item_search_hot row layout, a LinearLayout whose children are several text views, an
 * image view, an AutoSizeTextView and an AppCompatTextView. inflate creates the tree and hands it
 * to bind. bind resolves seven children in a fixed order and returns a binding whose fields
 * reference them. llParent is not looked up: it is the root itself, so getRoot and llParent return
 * the same object.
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

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCoinOptionChildCoinTv;

  @NonNull
  public final TextView itemCoinOptionChildCurrencyTv;

  @NonNull
  public final TextView itemCoinOptionChildPercentTv;

  @NonNull
  public final ImageView itemCoinOptionchildCoinLogoTv;

  /**
   * The view with this ID must be an AutoSizeTextView or a subclass, because bind assigns the
   * lookup result straight to this type.
   */
  @NonNull
  public final AutoSizeTextView itemCoinOptionchildPriceTv;

  @NonNull
  public final AppCompatTextView itemHomeChildAmount;

  @NonNull
  public final TextView itemTvNum;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  private ItemSearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCoinOptionChildCoinTv,
      @NonNull TextView itemCoinOptionChildCurrencyTv,
      @NonNull TextView itemCoinOptionChildPercentTv,
      @NonNull ImageView itemCoinOptionchildCoinLogoTv,
      @NonNull AutoSizeTextView itemCoinOptionchildPriceTv,
      @NonNull AppCompatTextView itemHomeChildAmount, @NonNull TextView itemTvNum,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.itemCoinOptionChildCoinTv = itemCoinOptionChildCoinTv;
    this.itemCoinOptionChildCurrencyTv = itemCoinOptionChildCurrencyTv;
    this.itemCoinOptionChildPercentTv = itemCoinOptionChildPercentTv;
    this.itemCoinOptionchildCoinLogoTv = itemCoinOptionchildCoinLogoTv;
    this.itemCoinOptionchildPriceTv = itemCoinOptionchildPriceTv;
    this.itemHomeChildAmount = itemHomeChildAmount;
    this.itemTvNum = itemTvNum;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag true would make the inflater return the parent instead of the
    // row. So the row is inflated detached and added by addView, and bind always receives the
    // row's own root.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. id holds the ID of the lookup
    // under way, so the error after the block names exactly the missing child.
    missingId: {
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

      id = R.id.item_tv_num;
      TextView itemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNum == null) {
        break missingId;
      }

      // The root doubles as llParent. The cast assumes the layout's root is a LinearLayout, so a
      // different root type throws ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemSearchHotBinding((LinearLayout) rootView, itemCoinOptionChildCoinTv,
          itemCoinOptionChildCurrencyTv, itemCoinOptionChildPercentTv,
          itemCoinOptionchildCoinLogoTv, itemCoinOptionchildPriceTv, itemHomeChildAmount,
          itemTvNum, llParent);
    }
    // Resolves the failing ID to its full resource name. For example, a missing item_tv_num yields
    // a message ending in :id/item_tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
