/*
 * Binds the activity_trade_coin_assets_details layout. It has the same shape as the trade assets
 * binding: one list and one toolbar include, found by id under a LinearLayout root. inflate
 * creates the views and always finishes in bind, so both entry points give the same checks and the
 * same exception when a view is missing.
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

public final class ActivityTradeCoinAssetsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvAssets;

  /**
   * Holds the binding object built from the found toolbar view rather than the raw View.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityTradeCoinAssetsDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTradeCoinAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeCoinAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the root joins parent just below,
    // and only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_trade_coin_assets_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeCoinAssetsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only exit path to the error. A null from any lookup jumps past the
    // constructor call to build the message from whatever id was last assigned.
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
      // Runs only after both lookups succeed, so the toolbar binding is never built for a tree
      // that is about to be rejected.
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      return new ActivityTradeCoinAssetsDetailsBinding((LinearLayout) rootView, rvAssets,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
