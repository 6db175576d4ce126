/*
 * Binds the widget_title_menu layout, whose root is a LinearLayout holding a close icon and a more
 * icon. Both inflate overloads inflate without attaching, add the view to the parent only on
 * request, and then pass the root to bind. bind checks each required ImageView in order and either
 * returns the finished holder or throws with the name of the first id it could not find.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("all")
public final class WidgetTitleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView moreImageView;

  private WidgetTitleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView moreImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.moreImageView = moreImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params without attaching; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_title_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run close first, then more; if both are absent, only closeImageView is reported,
    // because the first miss leaves the block.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even after
      // both children are found.
      return new WidgetTitleMenuBinding((LinearLayout) rootView, closeImageView, moreImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the id held when the block was left, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
