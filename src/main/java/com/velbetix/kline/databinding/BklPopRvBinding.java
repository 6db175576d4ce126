/*
 * Binds bkl_pop_rv, whose root is a RecyclerView. popRv is that same root, so bind needs only a
 * null check and a cast.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;

public final class BklPopRvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView popRv;

  private BklPopRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static BklPopRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklPopRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RecyclerView rather than the parent. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bkl_pop_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklPopRvBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView on null input, in place of the ID
    // lookups other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout root is not a RecyclerView.
    RecyclerView rvRoot = (RecyclerView) rootView;

    // rootView and popRv end up holding the same RecyclerView.
    return new BklPopRvBinding((RecyclerView) rootView, rvRoot);
  }
}
