/*
 * Holds the three AutoSizeTextView children of the bkl_item_deals row (amount, price and time)
 * under a LinearLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by ID in declaration order and fails fast with a NullPointerException naming
 * the first absent ID. The fields are final, so an instance always refers to the same views;
 * callers set row content through them.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.widget.AutoSizeTextView;

public final class BklItemDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeTextView tvDealsAmount;

  @NonNull
  public final AutoSizeTextView tvDealsPrice;

  @NonNull
  public final AutoSizeTextView tvDealsTime;

  private BklItemDealsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeTextView tvDealsAmount, @NonNull AutoSizeTextView tvDealsPrice,
      @NonNull AutoSizeTextView tvDealsTime) {
    this.rootView = rootView;
    this.tvDealsAmount = tvDealsAmount;
    this.tvDealsPrice = tvDealsPrice;
    this.tvDealsTime = tvDealsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent.
   */
  @NonNull
  public static BklItemDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklItemDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind expects. parent must be non-null if attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.bkl_item_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklItemDealsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // If tv_deals_amount is found but tv_deals_price is not, the break leaves id at
    // R.id.tv_deals_price and tv_deals_time is never searched.
    missingId: {
      id = R.id.tv_deals_amount;
      AutoSizeTextView tvDealsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsAmount == null) {
        break missingId;
      }

      id = R.id.tv_deals_price;
      AutoSizeTextView tvDealsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsPrice == null) {
        break missingId;
      }

      id = R.id.tv_deals_time;
      AutoSizeTextView tvDealsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails if the layout root is not a
      // LinearLayout.
      return new BklItemDealsBinding((LinearLayout) rootView, tvDealsAmount, tvDealsPrice,
          tvDealsTime);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
