/*
 * Binds the activity_trade_assets layout to typed fields. inflate builds the view tree, and bind
 * looks up a list and the toolbar include by id, failing at once if either is absent. Callers hand
 * getRoot() to the screen and then work through rvAssets and toolbar.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.fund.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;

public final class ActivityTradeAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvAssets;

  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityTradeAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvAssets, @NonNull LayoutCommonTitleBinding toolbar) {
    this.rootView = rootView;
    this.rvAssets = rvAssets;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent only supply layout params; attaching happens separately
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_trade_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, with rv_assets present and toolbar absent, the exception carries the toolbar's
    // resource name.
    missingId: {
      id = R.id.rv_assets;
      XRecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      // The cast assumes the layout's root element is a LinearLayout; any other root fails here.
      return new ActivityTradeAssetsBinding((LinearLayout) rootView, rvAssets, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
