/*
 * Binds the bmf_item_trade_coin_bill_title layout, a ConstraintLayout root with two TextViews.
 * Either inflate method inflates the layout and passes its root to bind, which finds both children
 * by id and throws if either is missing.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfItemTradeCoinBillTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountChangeRecord;

  @NonNull
  public final TextView tvFilter;

  private BmfItemTradeCoinBillTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountChangeRecord, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.tvAccountChangeRecord = tvAccountChangeRecord;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemTradeCoinBillTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemTradeCoinBillTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the new view and not parent; it
    // is optionally added below.
    View root = inflater.inflate(R.layout.bmf_item_trade_coin_bill_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemTradeCoinBillTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: if tv_account_change_record is found but tv_filter is not, the block breaks with id
    // = R.id.tv_filter and the message names tv_filter.
    missingId: {
      id = R.id.tv_account_change_record;
      TextView tvAccountChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountChangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Runs only when both views were found. A root of any type other than ConstraintLayout
      // throws ClassCastException.
      return new BmfItemTradeCoinBillTitleBinding((ConstraintLayout) rootView,
          tvAccountChangeRecord, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
