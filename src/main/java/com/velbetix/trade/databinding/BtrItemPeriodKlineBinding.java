/*
 * Wraps the btr_item_period_kline layout, whose only view is a TextView root. bind therefore
 * performs no child lookups and just checks and casts the root.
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

public final class BtrItemPeriodKlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BtrItemPeriodKlineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemPeriodKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemPeriodKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btr_item_period_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemPeriodKlineBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the one failure reported
    // as NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new BtrItemPeriodKlineBinding((TextView) rootView);
  }
}
