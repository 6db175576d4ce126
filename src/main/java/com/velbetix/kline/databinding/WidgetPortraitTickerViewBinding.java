/*
 * Binds the children of the widget_portrait_ticker_view layout to typed final fields so callers
 * can reach each child without looking it up again. Both inflate overloads inflate the layout
 * unattached, optionally add it to the given parent, and then pass the root to bind. bind looks up
 * all seventeen children and either returns a fully populated binding or throws. Because the
 * constructor is private and called only from bind, no instance ever holds a null field.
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
import com.velbetix.lib.widget.AutoSizeTextView;

public final class WidgetPortraitTickerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and bind has already found each
   * view under the root, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout llPortraitPriceCny;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llVol;

  @NonNull
  public final AutoSizeTextView portrait24amount;

  @NonNull
  public final TextView portrait24amountName;

  @NonNull
  public final TextView portrait24amountNameU;

  @NonNull
  public final AutoSizeTextView portrait24amountU;

  @NonNull
  public final AutoSizeTextView portrait24high;

  @NonNull
  public final TextView portrait24highName;

  @NonNull
  public final TextView portrait24limitPercent;

  @NonNull
  public final AutoSizeTextView portrait24low;

  @NonNull
  public final TextView portrait24lowName;

  @NonNull
  public final ImageView portraitPriceArrowsImg;

  @NonNull
  public final AutoSizeTextView portraitPriceCnyTv;

  @NonNull
  public final AutoSizeTextView portraitPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTypeView;

  /**
   * Only stores its arguments; all lookup and validation happen in bind before this runs.
   */
  private WidgetPortraitTickerViewBinding(@NonNull LinearLayout rootView,
     @NonNull LinearLayout llPortraitPriceCny, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llVol, @NonNull AutoSizeTextView portrait24amount,
      @NonNull TextView portrait24amountName, @NonNull TextView portrait24amountNameU,
      @NonNull AutoSizeTextView portrait24amountU, @NonNull AutoSizeTextView portrait24high,
      @NonNull TextView portrait24highName, @NonNull TextView portrait24limitPercent,
      @NonNull AutoSizeTextView portrait24low, @NonNull TextView portrait24lowName,
      @NonNull ImageView portraitPriceArrowsImg, @NonNull AutoSizeTextView portraitPriceCnyTv,
      @NonNull AutoSizeTextView portraitPriceTv, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTypeView) {
    this.rootView = rootView;
    this.llPortraitPriceCny = llPortraitPriceCny;
    this.llPrice = llPrice;
    this.llVol = llVol;
    this.portrait24amount = portrait24amount;
    this.portrait24amountName = portrait24amountName;
    this.portrait24amountNameU = portrait24amountNameU;
    this.portrait24amountU = portrait24amountU;
    this.portrait24high = portrait24high;
    this.portrait24highName = portrait24highName;
    this.portrait24limitPercent = portrait24limitPercent;
    this.portrait24low = portrait24low;
    this.portrait24lowName = portrait24lowName;
    this.portraitPriceArrowsImg = portraitPriceArrowsImg;
    this.portraitPriceCnyTv = portraitPriceCnyTv;
    this.portraitPriceTv = portraitPriceTv;
    this.priceLayout = priceLayout;
    this.priceTypeView = priceTypeView;
  }

  /**
   * Returns the same view that bind received, which is the inflated layout's top view when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPortraitTickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPortraitTickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root
    // rather than parent; a non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.widget_portrait_ticker_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetPortraitTickerViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id that was
    // not found. The return inside the block is reached only when all lookups succeed. The label
    // shares its name with the String declared below, which Java allows because labels have their
    // own namespace.
    missingId: {
      // The checks run in this fixed order, so when several children are missing the earliest one
      // is reported. For example, with both ll_price and priceTypeView absent, the message names
      // ll_price.
      id = R.id.ll_portrait_price_cny;
      LinearLayout llPortraitPriceCny = ViewBindings.findChildViewById(rootView, id);
      if (llPortraitPriceCny == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_vol;
      LinearLayout llVol = ViewBindings.findChildViewById(rootView, id);
      if (llVol == null) {
        break missingId;
      }

      id = R.id.portrait_24amount;
      AutoSizeTextView portrait24amount = ViewBindings.findChildViewById(rootView, id);
      if (portrait24amount == null) {
        break missingId;
      }

      id = R.id.portrait_24amount_name;
      TextView portrait24amountName = ViewBindings.findChildViewById(rootView, id);
      if (portrait24amountName == null) {
        break missingId;
      }

      id = R.id.portrait_24amount_name_u;
      TextView portrait24amountNameU = ViewBindings.findChildViewById(rootView, id);
      if (portrait24amountNameU == null) {
        break missingId;
      }

      id = R.id.portrait_24amount_u;
      AutoSizeTextView portrait24amountU = ViewBindings.findChildViewById(rootView, id);
      if (portrait24amountU == null) {
        break missingId;
      }

      id = R.id.portrait_24high;
      AutoSizeTextView portrait24high = ViewBindings.findChildViewById(rootView, id);
      if (portrait24high == null) {
        break missingId;
      }

      id = R.id.portrait_24high_name;
      TextView portrait24highName = ViewBindings.findChildViewById(rootView, id);
      if (portrait24highName == null) {
        break missingId;
      }

      id = R.id.portrait_24limit_percent;
      TextView portrait24limitPercent = ViewBindings.findChildViewById(rootView, id);
      if (portrait24limitPercent == null) {
        break missingId;
      }

      id = R.id.portrait_24low;
      AutoSizeTextView portrait24low = ViewBindings.findChildViewById(rootView, id);
      if (portrait24low == null) {
        break missingId;
      }

      id = R.id.portrait_24low_name;
      TextView portrait24lowName = ViewBindings.findChildViewById(rootView, id);
      if (portrait24lowName == null) {
        break missingId;
      }

      id = R.id.portrait_price_arrows_img;
      ImageView portraitPriceArrowsImg = ViewBindings.findChildViewById(rootView, id);
      if (portraitPriceArrowsImg == null) {
        break missingId;
      }

      id = R.id.portrait_price_cny_tv;
      AutoSizeTextView portraitPriceCnyTv = ViewBindings.findChildViewById(rootView, id);
      if (portraitPriceCnyTv == null) {
        break missingId;
      }

      id = R.id.portrait_price_tv;
      AutoSizeTextView portraitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (portraitPriceTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTypeView;
      TextView priceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new WidgetPortraitTickerViewBinding((LinearLayout) rootView, llPortraitPriceCny,
          llPrice, llVol, portrait24amount, portrait24amountName, portrait24amountNameU,
          portrait24amountU, portrait24high, portrait24highName, portrait24limitPercent,
          portrait24low, portrait24lowName, portraitPriceArrowsImg, portraitPriceCnyTv,
          portraitPriceTv, priceLayout, priceTypeView);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
