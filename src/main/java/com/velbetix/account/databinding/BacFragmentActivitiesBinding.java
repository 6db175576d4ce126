/*
 * Wraps the views of the bac_fragment_activities layout so callers get typed references instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds the filter image, the recommend image and the recycler list in that order, then builds a
 * holder whose fields never change. A caller that already has the inflated root can call bind
 * directly.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.account.R;
import com.velbetix.lib.common.widget.RadiusImageView;

public final class BacFragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RadiusImageView recommendImageView;

  @NonNull
  public final XRecyclerView rvContent;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private BacFragmentActivitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFilter,
      @NonNull RadiusImageView recommendImageView, @NonNull XRecyclerView rvContent) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.recommendImageView = recommendImageView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without adding it. Attaching happens below only on request, and with attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bac_fragment_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.recommendImageView;
      RadiusImageView recommendImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendImageView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      XRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new BacFragmentActivitiesBinding((LinearLayout) rootView, imgFilter,
          recommendImageView, rvContent);
    }
    // Reached only through a break, so id holds the first missing view. For example, with
    // img_filter present but recommendImageView absent, the message names recommendImageView and
    // rv_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
