/*
 * Binds the item_searched_coin layout. The layout is inflated, or a view is passed in, and bind
 * finds its CoinImageView and SuperTextView children by ID. The root and both children are kept in
 * final fields for callers. Both inflate overloads end in bind, so a layout missing either child
 * fails when the binding is created, not when a field is first used.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.coin.CoinImageView;

public final class ItemSearchedCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinImageView coinImageView;

  @NonNull
  public final SuperTextView coinTextView;

  private ItemSearchedCoinBinding(@NonNull LinearLayout rootView,
      @NonNull CoinImageView coinImageView, @NonNull SuperTextView coinTextView) {
    this.rootView = rootView;
    this.coinImageView = coinImageView;
    this.coinTextView = coinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root, so the caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchedCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is done separately so that bind always gets the layout root and never the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searched_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedCoinBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    int id;
    missingId: {
      id = R.id.coinImageView;
      CoinImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.coinTextView;
      SuperTextView coinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSearchedCoinBinding((LinearLayout) rootView, coinImageView, coinTextView);
    }
    // Only a break reaches this line. If the image view was found but the text view was not, id
    // holds R.id.coinTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
