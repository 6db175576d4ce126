/*
 * Gives typed access to the bmf_activity_withdraw_option layout: a LinearLayout root with a
 * CancelSearchView, a ConstraintLayout and two RecyclerViews. Callers inflate a new tree or bind
 * an existing root, and both paths end in bind. bind looks up the four ids in order, throws on the
 * first one it cannot find, and otherwise returns a binding with every field set.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.CancelSearchView;

public final class BmfActivityWithdrawOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSearchView cancelSearchView;

  @NonNull
  public final ConstraintLayout clRvContainer;

  /**
   * rowCoinRv and rowCoinSearchedRv are distinct RecyclerView instances found under different ids.
   * The withdraw-option and rowcoin-option layouts share these ids and field names.
   */
  @NonNull
  public final RecyclerView rowCoinRv;

  @NonNull
  public final RecyclerView rowCoinSearchedRv;

  /**
   * Private, so instances exist only after bind has confirmed that every view is present.
   */
  private BmfActivityWithdrawOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CancelSearchView cancelSearchView, @NonNull ConstraintLayout clRvContainer,
      @NonNull RecyclerView rowCoinRv, @NonNull RecyclerView rowCoinSearchedRv) {
    this.rootView = rootView;
    this.cancelSearchView = cancelSearchView;
    this.clRvContainer = clRvContainer;
    this.rowCoinRv = rowCoinRv;
    this.rowCoinSearchedRv = rowCoinSearchedRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfActivityWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfActivityWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the addView below is what attaches the root. The parent
    // is passed only so the inflater can build fitting layout params.
    View root = inflater.inflate(R.layout.bmf_activity_withdraw_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfActivityWithdrawOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing, the message names the
    // earliest one. Example: with both RecyclerViews absent, row_coin_rv is reported and
    // row_coin_searched_rv is never looked up.
    missingId: {
      id = R.id.cancelSearchView;
      CancelSearchView cancelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchView == null) {
        break missingId;
      }

      id = R.id.cl_rv_container;
      ConstraintLayout clRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRvContainer == null) {
        break missingId;
      }

      id = R.id.row_coin_rv;
      RecyclerView rowCoinRv = ViewBindings.findChildViewById(rootView, id);
      if (rowCoinRv == null) {
        break missingId;
      }

      id = R.id.row_coin_searched_rv;
      RecyclerView rowCoinSearchedRv = ViewBindings.findChildViewById(rootView, id);
      if (rowCoinSearchedRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException. This bind
      // therefore accepts any tree with a LinearLayout root and these four ids, including the
      // rowcoin-option layout.
      return new BmfActivityWithdrawOptionBinding((LinearLayout) rootView, cancelSearchView,
          clRvContainer, rowCoinRv, rowCoinSearchedRv);
    }
    // Reached only after a break. The resource name of id is appended to the fixed prefix to form
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
