/*
 * Holds typed references to the root and the nine child views of the c_widget_portrait_deep_view
 * layout, including separate ask and bid RecyclerViews. inflate adds the layout's views directly
 * into a parent the caller supplies, then calls bind on that parent, so the binding's root is the
 * parent itself rather than a newly created view. bind looks up each child by ID in a fixed order.
 * It builds the binding only when every child is found; otherwise it throws, naming the first
 * missing ID.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class CWidgetPortraitDeepViewBinding implements ViewBinding {
  /**
   * Declared as a plain View rather than a layout subclass, because it is whatever view inflate or
   * the caller handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgNetworkTag;

  @NonNull
  public final LinearLayout llIndexC;

  @NonNull
  public final TextView widgetDeepViewColoumOneTv;

  @NonNull
  public final TextView widgetDeepViewColoumTwoTv;

  @NonNull
  public final RecyclerView widgetDeepViewRecyAsk;

  @NonNull
  public final RecyclerView widgetDeepViewRecyBid;

  @NonNull
  public final ImageView widgetTickerViewArrawIv;

  @NonNull
  public final TextView widgetTickerViewPortraitValueTv;

  @NonNull
  public final TextView widgetTickerViewPriceCurrency;

  private CWidgetPortraitDeepViewBinding(@NonNull View rootView, @NonNull ImageView imgNetworkTag,
      @NonNull LinearLayout llIndexC, @NonNull TextView widgetDeepViewColoumOneTv,
      @NonNull TextView widgetDeepViewColoumTwoTv, @NonNull RecyclerView widgetDeepViewRecyAsk,
      @NonNull RecyclerView widgetDeepViewRecyBid, @NonNull ImageView widgetTickerViewArrawIv,
      @NonNull TextView widgetTickerViewPortraitValueTv,
      @NonNull TextView widgetTickerViewPriceCurrency) {
    this.rootView = rootView;
    this.imgNetworkTag = imgNetworkTag;
    this.llIndexC = llIndexC;
    this.widgetDeepViewColoumOneTv = widgetDeepViewColoumOneTv;
    this.widgetDeepViewColoumTwoTv = widgetDeepViewColoumTwoTv;
    this.widgetDeepViewRecyAsk = widgetDeepViewRecyAsk;
    this.widgetDeepViewRecyBid = widgetDeepViewRecyBid;
    this.widgetTickerViewArrawIv = widgetTickerViewArrawIv;
    this.widgetTickerViewPortraitValueTv = widgetTickerViewPortraitValueTv;
    this.widgetTickerViewPriceCurrency = widgetTickerViewPriceCurrency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the inflated views
   * to parent, and bind then searches parent for them; without a parent there would be nothing to
   * bind against.
   */
  @NonNull
  public static CWidgetPortraitDeepViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException labelled "parent" before inflation starts,
    // since the @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.c_widget_portrait_deep_view, parent);
    return bind(parent);
  }

  /**
   * Works on any view that already contains these children, whether it came from inflate or
   * elsewhere; the view passed in becomes the root without a cast, so it may be any View type.
   */
  @NonNull
  public static CWidgetPortraitDeepViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out to the error path below; only a run where all nine lookups
    // succeed reaches the return inside the block. Lookups run in field order, so if both the ask
    // and bid lists are absent, the error names widget_deep_view_recy_ask.
    missingId: {
      id = R.id.img_network_tag;
      ImageView imgNetworkTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkTag == null) {
        break missingId;
      }

      id = R.id.ll_index_c;
      LinearLayout llIndexC = ViewBindings.findChildViewById(rootView, id);
      if (llIndexC == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_coloum_one_tv;
      TextView widgetDeepViewColoumOneTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewColoumOneTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_coloum_two_tv;
      TextView widgetDeepViewColoumTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewColoumTwoTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_recy_ask;
      RecyclerView widgetDeepViewRecyAsk = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewRecyAsk == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_recy_bid;
      RecyclerView widgetDeepViewRecyBid = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewRecyBid == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_arraw_iv;
      ImageView widgetTickerViewArrawIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewArrawIv == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_portrait_value_tv;
      TextView widgetTickerViewPortraitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewPortraitValueTv == null) {
        break missingId;
      }

      id = R.id.widget_ticker_view_price_currency;
      TextView widgetTickerViewPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (widgetTickerViewPriceCurrency == null) {
        break missingId;
      }

      return new CWidgetPortraitDeepViewBinding(rootView, imgNetworkTag, llIndexC,
          widgetDeepViewColoumOneTv, widgetDeepViewColoumTwoTv, widgetDeepViewRecyAsk,
          widgetDeepViewRecyBid, widgetTickerViewArrawIv, widgetTickerViewPortraitValueTv,
          widgetTickerViewPriceCurrency);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
