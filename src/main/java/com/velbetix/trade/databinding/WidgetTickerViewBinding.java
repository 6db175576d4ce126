/*
 * Binds the views of the ticker widget layout: a network tag, an arrow icon, separate landscape
 * and portrait value texts, and a price currency label. The layout is inflated straight into a
 * required parent, which serves as the root. bind looks up the five children in order. The first
 * one that is absent ends binding with a NullPointerException naming its resource id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * A view binding class for the widget_ticker_view layout.
 */
public final class WidgetTickerViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final View rootView;

  /**
   * A view backing the network tag.
   */
  @NonNull
  public final ImageView imgNetworkTag;

  /**
   * A view backing the arrow.
   */
  @NonNull
  public final ImageView widgetTickerViewArrawIv;

  /**
   * A view backing the landscape value.
   */
  @NonNull
  public final TextView widgetTickerViewLandscapeValueTv;

  /**
   * A view backing the portrait value.
   */
  @NonNull
  public final TextView widgetTickerViewPortraitValueTv;

  /**
   * A view backing the price currency.
   */
  @NonNull
  public final AppCompatTextView widgetTickerViewPriceCurrency;

  /**
   * Private, so a binding is constructed only by bind after all five views have been found.
   */
  private WidgetTickerViewBinding(@NonNull View rootView, @NonNull ImageView imgNetworkTag,
      @NonNull ImageView widgetTickerViewArrawIv,
      @NonNull TextView widgetTickerViewLandscapeValueTv,
      @NonNull TextView widgetTickerViewPortraitValueTv,
      @NonNull AppCompatTextView widgetTickerViewPriceCurrency) {
    this.rootView = rootView;
    this.imgNetworkTag = imgNetworkTag;
    this.widgetTickerViewArrawIv = widgetTickerViewArrawIv;
    this.widgetTickerViewLandscapeValueTv = widgetTickerViewLandscapeValueTv;
    this.widgetTickerViewPortraitValueTv = widgetTickerViewPortraitValueTv;
    this.widgetTickerViewPriceCurrency = widgetTickerViewPriceCurrency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are added directly into parent, which bind then treats as the root, so a null
    // parent cannot be used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value goes unused, and bind(parent) locates the children again by id.
    inflater.inflate(R.layout.widget_ticker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.img_network_tag;
      ImageView imgNetworkTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkTag == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_arraw_iv;
      ImageView widgetTickerViewArrawIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewArrawIv == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_landscape_value_tv;
      TextView widgetTickerViewLandscapeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewLandscapeValueTv == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_portrait_value_tv;
      TextView widgetTickerViewPortraitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewPortraitValueTv == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_price_currency;
      // The result is assigned to an AppCompatTextView, so the view with this id must be of that
      // type for the assignment's cast to succeed.
      AppCompatTextView widgetTickerViewPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewPriceCurrency == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new WidgetTickerViewBinding(rootView, imgNetworkTag, widgetTickerViewArrawIv,
          widgetTickerViewLandscapeValueTv, widgetTickerViewPortraitValueTv,
          widgetTickerViewPriceCurrency);
    }
    // For example, a missing arrow icon yields a message ending in
    // ":id/widget_ticker_view_arraw_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
