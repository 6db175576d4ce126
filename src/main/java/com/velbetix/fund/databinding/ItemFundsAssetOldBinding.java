/*
 * Binds one item_funds_asset_old view, rooted in a LinearLayout, to typed references for its icon
 * and three AppCompatTextView texts. inflate creates the root and passes it to bind. bind checks
 * four child IDs in order and throws a NullPointerException naming the first one missing. Its
 * shared fields use the same names as in the new item binding, but it has no symbol-name or status
 * view.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class ItemFundsAssetOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView fundsItemBalance;

  @NonNull
  public final ImageView fundsItemIcon;

  @NonNull
  public final AppCompatTextView fundsItemSymbol;

  /**
   * Refers to the same LinearLayout as rootView; bind takes the root for it instead of searching
   * by ID.
   */
  @NonNull
  public final LinearLayout itemFundsLayout;

  @NonNull
  public final AppCompatTextView tvMoney;

  private ItemFundsAssetOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fundsItemBalance, @NonNull ImageView fundsItemIcon,
      @NonNull AppCompatTextView fundsItemSymbol, @NonNull LinearLayout itemFundsLayout,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.fundsItemBalance = fundsItemBalance;
    this.fundsItemIcon = fundsItemIcon;
    this.fundsItemSymbol = fundsItemSymbol;
    this.itemFundsLayout = itemFundsLayout;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundsAssetOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundsAssetOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_funds_asset_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundsAssetOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    // A failed lookup breaks out with id left at the missing ID. Example: if funds_item_icon is
    // absent, id stays R.id.funds_item_icon, the symbol and tv_money lookups never run, and the
    // exception below names it.
    missingId: {
      id = R.id.funds_item_balance;
      AppCompatTextView fundsItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (fundsItemBalance == null) {
        break missingId;
      }

      id = R.id.funds_item_icon;
      ImageView fundsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fundsItemIcon == null) {
        break missingId;
      }

      id = R.id.funds_item_symbol;
      AppCompatTextView fundsItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fundsItemSymbol == null) {
        break missingId;
      }

      // Unlike the other fields, this one needs no lookup. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout itemFundsLayout = (LinearLayout) rootView;

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemFundsAssetOldBinding((LinearLayout) rootView, fundsItemBalance, fundsItemIcon,
          fundsItemSymbol, itemFundsLayout, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
