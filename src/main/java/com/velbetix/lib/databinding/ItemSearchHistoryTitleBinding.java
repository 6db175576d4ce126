/*
 * Gives typed access to the item_search_history_title layout: a LinearLayout root with an
 * ImageView and a TextView. Inflation with or without a parent ends in bind, which finds both
 * children in order and throws a NullPointerException naming the first one absent. The root is
 * cast to LinearLayout, so another root type fails with ClassCastException.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ItemSearchHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchHistoryDustbin;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  private ItemSearchHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchHistoryDustbin, @NonNull TextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.ivSearchHistoryDustbin = ivSearchHistoryDustbin;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form equal to inflate(inflater, null, false): there is no parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching. If the image view is missing, the
      // message names iv_search_history_dustbin and the title text view is never searched.
      id = R.id.iv_search_history_dustbin;
      ImageView ivSearchHistoryDustbin = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryDustbin == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      return new ItemSearchHistoryTitleBinding((LinearLayout) rootView, ivSearchHistoryDustbin,
          tvSearchHistoryTitle);
    }
    // Only the failing path gets here, and id still holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
