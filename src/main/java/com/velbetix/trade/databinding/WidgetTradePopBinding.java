/*
 * Binds the widget_trade_pop layout. The LinearLayout root is exposed both through getRoot and as
 * childDepthDigitLayout, alongside an ImageView and a TextView found by ID. The inflate overloads
 * only create the tree and delegate to bind, which runs the lookups in order; the first absent ID
 * aborts construction.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.trade.R;

public final class WidgetTradePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childDepthDigitLayout;

  @NonNull
  public final ImageView widgetTradePopToolbarIv;

  @NonNull
  public final TextView widgetTradePopToolbarTv;

  private WidgetTradePopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childDepthDigitLayout, @NonNull ImageView widgetTradePopToolbarIv,
      @NonNull TextView widgetTradePopToolbarTv) {
    this.rootView = rootView;
    this.childDepthDigitLayout = childDepthDigitLayout;
    this.widgetTradePopToolbarIv = widgetTradePopToolbarIv;
    this.widgetTradePopToolbarTv = widgetTradePopToolbarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_trade_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradePopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist. No break can occur before id is first
      // assigned below, which the error path after the block needs.
      LinearLayout childDepthDigitLayout = (LinearLayout) rootView;

      id = R.id.widget_trade_pop_toolbar_iv;
      ImageView widgetTradePopToolbarIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradePopToolbarIv == null) {
        break missingId;
      }

      id = R.id.widget_trade_pop_toolbar_tv;
      TextView widgetTradePopToolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradePopToolbarTv == null) {
        break missingId;
      }

      return new WidgetTradePopBinding((LinearLayout) rootView, childDepthDigitLayout,
          widgetTradePopToolbarIv, widgetTradePopToolbarTv);
    }
    // id names the lookup that failed. For example, if widget_trade_pop_toolbar_iv is found but
    // widget_trade_pop_toolbar_tv is not, the message carries the full resource name of
    // widget_trade_pop_toolbar_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
