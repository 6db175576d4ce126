/*
 * Binds the dialog_rowcoin_option layout, a LinearLayout root with a CancelSearchView, a
 * RecyclerView and an included toolbar, to typed fields. bind resolves the two widgets by id, then
 * finds the toolbar view and binds it with LayoutCommonTitleBinding, so the toolbar's own children
 * are reached through that nested binding. A missing id ends in an exception that names it.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.CancelSearchView;

public final class DialogRowcoinOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSearchView cancelSearchView;

  @NonNull
  public final RecyclerView rowCoinRv;

  /**
   * Holds a nested binding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private DialogRowcoinOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CancelSearchView cancelSearchView, @NonNull RecyclerView rowCoinRv,
      @NonNull LayoutCommonTitleBinding toolbar) {
    this.rootView = rootView;
    this.cancelSearchView = cancelSearchView;
    this.rowCoinRv = rowCoinRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRowcoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRowcoinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rowcoin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRowcoinOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancelSearchView;
      CancelSearchView cancelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchView == null) {
        break missingId;
      }

      id = R.id.row_coin_rv;
      RecyclerView rowCoinRv = ViewBindings.findChildViewById(rootView, id);
      if (rowCoinRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call that follows.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a found view. An exception
      // thrown inside it propagates past this method's error path unchanged.
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      return new DialogRowcoinOptionBinding((LinearLayout) rootView, cancelSearchView, rowCoinRv,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
