/*
 * Binds the item_row_coin_header_withdraw layout, a LinearLayout root holding a single
 * HistoryCoinWidget, to a typed field. inflate creates the root, and bind either finds the widget
 * or throws.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.coin.HistoryCoinWidget;

public final class ItemRowCoinHeaderWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryCoinWidget historyCoinWidget;

  private ItemRowCoinHeaderWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryCoinWidget historyCoinWidget) {
    this.rootView = rootView;
    this.historyCoinWidget = historyCoinWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowCoinHeaderWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowCoinHeaderWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_coin_header_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowCoinHeaderWithdrawBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it directly rather than through a labeled block. The
    // exception message still names historyCoinWidget by its full resource name.
    int id = R.id.historyCoinWidget;
    HistoryCoinWidget historyCoinWidget = ViewBindings.findChildViewById(rootView, id);
    if (historyCoinWidget == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemRowCoinHeaderWithdrawBinding((LinearLayout) rootView, historyCoinWidget);
  }
}
