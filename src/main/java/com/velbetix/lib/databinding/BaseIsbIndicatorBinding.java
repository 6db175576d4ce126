/*
 * Binds the seek bar indicator layout, whose root is a LinearLayout, into fields for its arrow,
 * its container and its progress text. inflate creates the tree unattached and calls bind, and
 * bind looks up the three ids in order, failing on the first one that is missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.view.seekbar.ArrowView;

public final class BaseIsbIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The found view is cast to the library's ArrowView on assignment in bind, so another view class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView isbProgress;

  private BaseIsbIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowView indicatorArrow, @NonNull LinearLayout indicatorContainer,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseIsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseIsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseIsbIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before it searches, so a break out of this block carries the first
    // missing id; for example, if indicator_arrow is found but indicator_container is not, the
    // message names indicator_container.
    missingId: {
      id = R.id.indicator_arrow;
      ArrowView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after all three
      // lookups have succeeded.
      return new BaseIsbIndicatorBinding((LinearLayout) rootView, indicatorArrow, indicatorContainer,
          isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
