/*
 * Binds layout_failure, a FrameLayout root with one required TextView, retryButton. Both inflate
 * overloads end in bind. bind either returns a binding holding both views or throws a
 * NullPointerException naming R.id.retryButton.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class LayoutFailureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.retryButton must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView retryButton;

  private LayoutFailureBinding(@NonNull FrameLayout rootView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind receives the FrameLayout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFailureBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    int id;
    missingId: {
      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutFailureBinding((FrameLayout) rootView, retryButton);
    }
    // Only one lookup exists, so at this point id is always R.id.retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
