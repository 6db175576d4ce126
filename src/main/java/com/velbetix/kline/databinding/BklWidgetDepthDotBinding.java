/*
 * Binds the depth dot layout, whose only view is the root and is a DotView, so getRoot and
 * ivDepthDot return the same object. Every inflate path ends in bind, which rejects a null view
 * and casts it.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;
import com.velbetix.kline.widget.depth.DotView;

public final class BklWidgetDepthDotBinding implements ViewBinding {
  @NonNull
  private final DotView rootView;

  @NonNull
  public final DotView ivDepthDot;

  private BklWidgetDepthDotBinding(@NonNull DotView rootView, @NonNull DotView ivDepthDot
  ) {
    this.rootView = rootView;
    this.ivDepthDot = ivDepthDot;
  }

  @Override
  @NonNull
  public DotView getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetDepthDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetDepthDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the layout params; the view is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bkl_widget_depth_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetDepthDotBinding bind(@NonNull View rootView) {
    // A non-null view that is not a DotView passes this check and fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the dot.
    DotView ivDepthDot = (DotView) rootView;

    return new BklWidgetDepthDotBinding((DotView) rootView, ivDepthDot);
  }
}
