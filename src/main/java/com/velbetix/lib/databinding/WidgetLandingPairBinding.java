/*
 * Binds the widget_landing_pair layout: a LinearLayout root with four SuperTextViews, a
 * CoinImageView and a LandingTimeWidget. Both inflate overloads create the root and pass it to
 * bind. bind looks up the six children by ID in declaration order and builds the binding only when
 * every one is found. Callers then fill the views through the public final fields, which are fixed
 * once construction ends.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.coin.CoinImageView;
import com.velbetix.lib.widget.trade.LandingTimeWidget;

public final class WidgetLandingPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView buyCurrencyTextView;

  @NonNull
  public final CoinImageView coinLogoImageView;

  @NonNull
  public final SuperTextView coinNameTextView;

  @NonNull
  public final SuperTextView depositCoinTextView;

  @NonNull
  public final SuperTextView landingDateTextView;

  @NonNull
  public final LandingTimeWidget landingTimeWidget;

  private WidgetLandingPairBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView buyCurrencyTextView, @NonNull CoinImageView coinLogoImageView,
      @NonNull SuperTextView coinNameTextView, @NonNull SuperTextView depositCoinTextView,
      @NonNull SuperTextView landingDateTextView, @NonNull LandingTimeWidget landingTimeWidget) {
    this.rootView = rootView;
    this.buyCurrencyTextView = buyCurrencyTextView;
    this.coinLogoImageView = coinLogoImageView;
    this.coinNameTextView = coinNameTextView;
    this.depositCoinTextView = depositCoinTextView;
    this.landingDateTextView = landingDateTextView;
    this.landingTimeWidget = landingTimeWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLandingPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLandingPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it. The add below runs only when attachToParent is true, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_landing_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLandingPairBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    // id is overwritten before each of the six lookups, so after a break it holds the first
    // missing one. For example, if buyCurrencyTextView and coinLogoImageView exist but
    // coinNameTextView does not, the exception names coinNameTextView and the remaining three IDs
    // are never searched.
    missingId: {
      id = R.id.buyCurrencyTextView;
      SuperTextView buyCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.coinLogoImageView;
      CoinImageView coinLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinLogoImageView == null) {
        break missingId;
      }

      id = R.id.coinNameTextView;
      SuperTextView coinNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTextView == null) {
        break missingId;
      }

      id = R.id.depositCoinTextView;
      SuperTextView depositCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositCoinTextView == null) {
        break missingId;
      }

      id = R.id.landingDateTextView;
      SuperTextView landingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingDateTextView == null) {
        break missingId;
      }

      id = R.id.landingTimeWidget;
      // The result is cast to the declared variable type. A view that has this ID but is of
      // another class fails with ClassCastException on this line rather than producing null.
      LandingTimeWidget landingTimeWidget = ViewBindings.findChildViewById(rootView, id);
      if (landingTimeWidget == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetLandingPairBinding((LinearLayout) rootView, buyCurrencyTextView,
          coinLogoImageView, coinNameTextView, depositCoinTextView, landingDateTextView,
          landingTimeWidget);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
