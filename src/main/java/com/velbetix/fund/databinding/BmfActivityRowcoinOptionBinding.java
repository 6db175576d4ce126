/*
 * Gives typed access to the bmf_activity_rowcoin_option layout: a LinearLayout root holding a
 * CancelSearchView, a ConstraintLayout and two RecyclerViews. inflate creates the tree, attaches
 * it if asked, and passes the root to bind. bind looks up the four views in field order and either
 * returns a binding holding all of them or throws, naming the first absent id.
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

public final class BmfActivityRowcoinOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSearchView cancelSearchView;

  @NonNull
  public final ConstraintLayout clRvContainer;

  /**
   * rowCoinRv and rowCoinSearchedRv are two separate RecyclerViews under distinct ids. Each can
   * therefore carry its own adapter and scroll position.
   */
  @NonNull
  public final RecyclerView rowCoinRv;

  @NonNull
  public final RecyclerView rowCoinSearchedRv;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private BmfActivityRowcoinOptionBinding(@NonNull LinearLayout rootView,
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
  public static BmfActivityRowcoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfActivityRowcoinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and addView attaches it only when attachToParent is true.
    // Passing the parent still lets the inflater give the root layout params for that parent.
    View root = inflater.inflate(R.layout.bmf_activity_rowcoin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfActivityRowcoinOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // If any lookup breaks out, id is left holding that view's id for the message after the block.
    // Example: a missing row_coin_rv means the search view and container were found, and
    // row_coin_rv is the id reported.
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

      // The withdraw-option binding checks the same four ids and the same LinearLayout root. So
      // this bind succeeds on any tree with that root type and those ids.
      return new BmfActivityRowcoinOptionBinding((LinearLayout) rootView, cancelSearchView,
          clRvContainer, rowCoinRv, rowCoinSearchedRv);
    }
    // Runs only after a break. getResourceName converts the numeric id into a readable resource
    // name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
