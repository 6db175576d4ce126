/*
 * Binds the item_contract_pair layout, a LinearLayout row with three AppCompatTextView fields, a
 * coin label and an icon. The inflate overloads produce the row and pass it to bind. bind resolves
 * five children in a fixed order and throws, naming the first absent id, if any is missing. The
 * root is exposed both through getRoot and as llParent.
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

public final class ItemContractPairBinding implements ViewBinding {
  /**
   * The view given to bind, also held by llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the lookup below only succeeds at the type level. A plain
   * TextView under this id would fail the implicit cast when it is assigned.
   */
  @NonNull
  public final AppCompatTextView itemHomeChildAmount;

  @NonNull
  public final TextView itemMarginTplCoinTv;

  @NonNull
  public final ImageView itemMarginTplIcon;

  @NonNull
  public final AppCompatTextView itemMarginTplPriceTv;

  @NonNull
  public final AppCompatTextView itemMarginTplRateTv;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Private, so an instance exists only after all five lookups in bind succeed.
   */
  private ItemContractPairBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemHomeChildAmount, @NonNull TextView itemMarginTplCoinTv,
      @NonNull ImageView itemMarginTplIcon, @NonNull AppCompatTextView itemMarginTplPriceTv,
      @NonNull AppCompatTextView itemMarginTplRateTv, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.itemHomeChildAmount = itemHomeChildAmount;
    this.itemMarginTplCoinTv = itemMarginTplCoinTv;
    this.itemMarginTplIcon = itemMarginTplIcon;
    this.itemMarginTplPriceTv = itemMarginTplPriceTv;
    this.itemMarginTplRateTv = itemMarginTplRateTv;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row itself comes back. parent supplies layout params,
    // and is added to only when attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.item_contract_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null exits with id left on that view. For example,
    // if both item_margin_tpl_icon and item_margin_tpl_rate_tv are absent, the icon is reported
    // because it is checked first.
    missingId: {
      id = R.id.item_home_child_amount;
      AppCompatTextView itemHomeChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChildAmount == null) {
        break missingId;
      }

      id = R.id.item_margin_tpl_coin_tv;
      TextView itemMarginTplCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTplCoinTv == null) {
        break missingId;
      }

      id = R.id.item_margin_tpl_icon;
      ImageView itemMarginTplIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTplIcon == null) {
        break missingId;
      }

      id = R.id.item_margin_tpl_price_tv;
      AppCompatTextView itemMarginTplPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTplPriceTv == null) {
        break missingId;
      }

      id = R.id.item_margin_tpl_rate_tv;
      AppCompatTextView itemMarginTplRateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTplRateTv == null) {
        break missingId;
      }

      // The root doubles as llParent. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemContractPairBinding((LinearLayout) rootView, itemHomeChildAmount,
          itemMarginTplCoinTv, itemMarginTplIcon, itemMarginTplPriceTv, itemMarginTplRateTv,
          llParent);
    }
    // id names the lookup that failed, and getResourceName expands it into the full resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
