/*
 * Binds the fragment_assets layout, whose root is a RelativeLayout, to typed references for its
 * RecyclerView and SmartRefreshLayout. inflate creates the root and passes it to bind. bind looks
 * up both views by ID and throws a NullPointerException naming the first one missing rather than
 * return a partial binding.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAssetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAssets;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  private FragmentAssetsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvAssets,
      @NonNull SmartRefreshLayout srlRoot) {
    this.rootView = rootView;
    this.rvAssets = rvAssets;
    this.srlRoot = srlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView call below does the attaching when
    // asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_assets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      // Both children are found by this point. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new FragmentAssetsBinding((RelativeLayout) rootView, rvAssets, srlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
