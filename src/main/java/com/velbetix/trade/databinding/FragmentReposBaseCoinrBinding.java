/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup takes place. The inflate
 * overloads follow the same path as the other bindings and end in bind.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velbetix.trade.R;

public final class FragmentReposBaseCoinrBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, so both names reach one RecyclerView.
   */
  @NonNull
  public final RecyclerView widgetPendListXrecyview;

  private FragmentReposBaseCoinrBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView widgetPendListXrecyview) {
    this.rootView = rootView;
    this.widgetPendListXrecyview = widgetPendListXrecyview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReposBaseCoinrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReposBaseCoinrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repos_base_coinr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReposBaseCoinrBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check gives a null argument a NullPointerException named
    // rootView instead of a later cast or constructor error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws a ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView widgetPendListXrecyview = (RecyclerView) rootView;

    return new FragmentReposBaseCoinrBinding((RecyclerView) rootView, widgetPendListXrecyview);
  }
}
