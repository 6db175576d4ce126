/*
 * Binds the children of the bmk_window_floating_market layout under a RoundLinearLayout root:
 * three ImageViews (brandImageView, previousView, nextView), the LinearLayout marketContainer and
 * the pageTextView. inflate builds the view tree unattached and then calls bind. bind checks each
 * id in declaration order and throws on the first one that is absent. Every field of a returned
 * binding is therefore non-null, and getRoot returns the RoundLinearLayout itself.
 */
package com.velbetix.market.databinding;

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

import com.velbetix.lib.widget.view.round.RoundLinearLayout;
import com.velbetix.market.R;

public final class BmkWindowFloatingMarketBinding implements ViewBinding {
  /**
   * Held as RoundLinearLayout so that getRoot can return a narrower type than the View declared by
   * the ViewBinding interface.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final LinearLayout marketContainer;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView pageTextView;

  @NonNull
  public final ImageView previousView;

  private BmkWindowFloatingMarketBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView brandImageView, @NonNull LinearLayout marketContainer,
      @NonNull ImageView nextView, @NonNull TextView pageTextView,
      @NonNull ImageView previousView) {
    this.rootView = rootView;
    this.brandImageView = brandImageView;
    this.marketContainer = marketContainer;
    this.nextView = nextView;
    this.pageTextView = pageTextView;
    this.previousView = previousView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkWindowFloatingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkWindowFloatingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. Attaching is done by hand
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bmk_window_floating_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkWindowFloatingMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.marketContainer;
      // marketContainer is searched for among the root's descendants, not the root itself, so it
      // must be a separate LinearLayout inside the RoundLinearLayout.
      LinearLayout marketContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketContainer == null) {
        break missingId;
      }

      id = R.id.nextView;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      id = R.id.previousView;
      ImageView previousView = ViewBindings.findChildViewById(rootView, id);
      if (previousView == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded. The unchecked cast throws
      // ClassCastException if the root is not a RoundLinearLayout.
      return new BmkWindowFloatingMarketBinding((RoundLinearLayout) rootView, brandImageView,
          marketContainer, nextView, pageTextView, previousView);
    }
    // With brandImageView present but marketContainer absent, the block is left after the second
    // lookup and the message names marketContainer. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
