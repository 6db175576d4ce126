/*
 * Binds widget_deep_portrait_commponent_new, a layout inflated directly into a parent supplied by
 * the caller, which then serves as the binding's root. The single inflate overload requires that
 * parent, inflates the layout's views into it, and calls bind on it. bind finds one
 * PortraitDeepView and two TradeSelectPopWidgetViewNew children, and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.PortraitDeepView;
import com.velbetix.trade.widget.TradeSelectPopWidgetViewNew;

public final class WidgetDeepPortraitCommponentNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PortraitDeepView portraitDeepView;

  @NonNull
  public final TradeSelectPopWidgetViewNew widgetDeepCommponentDigistPopWv;

  @NonNull
  public final TradeSelectPopWidgetViewNew widgetDeepCommponentTypePopWv;

  private WidgetDeepPortraitCommponentNewBinding(@NonNull View rootView,
      @NonNull PortraitDeepView portraitDeepView,
      @NonNull TradeSelectPopWidgetViewNew widgetDeepCommponentDigistPopWv,
      @NonNull TradeSelectPopWidgetViewNew widgetDeepCommponentTypePopWv) {
    this.rootView = rootView;
    this.portraitDeepView = portraitDeepView;
    this.widgetDeepCommponentDigistPopWv = widgetDeepCommponentDigistPopWv;
    this.widgetDeepCommponentTypePopWv = widgetDeepCommponentTypePopWv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDeepPortraitCommponentNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both the attach target and the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout's views to parent, so bind can find them
    // as its children.
    inflater.inflate(R.layout.widget_deep_portrait_commponent_new, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDeepPortraitCommponentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portrait_deep_view;
      PortraitDeepView portraitDeepView = ViewBindings.findChildViewById(rootView, id);
      if (portraitDeepView == null) {
        break missingId;
      }

      id = R.id.widget_deep_commponent_digist_pop_wv;
      // The two pop widgets share a type and are told apart only by id, so swapping these ids in
      // the layout would swap the fields without any error.
      TradeSelectPopWidgetViewNew widgetDeepCommponentDigistPopWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepCommponentDigistPopWv == null) {
        break missingId;
      }

      id = R.id.widget_deep_commponent_type_pop_wv;
      TradeSelectPopWidgetViewNew widgetDeepCommponentTypePopWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepCommponentTypePopWv == null) {
        break missingId;
      }

      // rootView is passed in without a cast, so getRoot() returns the parent given to inflate,
      // whatever its type.
      return new WidgetDeepPortraitCommponentNewBinding(rootView, portraitDeepView,
          widgetDeepCommponentDigistPopWv, widgetDeepCommponentTypePopWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
