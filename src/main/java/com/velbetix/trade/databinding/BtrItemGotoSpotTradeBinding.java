/*
 * Binds the views of the btr_item_goto_spot_trade layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads build the hierarchy from that layout
 * and hand its root to bind. bind looks up seven children by id in a fixed order and constructs
 * the binding only when all are found. A missing child makes bind throw a NullPointerException
 * naming that id, and a root that is not a RelativeLayout fails the cast with ClassCastException.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.AutoSizeTextView;
import com.velbetix.trade.R;

public final class BtrItemGotoSpotTradeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot hands back this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgFlagMargin;

  @NonNull
  public final TextView itemCoinOptionChildCoinTv;

  @NonNull
  public final TextView itemCoinOptionChildCurrencyTv;

  @NonNull
  public final TextView itemCoinOptionChildPercentTv;

  @NonNull
  public final ImageView itemCoinOptionchildCoinLogoTv;

  @NonNull
  public final AutoSizeTextView itemCoinOptionchildPriceTv;

  @NonNull
  public final AppCompatTextView itemHomeChildAmount;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private BtrItemGotoSpotTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgFlagMargin, @NonNull TextView itemCoinOptionChildCoinTv,
      @NonNull TextView itemCoinOptionChildCurrencyTv, @NonNull TextView itemCoinOptionChildPercentTv,
      @NonNull ImageView itemCoinOptionchildCoinLogoTv,
      @NonNull AutoSizeTextView itemCoinOptionchildPriceTv,
      @NonNull AppCompatTextView itemHomeChildAmount) {
    this.rootView = rootView;
    this.imgFlagMargin = imgFlagMargin;
    this.itemCoinOptionChildCoinTv = itemCoinOptionChildCoinTv;
    this.itemCoinOptionChildCurrencyTv = itemCoinOptionChildCurrencyTv;
    this.itemCoinOptionChildPercentTv = itemCoinOptionChildPercentTv;
    this.itemCoinOptionchildCoinLogoTv = itemCoinOptionchildCoinLogoTv;
    this.itemCoinOptionchildPriceTv = itemCoinOptionchildPriceTv;
    this.itemHomeChildAmount = itemHomeChildAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemGotoSpotTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemGotoSpotTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here, so the returned View is the layout root rather than the parent, and
    // the add happens below if asked.
    View root = inflater.inflate(R.layout.btr_item_goto_spot_trade, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemGotoSpotTradeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. If both the coin and percent views
    // are missing, only the coin view's id is reported.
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

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new BtrItemGotoSpotTradeBinding((RelativeLayout) rootView, imgFlagMargin,
          itemCoinOptionChildCoinTv, itemCoinOptionChildCurrencyTv, itemCoinOptionChildPercentTv,
          itemCoinOptionchildCoinLogoTv, itemCoinOptionchildPriceTv, itemHomeChildAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
