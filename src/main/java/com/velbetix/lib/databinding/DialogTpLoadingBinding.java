/*
 * Binds the dialog_tp_loading layout, whose LinearLayout root has no child views kept as fields,
 * so the binding just wraps the root. inflate reads the layout and bind wraps the result.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class DialogTpLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTpLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tp_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTpLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the cast below also
    // requires the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTpLoadingBinding((LinearLayout) rootView);
  }
}
