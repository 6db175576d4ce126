/*
 * Binds layout btr_item_c_tab, whose root is itself a TextView, so bind needs no child lookups. It
 * checks for null, casts the root, and uses that one TextView as both the root and tvItemName.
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

public final class BtrItemCTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemName;

  private BtrItemCTabBinding(@NonNull TextView rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemCTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemCTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btr_item_c_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemCTabBinding bind(@NonNull View rootView) {
    // With no id lookups to fail and name a view, a null root is reported with the bare message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItemName is the root itself. A root of another class throws ClassCastException here.
    TextView tvItemName = (TextView) rootView;

    return new BtrItemCTabBinding((TextView) rootView, tvItemName);
  }
}
