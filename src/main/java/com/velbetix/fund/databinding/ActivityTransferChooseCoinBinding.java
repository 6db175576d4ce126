/*
 * Binds the activity_transfer_choose_coin layout, which pairs a CancelSearchView with a plain
 * RecyclerView under a LinearLayout root. inflate produces the view tree and delegates to bind.
 * bind checks the two ids in a fixed order and either returns a binding holding both views or
 * throws naming the first absent one.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.CancelSearchView;

public final class ActivityTransferChooseCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSearchView cancelSearchView;

  /**
   * Typed as the androidx RecyclerView, so no toolbar binding or XRecyclerView is involved here.
   */
  @NonNull
  public final RecyclerView recySearchAsset;

  private ActivityTransferChooseCoinBinding(@NonNull LinearLayout rootView,
      @NonNull CancelSearchView cancelSearchView, @NonNull RecyclerView recySearchAsset) {
    this.rootView = rootView;
    this.cancelSearchView = cancelSearchView;
    this.recySearchAsset = recySearchAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferChooseCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferChooseCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params still come from parent; addView then attaches it only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_choose_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferChooseCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If cancelSearchView is found but recy_search_asset is
    // not, the throw below reports recy_search_asset.
    missingId: {
      id = R.id.cancelSearchView;
      CancelSearchView cancelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchView == null) {
        break missingId;
      }

      id = R.id.recy_search_asset;
      RecyclerView recySearchAsset = ViewBindings.findChildViewById(rootView, id);
      if (recySearchAsset == null) {
        break missingId;
      }

      // Reached only when neither lookup returned null; the root is cast to LinearLayout, so the
      // layout's outer element must be one.
      return new ActivityTransferChooseCoinBinding((LinearLayout) rootView, cancelSearchView,
          recySearchAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
