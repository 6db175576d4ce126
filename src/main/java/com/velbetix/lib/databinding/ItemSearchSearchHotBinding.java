/*
 * Binds the item_search_search_hot layout, whose root is itself a TabLayout. No child lookup is
 * needed, and the binding never reports a missing view. The rootView and tabLayout fields hold the
 * same object.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.R;

public final class ItemSearchSearchHotBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ItemSearchSearchHotBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSearchHotBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView instead of reaching the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TabLayout; other root types throw
    // ClassCastException.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ItemSearchSearchHotBinding((TabLayout) rootView, tabLayout);
  }
}
