/*
 * Binds the widget_trade_filter layout to typed view references. Both inflate overloads build the
 * view tree and pass it to bind. bind finds a LinearLayout, two TextViews and a CheckBox inside
 * it, then hands them and the ConstraintLayout root to the constructor. A layout lacking any of
 * these IDs therefore fails when the binding is created, not when a field is first used.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class WidgetTradeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHideOtherPair;

  @NonNull
  public final TextView tvBatchCancelOrder;

  @NonNull
  public final TextView tvOneKeyClosePosition;

  @NonNull
  public final CheckBox widgetTradeFilterSwitch;

  private WidgetTradeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHideOtherPair, @NonNull TextView tvBatchCancelOrder,
      @NonNull TextView tvOneKeyClosePosition, @NonNull CheckBox widgetTradeFilterSwitch) {
    this.rootView = rootView;
    this.llHideOtherPair = llHideOtherPair;
    this.tvBatchCancelOrder = tvBatchCancelOrder;
    this.tvOneKeyClosePosition = tvOneKeyClosePosition;
    this.widgetTradeFilterSwitch = widgetTradeFilterSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params from the XML. Attaching separately
    // keeps the returned root the layout itself rather than the parent. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_trade_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradeFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found. For example, if ll_hide_other_pair is found but tv_batch_cancel_order is not, the
      // message names tv_batch_cancel_order and the last two IDs are never searched.
      id = R.id.ll_hide_other_pair;
      LinearLayout llHideOtherPair = ViewBindings.findChildViewById(rootView, id);
      if (llHideOtherPair == null) {
        break missingId;
      }

      id = R.id.tv_batch_cancel_order;
      TextView tvBatchCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_one_key_close_position;
      TextView tvOneKeyClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyClosePosition == null) {
        break missingId;
      }

      id = R.id.widget_trade_filter_switch;
      CheckBox widgetTradeFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradeFilterSwitch == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only when every child was found.
      return new WidgetTradeFilterBinding((ConstraintLayout) rootView, llHideOtherPair,
          tvBatchCancelOrder, tvOneKeyClosePosition, widgetTradeFilterSwitch);
    }
    // getResourceName returns the full package:type/entry form of the ID, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
