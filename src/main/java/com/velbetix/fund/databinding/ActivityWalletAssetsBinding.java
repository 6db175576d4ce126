/*
 * Binds the activity_wallet_assets layout: an XRecyclerView and a toolbar include under a
 * LinearLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind resolves both children by id and wraps the toolbar in its own binding before building the
 * instance.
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

public final class ActivityWalletAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvAssets;

  /**
   * Kept as the binding that bind obtains for the toolbar view, not as a View.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityWalletAssetsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; the explicit addView
    // follows when attachToParent is true, and then parent cannot be null.
    View root = inflater.inflate(R.layout.activity_wallet_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order rv_assets, then toolbar; a break carries the id of the first one not
    // found to the exception.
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

      return new ActivityWalletAssetsBinding((LinearLayout) rootView, rvAssets, binding_toolbar);
    }
    // Only reached through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
