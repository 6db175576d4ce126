/*
 * Binds the view_trade_setting_tab_item layout, whose root is itself a TextView. bind performs no
 * child lookup: the same view object serves as both the root and the title field.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.trade.R;

public final class ViewTradeSettingTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ViewTradeSettingTabItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTradeSettingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradeSettingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trade_setting_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradeSettingTabItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected, and
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView are the same object, so text set through title changes the root view. A
    // root that is not a TextView throws ClassCastException here.
    TextView title = (TextView) rootView;

    return new ViewTradeSettingTabItemBinding((TextView) rootView, title);
  }
}
