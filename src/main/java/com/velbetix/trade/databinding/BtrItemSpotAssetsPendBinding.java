/*
 * Binds the btr_item_spot_assets_pend layout to typed fields for its ConstraintLayout root and
 * twenty-three child views: a nested ConstraintLayout, a DividerView, two ImageViews and nineteen
 * TextViews. inflate builds the hierarchy and passes its root to bind. bind looks up every child
 * by id in the same order as the fields and constructs the binding only if all are found;
 * otherwise the first absent id is named in a NullPointerException. Every field is final and set
 * only by the private constructor, so a binding never holds a null or partial set of views.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;

public final class BtrItemSpotAssetsPendBinding implements ViewBinding {
  /**
   * The same view that getRoot returns and that bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clCurrentAssets;

  /**
   * Declared as DividerView, so the layout must give dv1 that class or a subclass. The generic
   * result of findChildViewById is checked only at the assignment, where a different view type
   * throws ClassCastException.
   */
  @NonNull
  public final DividerView dv1;

  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final ImageView imgCurrencyIcon;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyAvailable;

  @NonNull
  public final TextView tvCurrencyAvailableTitle;

  @NonNull
  public final TextView tvCurrencyRatio;

  @NonNull
  public final TextView tvCurrencyRatioTitle;

  @NonNull
  public final TextView tvCurrencyTotalBalance;

  @NonNull
  public final TextView tvCurrencyTotalBalanceTitle;

  @NonNull
  public final TextView tvCurrencyUsdValue;

  @NonNull
  public final TextView tvCurrencyUsdValueTitle;

  @NonNull
  public final TextView tvCurrentAssets;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvUsdValue;

  @NonNull
  public final TextView tvUsdValueTitle;

  /**
   * Arguments follow the same order as the lookups in bind. Most are TextViews, so swapping two
   * would still compile but would bind the wrong views.
   */
  private BtrItemSpotAssetsPendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentAssets, @NonNull DividerView dv1,
      @NonNull ImageView imgCoinIcon, @NonNull ImageView imgCurrencyIcon,
      @NonNull TextView tvAvailable, @NonNull TextView tvAvailableTitle,
      @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyAvailable,
      @NonNull TextView tvCurrencyAvailableTitle, @NonNull TextView tvCurrencyRatio,
      @NonNull TextView tvCurrencyRatioTitle, @NonNull TextView tvCurrencyTotalBalance,
      @NonNull TextView tvCurrencyTotalBalanceTitle, @NonNull TextView tvCurrencyUsdValue,
      @NonNull TextView tvCurrencyUsdValueTitle, @NonNull TextView tvCurrentAssets,
      @NonNull TextView tvRatio, @NonNull TextView tvRatioTitle, @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvUsdValue, @NonNull TextView tvUsdValueTitle) {
    this.rootView = rootView;
    this.clCurrentAssets = clCurrentAssets;
    this.dv1 = dv1;
    this.imgCoinIcon = imgCoinIcon;
    this.imgCurrencyIcon = imgCurrencyIcon;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyAvailable = tvCurrencyAvailable;
    this.tvCurrencyAvailableTitle = tvCurrencyAvailableTitle;
    this.tvCurrencyRatio = tvCurrencyRatio;
    this.tvCurrencyRatioTitle = tvCurrencyRatioTitle;
    this.tvCurrencyTotalBalance = tvCurrencyTotalBalance;
    this.tvCurrencyTotalBalanceTitle = tvCurrencyTotalBalanceTitle;
    this.tvCurrencyUsdValue = tvCurrencyUsdValue;
    this.tvCurrencyUsdValueTitle = tvCurrencyUsdValueTitle;
    this.tvCurrentAssets = tvCurrentAssets;
    this.tvRatio = tvRatio;
    this.tvRatioTitle = tvRatioTitle;
    this.tvSymbol = tvSymbol;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUsdValue = tvUsdValue;
    this.tvUsdValueTitle = tvUsdValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemSpotAssetsPendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemSpotAssetsPendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation, so the view passed to bind is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.btr_item_spot_assets_pend, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemSpotAssetsPendBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root type is checked only by the cast in the final return. A root of the wrong type is
      // therefore noticed only after all twenty-three lookups pass.
      id = R.id.cl_current_assets;
      ConstraintLayout clCurrentAssets = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentAssets == null) {
        break missingId;
      }

      id = R.id.dv1;
      DividerView dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.img_coin_icon;
      ImageView imgCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIcon == null) {
        break missingId;
      }

      id = R.id.img_currency_icon;
      ImageView imgCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_available;
      TextView tvCurrencyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAvailable == null) {
        break missingId;
      }

      id = R.id.tv_currency_available_title;
      TextView tvCurrencyAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_ratio;
      TextView tvCurrencyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRatio == null) {
        break missingId;
      }

      id = R.id.tv_currency_ratio_title;
      TextView tvCurrencyRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_total_balance;
      TextView tvCurrencyTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_currency_total_balance_title;
      TextView tvCurrencyTotalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTotalBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_usd_value;
      TextView tvCurrencyUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUsdValue == null) {
        break missingId;
      }

      id = R.id.tv_currency_usd_value_title;
      TextView tvCurrencyUsdValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUsdValueTitle == null) {
        break missingId;
      }

      // tv_current_assets is looked up separately from cl_current_assets; both must exist, and
      // nothing here checks whether one sits inside the other.
      id = R.id.tv_current_assets;
      TextView tvCurrentAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAssets == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio_title;
      TextView tvRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_usd_value;
      TextView tvUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdValue == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-three ids resolved to
      // non-null views.
      id = R.id.tv_usd_value_title;
      TextView tvUsdValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdValueTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root type; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BtrItemSpotAssetsPendBinding((ConstraintLayout) rootView, clCurrentAssets, dv1,
          imgCoinIcon, imgCurrencyIcon, tvAvailable, tvAvailableTitle, tvCurrency,
          tvCurrencyAvailable, tvCurrencyAvailableTitle, tvCurrencyRatio, tvCurrencyRatioTitle,
          tvCurrencyTotalBalance, tvCurrencyTotalBalanceTitle, tvCurrencyUsdValue,
          tvCurrencyUsdValueTitle, tvCurrentAssets, tvRatio, tvRatioTitle, tvSymbol, tvTotalBalance,
          tvTotalTitle, tvUsdValue, tvUsdValueTitle);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.tv_symbol
    // if the first eighteen lookups succeed and tv_symbol is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; in the tv_symbol case it ends
    // with id/tv_symbol.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
