/*
 * Binds the activity_search_coin_pair layout: a LinearLayout root holding a CancelSearchView, a
 * back-button image and a RecyclerView for content. bind checks for the three child ids in turn
 * and builds the holder only when all are found; otherwise it throws NullPointerException with the
 * missing id's name. inflate delegates to bind.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.CancelSearchView;

public final class ActivitySearchCoinPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSearchView csvSearchPair;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvContent;

  private ActivitySearchCoinPairBinding(@NonNull LinearLayout rootView,
      @NonNull CancelSearchView csvSearchPair, @NonNull ImageView ivNavBack,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.csvSearchPair = csvSearchPair;
    this.ivNavBack = ivNavBack;
    this.layoutLoading = layoutLoading;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCoinPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_coin_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCoinPairBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A null lookup breaks out here and skips the return, leaving id at the view that was missing.
    // With both iv_nav_back and rv_content absent, iv_nav_back is named, since it is checked
    // first.
    missingId: {
      id = R.id.csv_search_pair;
      CancelSearchView csvSearchPair = ViewBindings.findChildViewById(rootView, id);
      if (csvSearchPair == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      // layoutLoading is not looked up: it is the root itself, placed between two lookups, so
      // getRoot() and layoutLoading return the same LinearLayout.
      LinearLayout layoutLoading = (LinearLayout) rootView;

      id = R.id.rv_content;
      // The view with id rv_content must be a RecyclerView. A view of another type makes the
      // assignment throw ClassCastException instead of the missing-view error.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ActivitySearchCoinPairBinding((LinearLayout) rootView, csvSearchPair, ivNavBack,
          layoutLoading, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
