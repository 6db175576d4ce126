/*
 * Wraps one floating-market item layout: a LinearLayout root with three TextViews for change, name
 * and price. inflate inflates bmk_item_floating_market and delegates to bind, and bind can also
 * wrap a view inflated elsewhere. bind finds the three TextViews in the order changeTextView,
 * nameTextView, priceTextView. It throws a NullPointerException naming the first ID missing, so a
 * returned binding never holds a null view.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

public final class BmkItemFloatingMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives, so the layout's top-level element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  private BmkItemFloatingMarketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTextView, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.changeTextView = changeTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkItemFloatingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is returned detached with no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkItemFloatingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it. Attaching is done by the optional
    // addView, not by the inflater.
    View root = inflater.inflate(R.layout.bmk_item_floating_market, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkItemFloatingMarketBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Any null result breaks out of this block to the error path, with id holding the ID just
    // looked up.
    missingId: {
      id = R.id.changeTextView;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Reached only after all three TextViews were found.
      return new BmkItemFloatingMarketBinding((LinearLayout) rootView, changeTextView, nameTextView,
          priceTextView);
    }
    // Example: if nameTextView is missing, id is R.id.nameTextView, the message names that
    // resource, and priceTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
