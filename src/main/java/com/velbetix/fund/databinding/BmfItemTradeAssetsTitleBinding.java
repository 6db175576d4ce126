/*
 * Binds the bmf_item_trade_assets_title layout, whose ConstraintLayout root holds a CheckBox, a
 * LinearLayout and two TextViews. The inflate methods inflate the layout and hand the root to
 * bind. bind resolves each child by id and fails on the first one missing, so a returned binding
 * always has all four views.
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

public final class BmfItemTradeAssetsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHideSmallAssets;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final TextView tvSupportDeduct;

  @NonNull
  public final TextView tvTitle;

  private BmfItemTradeAssetsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHideSmallAssets, @NonNull LinearLayout llTitles,
      @NonNull TextView tvSupportDeduct, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.llTitles = llTitles;
    this.tvSupportDeduct = tvSupportDeduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemTradeAssetsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemTradeAssetsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that it returns the inflated view, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.bmf_item_trade_assets_title, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemTradeAssetsTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in a fixed order, cb_hide_small_assets first and tv_title last. The first null
    // breaks out of the block with id left on that view.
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

      id = R.id.tv_support_deduct;
      TextView tvSupportDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDeduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new BmfItemTradeAssetsTitleBinding((ConstraintLayout) rootView, cbHideSmallAssets,
          llTitles, tvSupportDeduct, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
