/*
 * Binds the views of the percent-selector layout: four radio buttons, their group, a balance row
 * and a unit label. The layout is inflated directly into a required parent, which becomes the
 * binding's root. bind looks up the eight children by id in order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * A view binding class for the widget_percent layout.
 */
public final class WidgetPercentBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final View rootView;

  /**
   * A view backing the 100% select button.
   */
  @NonNull
  public final RadioButton widgetPercent100Rbtn;

  /**
   * A view backing the 25% select button.
   */
  @NonNull
  public final RadioButton widgetPercent25Rbtn;

  /**
   * A view backing the 50% select button.
   */
  @NonNull
  public final RadioButton widgetPercent50Rbtn;

  /**
   * A view backing the 75% select button.
   */
  @NonNull
  public final RadioButton widgetPercent75Rbtn;

  /**
   * A view backing the banlace info layout.
   */
  @NonNull
  public final LinearLayout widgetPercentBanlaceLayt;

  /**
   * A view backing the banlace info.
   */
  @NonNull
  public final TextView widgetPercentBanlaceTv;

  /**
   * A view backing the radio button group.
   */
  @NonNull
  public final RadioGroup widgetPercentRgp;

  /**
   * A view backing the unit.
   */
  @NonNull
  public final TextView widgetPercentUnitTv;

  /**
   * Private, so a binding is built only by bind once every one of the eight views has been
   * located.
   */
  private WidgetPercentBinding(@NonNull View rootView, @NonNull RadioButton widgetPercent100Rbtn,
      @NonNull RadioButton widgetPercent25Rbtn, @NonNull RadioButton widgetPercent50Rbtn,
      @NonNull RadioButton widgetPercent75Rbtn, @NonNull LinearLayout widgetPercentBanlaceLayt,
      @NonNull TextView widgetPercentBanlaceTv, @NonNull RadioGroup widgetPercentRgp,
      @NonNull TextView widgetPercentUnitTv) {
    this.rootView = rootView;
    this.widgetPercent100Rbtn = widgetPercent100Rbtn;
    this.widgetPercent25Rbtn = widgetPercent25Rbtn;
    this.widgetPercent50Rbtn = widgetPercent50Rbtn;
    this.widgetPercent75Rbtn = widgetPercent75Rbtn;
    this.widgetPercentBanlaceLayt = widgetPercentBanlaceLayt;
    this.widgetPercentBanlaceTv = widgetPercentBanlaceTv;
    this.widgetPercentRgp = widgetPercentRgp;
    this.widgetPercentUnitTv = widgetPercentUnitTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the caller's parent rather than a view created from
    // the layout.
    return rootView;
  }

  @NonNull
  public static WidgetPercentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached straight into it and it is then
    // searched by bind. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. The inflated views are found again under parent by bind.
    inflater.inflate(R.layout.widget_percent, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPercentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the labelled block leaves id holding the
    // missing view for the error below.
    missingId: {
      // The buttons are checked in the order 100, 25, 50, 75. If several are missing, the 100%
      // button's id is the one reported.
      id = R.id.widget_percent_100_rbtn;
      RadioButton widgetPercent100Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent100Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_25_rbtn;
      RadioButton widgetPercent25Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent25Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_50_rbtn;
      RadioButton widgetPercent50Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent50Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_75_rbtn;
      RadioButton widgetPercent75Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent75Rbtn == null) {
        break missingId;
      }

      // The field names keep the layout's "banlace" spelling. Renaming the ids in the layout
      // requires matching changes here.
      id = R.id.widget_percent_banlace_layt;
      LinearLayout widgetPercentBanlaceLayt = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercentBanlaceLayt == null) {
        break missingId;
      }

      id = R.id.widget_percent_banlace_tv;
      TextView widgetPercentBanlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercentBanlaceTv == null) {
        break missingId;
      }

      id = R.id.widget_percent_rgp;
      RadioGroup widgetPercentRgp = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercentRgp == null) {
        break missingId;
      }

      id = R.id.widget_percent_unit_tv;
      TextView widgetPercentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercentUnitTv == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups broke out of the block.
      return new WidgetPercentBinding(rootView, widgetPercent100Rbtn, widgetPercent25Rbtn,
          widgetPercent50Rbtn, widgetPercent75Rbtn, widgetPercentBanlaceLayt,
          widgetPercentBanlaceTv, widgetPercentRgp, widgetPercentUnitTv);
    }
    // The message carries the full resource name. For example, a missing radio group gives a
    // message ending in ":id/widget_percent_rgp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
