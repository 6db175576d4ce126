/*
 * Binds layout_guide_container, whose FrameLayout root is also exposed as flContainer. There are
 * no child lookups, so bind fails only on a null argument or a root that is not a FrameLayout.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class LayoutGuideContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout flContainer;

  private LayoutGuideContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind gets the FrameLayout itself; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideContainerBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException named rootView even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout; the same reference then fills
    // both fields.
    FrameLayout flContainer = (FrameLayout) rootView;
    return new LayoutGuideContainerBinding((FrameLayout) rootView, flContainer);
  }
}
