/*
 * Gives typed access to the bac_fragment_home_rank_list layout, which has a LinearLayout root
 * holding a LinearLayout of titles, a RecyclerView and a title TextView. The inflate overloads
 * create the layout and delegate to bind. bind requires all three views and throws a
 * NullPointerException naming the first absent one. Otherwise it returns a holder whose fields
 * never change.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacFragmentHomeRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final RecyclerView nHomeTabMarketRecy;

  @NonNull
  public final TextView tvRankingListTitle3;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private BacFragmentHomeRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitles, @NonNull RecyclerView nHomeTabMarketRecy,
      @NonNull TextView tvRankingListTitle3) {
    this.rootView = rootView;
    this.llTitles = llTitles;
    this.nHomeTabMarketRecy = nHomeTabMarketRecy;
    this.tvRankingListTitle3 = tvRankingListTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.bac_fragment_home_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentHomeRankListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_titles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      // Checked only after ll_titles was found. A layout missing both views reports ll_titles,
      // because the first break ends the search.
      id = R.id.n_home_tab_market_recy;
      RecyclerView nHomeTabMarketRecy = ViewBindings.findChildViewById(rootView, id);
      if (nHomeTabMarketRecy == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_title3;
      TextView tvRankingListTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingListTitle3 == null) {
        break missingId;
      }

      // Throws a ClassCastException rather than the missing-view error if the root is not a
      // LinearLayout.
      return new BacFragmentHomeRankListBinding((LinearLayout) rootView, llTitles,
          nHomeTabMarketRecy, tvRankingListTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
