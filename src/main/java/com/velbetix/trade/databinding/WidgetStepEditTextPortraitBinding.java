/*
 * Binds the views of the portrait step-edit widget: a title, a price row with an editable digit
 * field, add and subtract icons, and a unit label. inflate attaches the layout's views directly
 * under a required parent, and bind uses that parent as the root. The six children are looked up
 * by id in a fixed order, and the first missing one aborts with a NullPointerException that names
 * it.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

/**
 * A view binding class for the widget_step_edit_text_portrait layout.
 */
public final class WidgetStepEditTextPortraitBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final View rootView;

  /**
   * A view backing the price layout.
   */
  @NonNull
  public final LinearLayout priceLayt;

  /**
   * A view backing the price add icon.
   */
  @NonNull
  public final ImageView widgetStepEditTextPriceAddIv;

  /**
   * A view backing the price edit text.
   */
  @NonNull
  public final DigitEditText widgetStepEditTextPriceDet;

  /**
   * A view backing the price unit.
   */
  @NonNull
  public final TextView widgetStepEditTextPriceUnitTv;

  /**
   * A view backing the subtract icon.
   */
  @NonNull
  public final ImageView widgetStepEditTextSubtractIv;

  /**
   * A view backing the title.
   */
  @NonNull
  public final TextView widgetStepTitleTv;

  /**
   * Private, so each field is set only with views that bind has already checked are non-null.
   */
  private WidgetStepEditTextPortraitBinding(@NonNull View rootView, @NonNull LinearLayout priceLayt,
      @NonNull ImageView widgetStepEditTextPriceAddIv,
      @NonNull DigitEditText widgetStepEditTextPriceDet,
      @NonNull TextView widgetStepEditTextPriceUnitTv,
      @NonNull ImageView widgetStepEditTextSubtractIv, @NonNull TextView widgetStepTitleTv) {
    this.rootView = rootView;
    this.priceLayt = priceLayt;
    this.widgetStepEditTextPriceAddIv = widgetStepEditTextPriceAddIv;
    this.widgetStepEditTextPriceDet = widgetStepEditTextPriceDet;
    this.widgetStepEditTextPriceUnitTv = widgetStepEditTextPriceUnitTv;
    this.widgetStepEditTextSubtractIv = widgetStepEditTextSubtractIv;
    this.widgetStepTitleTv = widgetStepTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent the caller supplied, which now contains the widget's
    // views.
    return rootView;
  }

  @NonNull
  public static WidgetStepEditTextPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the views are inflated into it and it then becomes the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by the inflater is discarded, and the children are located under parent
    // instead.
    inflater.inflate(R.layout.widget_step_edit_text_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStepEditTextPortraitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves id set to the child that could not be
    // found.
    missingId: {
      id = R.id.price_layt;
      LinearLayout priceLayt = ViewBindings.findChildViewById(rootView, id);
      if (priceLayt == null) {
        break missingId;
      }

      id = R.id.widget_step_edit_text_price_add_iv;
      ImageView widgetStepEditTextPriceAddIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetStepEditTextPriceAddIv == null) {
        break missingId;
      }

      // The field's declared type is DigitEditText, so the view found at this id is cast to that
      // type on assignment.
      id = R.id.widget_step_edit_text_price_det;
      DigitEditText widgetStepEditTextPriceDet = ViewBindings.findChildViewById(rootView, id);
      if (widgetStepEditTextPriceDet == null) {
        break missingId;
      }

      id = R.id.widget_step_edit_text_price_unit_tv;
      TextView widgetStepEditTextPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetStepEditTextPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.widget_step_edit_text_subtract_iv;
      ImageView widgetStepEditTextSubtractIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetStepEditTextSubtractIv == null) {
        break missingId;
      }

      id = R.id.widget_step_title_tv;
      TextView widgetStepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetStepTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no field of the new binding is null.
      return new WidgetStepEditTextPortraitBinding(rootView, priceLayt,
          widgetStepEditTextPriceAddIv, widgetStepEditTextPriceDet, widgetStepEditTextPriceUnitTv,
          widgetStepEditTextSubtractIv, widgetStepTitleTv);
    }
    // For example, a missing title gives a message ending in ":id/widget_step_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
