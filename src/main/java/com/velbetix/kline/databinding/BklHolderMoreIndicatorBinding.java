/*
 * Wraps a layout whose root is a single TextView holding a more-indicator name. No child lookup
 * takes place: bind casts the root and stores it twice, so getRoot() and nameTextView return the
 * same view.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;

public final class BklHolderMoreIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so changing its text or listeners also changes the root.
   */
  @NonNull
  public final TextView nameTextView;

  private BklHolderMoreIndicatorBinding(@NonNull TextView rootView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BklHolderMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklHolderMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkl_holder_more_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one throws a NullPointerException with the message "rootView"
   * on a null argument, and a ClassCastException if the root is not a TextView.
   */
  @NonNull
  public static BklHolderMoreIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the name view, so it is cast rather than searched for by id.
    TextView nameTextView = (TextView) rootView;

    return new BklHolderMoreIndicatorBinding((TextView) rootView, nameTextView);
  }
}
