/*
 * Binds the item_row_coin_header layout to typed fields. Its LinearLayout root holds a
 * HistoryCoinWidget, a HotCoinWidget and a TextView. inflate creates the root and hands it to
 * bind. bind finds the three views by ID in order and throws a NullPointerException naming the
 * first one missing rather than return a partial binding.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.coin.HistoryCoinWidget;
import com.velbetix.lib.widget.coin.HotCoinWidget;

public final class ItemRowCoinHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryCoinWidget historyCoinWidget;

  @NonNull
  public final HotCoinWidget hotCoinWidget;

  @NonNull
  public final TextView tvAllCoins;

  private ItemRowCoinHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryCoinWidget historyCoinWidget, @NonNull HotCoinWidget hotCoinWidget,
      @NonNull TextView tvAllCoins) {
    this.rootView = rootView;
    this.historyCoinWidget = historyCoinWidget;
    this.hotCoinWidget = hotCoinWidget;
    this.tvAllCoins = tvAllCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowCoinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowCoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below attaches when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_coin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowCoinHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    // A failed lookup breaks out with id left at the missing ID. Example: if hotCoinWidget is
    // absent, id holds R.id.hotCoinWidget, tv_all_coins is never looked up, and the exception
    // names hotCoinWidget.
    missingId: {
      id = R.id.historyCoinWidget;
      HistoryCoinWidget historyCoinWidget = ViewBindings.findChildViewById(rootView, id);
      if (historyCoinWidget == null) {
        break missingId;
      }

      id = R.id.hotCoinWidget;
      HotCoinWidget hotCoinWidget = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinWidget == null) {
        break missingId;
      }

      id = R.id.tv_all_coins;
      TextView tvAllCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCoins == null) {
        break missingId;
      }

      // All three children are found by now. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemRowCoinHeaderBinding((LinearLayout) rootView, historyCoinWidget, hotCoinWidget,
          tvAllCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
