/*
 * Binds the depth float view layout: a RelativeLayout root holding four TextViews for an amount, a
 * price and their names. Either inflate overload inflates without attaching, adds the root to
 * parent on request, then calls bind. bind looks each child up by ID in a fixed order and throws
 * NullPointerException naming the first one not found.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklWidgetDepthFloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final RelativeLayout rlDfvParent;

  @NonNull
  public final TextView tvDfvAmount;

  @NonNull
  public final TextView tvDfvAmountName;

  @NonNull
  public final TextView tvDfvPrice;

  @NonNull
  public final TextView tvDfvPriceName;

  private BklWidgetDepthFloatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDfvParent, @NonNull TextView tvDfvAmount,
      @NonNull TextView tvDfvAmountName, @NonNull TextView tvDfvPrice,
      @NonNull TextView tvDfvPriceName) {
    this.rootView = rootView;
    this.rlDfvParent = rlDfvParent;
    this.tvDfvAmount = tvDfvAmount;
    this.tvDfvAmountName = tvDfvAmountName;
    this.tvDfvPrice = tvDfvPrice;
    this.tvDfvPriceName = tvDfvPriceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetDepthFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetDepthFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is attached at most once, by the addView below; parent,
    // when given, only shapes the layout params, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bkl_widget_depth_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetDepthFloatViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose ID is then reported.
    int id;
    missingId: {
      // The root itself is not looked up by ID; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rlDfvParent = (RelativeLayout) rootView;

      id = R.id.tv_dfv_amount;
      TextView tvDfvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDfvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dfv_amount_name;
      TextView tvDfvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDfvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_dfv_price;
      TextView tvDfvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDfvPrice == null) {
        break missingId;
      }

      id = R.id.tv_dfv_price_name;
      TextView tvDfvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDfvPriceName == null) {
        break missingId;
      }

      return new BklWidgetDepthFloatViewBinding((RelativeLayout) rootView, rlDfvParent,
          tvDfvAmount, tvDfvAmountName, tvDfvPrice, tvDfvPriceName);
    }
    // Example: if tv_dfv_price and tv_dfv_price_name are both absent, id still holds tv_dfv_price
    // when the block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
