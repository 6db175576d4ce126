/*
 * Binds the btr_item_order_fee layout to typed fields for its ConstraintLayout root, one
 * FrameLayout and three TextViews. inflate builds the hierarchy and calls bind. bind finds the
 * four children by id in order and constructs the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrItemOrderFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFeeValue;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeValue;

  private BtrItemOrderFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFeeValue, @NonNull TextView tvCoin, @NonNull TextView tvFee,
      @NonNull TextView tvFeeValue) {
    this.rootView = rootView;
    this.flFeeValue = flFeeValue;
    this.tvCoin = tvCoin;
    this.tvFee = tvFee;
    this.tvFeeValue = tvFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btr_item_order_fee, parent, false);
    // parent must be non-null here. The root is added after inflation so that bind still receives
    // the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemOrderFeeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the error report. With fl_fee_value present but tv_coin and tv_fee both
      // absent, id holds tv_coin when the break runs, so only that name appears.
      id = R.id.fl_fee_value;
      FrameLayout flFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (flFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_value;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new BtrItemOrderFeeBinding((ConstraintLayout) rootView, flFeeValue, tvCoin, tvFee,
          tvFeeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
