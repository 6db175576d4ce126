/*
 * Wraps the inflated depth chart layout, whose root view is itself a DepthLineChart, so the root
 * and depthLine are one view. Both inflate overloads end in bind, which throws
 * NullPointerException for a null view and otherwise casts it.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;
import com.velbetix.kline.widget.depth.DepthLineChart;

public final class BklWidgetDepthBinding implements ViewBinding {
  @NonNull
  private final DepthLineChart rootView;

  /**
   * Holds the same object as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final DepthLineChart depthLine;

  private BklWidgetDepthBinding(@NonNull DepthLineChart rootView, @NonNull DepthLineChart depthLine
  ) {
    this.rootView = rootView;
    this.depthLine = depthLine;
  }

  @Override
  @NonNull
  public DepthLineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetDepthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.bkl_widget_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetDepthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the chart.
    DepthLineChart depthLine = (DepthLineChart) rootView;

    return new BklWidgetDepthBinding((DepthLineChart) rootView, depthLine);
  }
}
