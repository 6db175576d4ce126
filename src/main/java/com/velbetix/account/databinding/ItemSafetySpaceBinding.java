/*
 * Wraps item_safety_space, whose root is held as a plain View with no child references. inflate
 * creates the view and bind only wraps it.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.account.R;

public final class ItemSafetySpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSafetySpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safety_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetySpaceBinding bind(@NonNull View rootView) {
    // This is the only check on the view. Any non-null View is accepted, since no cast or child
    // lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSafetySpaceBinding(rootView);
  }
}
