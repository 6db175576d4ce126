/*
 * Binds the bkl_item_check_indicator layout, a FrameLayout root holding a CheckBox and a TextView,
 * and exposes them as final fields. Both inflate overloads end in bind. bind looks up each child
 * by ID and either builds the holder or throws, naming the first ID it could not find.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklItemCheckIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  private BklItemCheckIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the view is never
   * attached.
   */
  @NonNull
  public static BklItemCheckIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklItemCheckIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, which bind
    // needs. When attachToParent is true, addView does the attaching, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.bkl_item_check_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklItemCheckIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // Lookups run in field order. If both views are absent the message names checkBox. If only
    // textView is absent, id still holds R.id.textView when the break fires.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new BklItemCheckIndicatorBinding((FrameLayout) rootView, checkBox, textView);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
