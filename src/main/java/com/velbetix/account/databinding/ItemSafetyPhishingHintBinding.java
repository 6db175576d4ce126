/*
 * Wraps item_safety_phishing_hint, a layout that is a single TextView with no children, so the
 * binding holds only that root. inflate builds the view and passes it to bind.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.account.R;

public final class ItemSafetyPhishingHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSafetyPhishingHintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyPhishingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyPhishingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safety_phishing_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyPhishingHintBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are this null test and the TextView cast
    // below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSafetyPhishingHintBinding((TextView) rootView);
  }
}
