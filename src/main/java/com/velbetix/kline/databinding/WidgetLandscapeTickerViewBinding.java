/*
 * Wraps the inflated landscape ticker layout, a LinearLayout root holding five required text views
 * and one image view. inflate builds the view tree and passes its root to bind. bind finds each
 * child by ID in the order the fields are declared and either returns a fully populated binding or
 * throws. The exception names the first ID it could not find.
 */
package com.velbetix.kline.databinding;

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

import com.velbetix.kline.R;

public final class WidgetLandscapeTickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView land24change;

  @NonNull
  public final TextView land24vol;

  /**
   * The only ImageView in this binding; the other five children are all looked up as TextView.
   */
  @NonNull
  public final ImageView landPriceArrowsImg;

  @NonNull
  public final TextView landPriceCnyTv;

  @NonNull
  public final TextView landPriceTv;

  @NonNull
  public final TextView tvLabelLand24vol;

  private WidgetLandscapeTickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView land24change, @NonNull TextView land24vol,
      @NonNull ImageView landPriceArrowsImg, @NonNull TextView landPriceCnyTv,
      @NonNull TextView landPriceTv, @NonNull TextView tvLabelLand24vol) {
    this.rootView = rootView;
    this.land24change = land24change;
    this.land24vol = land24vol;
    this.landPriceArrowsImg = landPriceArrowsImg;
    this.landPriceCnyTv = landPriceCnyTv;
    this.landPriceTv = landPriceTv;
    this.tvLabelLand24vol = tvLabelLand24vol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLandscapeTickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLandscapeTickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to size the root's layout params, with attachToRoot false, so that the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.widget_landscape_ticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLandscapeTickerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // For example, if land_24change is missing, id already holds R.id.land_24change at the
      // break, so none of the other five lookups run and the message names land_24change.
      id = R.id.land_24change;
      TextView land24change = ViewBindings.findChildViewById(rootView, id);
      if (land24change == null) {
        break missingId;
      }

      id = R.id.land_24vol;
      TextView land24vol = ViewBindings.findChildViewById(rootView, id);
      if (land24vol == null) {
        break missingId;
      }

      id = R.id.land_price_arrows_img;
      // Typed as ImageView, so a non-image view under this ID throws ClassCastException here
      // rather than being reported as missing.
      ImageView landPriceArrowsImg = ViewBindings.findChildViewById(rootView, id);
      if (landPriceArrowsImg == null) {
        break missingId;
      }

      id = R.id.land_price_cny_tv;
      TextView landPriceCnyTv = ViewBindings.findChildViewById(rootView, id);
      if (landPriceCnyTv == null) {
        break missingId;
      }

      id = R.id.land_price_tv;
      TextView landPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (landPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_label_land_24vol;
      TextView tvLabelLand24vol = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLand24vol == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null. The root must be a LinearLayout, or this
      // cast throws.
      return new WidgetLandscapeTickerViewBinding((LinearLayout) rootView, land24change, land24vol,
          landPriceArrowsImg, landPriceCnyTv, landPriceTv, tvLabelLand24vol);
    }
    // Resolves the ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
