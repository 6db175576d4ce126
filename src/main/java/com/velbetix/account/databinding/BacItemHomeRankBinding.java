/*
 * Binds the bac_item_home_rank layout, a LinearLayout root with seven child views: four TextViews,
 * one ImageView and two AutoSizeTextViews from the library. inflate creates the hierarchy from the
 * layout and passes its root to bind. bind resolves each id in declaration order and constructs
 * the binding only when all seven are present; otherwise it throws naming the first missing id.
 * Instances hold view references only, so the caller sets text or images on the fields.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.AutoSizeTextView;

public final class BacItemHomeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHome24hVol;

  @NonNull
  public final ImageView itemHomeChildCoinLogo;

  @NonNull
  public final TextView itemHomeChildCoinMain;

  @NonNull
  public final TextView itemHomeChildCoinVice;

  @NonNull
  public final TextView itemHomeChildPercent;

  /**
   * This field and itemHomeChildPriceCurrency are declared as AutoSizeTextView. The layout must
   * use that class for both ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView itemHomeChildPriceCoin;

  @NonNull
  public final AutoSizeTextView itemHomeChildPriceCurrency;

  private BacItemHomeRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHome24hVol, @NonNull ImageView itemHomeChildCoinLogo,
      @NonNull TextView itemHomeChildCoinMain, @NonNull TextView itemHomeChildCoinVice,
      @NonNull TextView itemHomeChildPercent, @NonNull AutoSizeTextView itemHomeChildPriceCoin,
      @NonNull AutoSizeTextView itemHomeChildPriceCurrency) {
    this.rootView = rootView;
    this.itemHome24hVol = itemHome24hVol;
    this.itemHomeChildCoinLogo = itemHomeChildCoinLogo;
    this.itemHomeChildCoinMain = itemHomeChildCoinMain;
    this.itemHomeChildCoinVice = itemHomeChildCoinVice;
    this.itemHomeChildPercent = itemHomeChildPercent;
    this.itemHomeChildPriceCoin = itemHomeChildPriceCoin;
    this.itemHomeChildPriceCurrency = itemHomeChildPriceCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without inflater-built layout params, so its layout_
    // attributes are ignored and whichever container adds it later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment follows under the flag, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_item_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemHomeRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // There are seven lookups in field order. A missing view stops the block with id still set, so
    // later views are never searched.
    missingId: {
      id = R.id.item_home_24h_vol;
      TextView itemHome24hVol = ViewBindings.findChildViewById(rootView, id);
      if (itemHome24hVol == null) {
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
      TextView itemHomeChildPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPercent == null) {
        break missingId;
      }

      id = R.id.item_home_child_price_coin;
      AutoSizeTextView itemHomeChildPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPriceCoin == null) {
        break missingId;
      }

      id = R.id.item_home_child_price_currency;
      AutoSizeTextView itemHomeChildPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildPriceCurrency == null) {
        break missingId;
      }

      // All seven views exist, and the cast requires the root to be a LinearLayout.
      return new BacItemHomeRankBinding((LinearLayout) rootView, itemHome24hVol,
          itemHomeChildCoinLogo, itemHomeChildCoinMain, itemHomeChildCoinVice, itemHomeChildPercent,
          itemHomeChildPriceCoin, itemHomeChildPriceCurrency);
    }
    // For example, with item_home_child_percent absent, four lookups succeed, id equals
    // R.id.item_home_child_percent, and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
