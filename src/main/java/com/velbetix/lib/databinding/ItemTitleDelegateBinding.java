/*
 * Binds item_title_delegate, a layout whose root is a single TextView. That view is exposed both
 * by getRoot and as tvItemTitle, so bind makes no child lookups. It fails only on a null or
 * non-TextView argument.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class ItemTitleDelegateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTitleDelegateBinding(@NonNull TextView rootView, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the TextView and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleDelegateBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException named rootView even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields; a root of any other type throws ClassCastException here.
    TextView tvItemTitle = (TextView) rootView;
    return new ItemTitleDelegateBinding((TextView) rootView, tvItemTitle);
  }
}
