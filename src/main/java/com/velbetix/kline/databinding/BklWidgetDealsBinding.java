/*
 * Binds bkl_widget_deals, a LinearLayout root holding a RecyclerView plus amount and price
 * TextViews. Both inflate overloads end in bind. bind resolves the three children by ID in the
 * order rv_widget_deals, tv_widget_deals_amount, tv_widget_deals_price. The first ID not found
 * aborts with a NullPointerException naming it, so any returned instance has all fields set.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklWidgetDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWidgetDeals;

  @NonNull
  public final TextView tvWidgetDealsAmount;

  @NonNull
  public final TextView tvWidgetDealsPrice;

  private BklWidgetDealsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWidgetDeals, @NonNull TextView tvWidgetDealsAmount,
      @NonNull TextView tvWidgetDealsPrice) {
    this.rootView = rootView;
    this.rvWidgetDeals = rvWidgetDeals;
    this.tvWidgetDealsAmount = tvWidgetDealsAmount;
    this.tvWidgetDealsPrice = tvWidgetDealsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent and no attaching.
   */
  @NonNull
  public static BklWidgetDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the LinearLayout root for bind. If
    // attachToParent is true, addView attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.bkl_widget_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetDealsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // If rv_widget_deals is present but tv_widget_deals_amount is not, id holds
    // R.id.tv_widget_deals_amount at the break and the price view is never looked up.
    missingId: {
      id = R.id.rv_widget_deals;
      RecyclerView rvWidgetDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetDeals == null) {
        break missingId;
      }

      id = R.id.tv_widget_deals_amount;
      TextView tvWidgetDealsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDealsAmount == null) {
        break missingId;
      }

      id = R.id.tv_widget_deals_price;
      TextView tvWidgetDealsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDealsPrice == null) {
        break missingId;
      }

      // Reached only once all three lookups return views. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new BklWidgetDealsBinding((LinearLayout) rootView, rvWidgetDeals, tvWidgetDealsAmount,
          tvWidgetDealsPrice);
    }
    // The exception reports the ID's resource name rather than its integer value, so the absent
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
