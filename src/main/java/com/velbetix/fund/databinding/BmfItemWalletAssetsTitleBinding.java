/*
 * Binds the bmf_item_wallet_assets_title layout, a ConstraintLayout root with a CheckBox, a
 * LinearLayout and a TextView. Inflating goes through bind, which resolves the three children by
 * id and throws when one is absent, so every field of a returned binding is set.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfItemWalletAssetsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHideSmallAssets;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final TextView tvTitle;

  private BmfItemWalletAssetsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHideSmallAssets, @NonNull LinearLayout llTitles,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.llTitles = llTitles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemWalletAssetsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is not attached and has no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemWalletAssetsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps root as the inflated view that bind
    // expects.
    View root = inflater.inflate(R.layout.bmf_item_wallet_assets_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemWalletAssetsTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Unlike the trade assets title binding, there is no tv_support_deduct lookup.
    // cb_hide_small_assets, ll_titles and tv_title are checked in that order.
    missingId: {
      id = R.id.cb_hide_small_assets;
      CheckBox cbHideSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (cbHideSmallAssets == null) {
        break missingId;
      }

      id = R.id.ll_titles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BmfItemWalletAssetsTitleBinding((ConstraintLayout) rootView, cbHideSmallAssets,
          llTitles, tvTitle);
    }
    // Builds the error from the id left by the last lookup attempted, for example
    // package:id/ll_titles when ll_titles was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
