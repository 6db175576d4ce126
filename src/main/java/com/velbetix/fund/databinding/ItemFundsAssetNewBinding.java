/*
 * Binds one item_funds_asset_new view, rooted in a ConstraintLayout, to typed references for its
 * icon, four AppCompatTextView texts and a status TextView. inflate builds the root and hands it
 * to bind. bind checks six child IDs in order and throws a NullPointerException naming the first
 * one missing. The root view is stored twice, as rootView and as itemFundsLayout, so either name
 * reaches the same object.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class ItemFundsAssetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fundsItemBalance;

  @NonNull
  public final ImageView fundsItemIcon;

  @NonNull
  public final AppCompatTextView fundsItemSymbol;

  @NonNull
  public final AppCompatTextView fundsItemSymbolName;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemFundsLayout;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final TextView withdrawStatusView;

  private ItemFundsAssetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fundsItemBalance, @NonNull ImageView fundsItemIcon,
      @NonNull AppCompatTextView fundsItemSymbol, @NonNull AppCompatTextView fundsItemSymbolName,
      @NonNull ConstraintLayout itemFundsLayout, @NonNull AppCompatTextView tvMoney,
      @NonNull TextView withdrawStatusView) {
    this.rootView = rootView;
    this.fundsItemBalance = fundsItemBalance;
    this.fundsItemIcon = fundsItemIcon;
    this.fundsItemSymbol = fundsItemSymbol;
    this.fundsItemSymbolName = fundsItemSymbolName;
    this.itemFundsLayout = itemFundsLayout;
    this.tvMoney = tvMoney;
    this.withdrawStatusView = withdrawStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundsAssetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundsAssetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView call below, so the
    // root View is always what bind receives.
    View root = inflater.inflate(R.layout.item_funds_asset_new, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundsAssetNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    // A failed lookup breaks out of this block with id left at the missing ID. Example: if
    // funds_item_symbol_name is absent, the tv_money and withdrawStatusView lookups are skipped
    // and the exception below names funds_item_symbol_name.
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

      id = R.id.funds_item_symbol_name;
      AppCompatTextView fundsItemSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (fundsItemSymbolName == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so this step never leads to the missing-view
      // exception. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemFundsLayout = (ConstraintLayout) rootView;

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.withdrawStatusView;
      TextView withdrawStatusView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusView == null) {
        break missingId;
      }

      return new ItemFundsAssetNewBinding((ConstraintLayout) rootView, fundsItemBalance,
          fundsItemIcon, fundsItemSymbol, fundsItemSymbolName, itemFundsLayout, tvMoney,
          withdrawStatusView);
    }
    // The numeric ID is turned into its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
