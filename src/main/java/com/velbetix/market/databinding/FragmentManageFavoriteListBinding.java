/*
 * Binds six views of the fragment_manage_favorite_list layout under a LinearLayout root: a
 * select-all CheckBox, a RecyclerView, a MyRelativeLayout and three TextViews. Either inflate
 * overload ends in bind, and bind alone serves for a root inflated elsewhere. bind resolves ids
 * strictly in the order the fields are declared and stops at the first one missing, throwing with
 * its resource name. A binding is built only after all six lookups succeed.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.MyRelativeLayout;
import com.velbetix.market.R;

public final class FragmentManageFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final RecyclerView favoritesChildRv;

  @NonNull
  public final MyRelativeLayout favoritesLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMoveTitle;

  private FragmentManageFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull RecyclerView favoritesChildRv,
      @NonNull MyRelativeLayout favoritesLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvExit, @NonNull TextView tvMoveTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.favoritesChildRv = favoritesChildRv;
    this.favoritesLayout = favoritesLayout;
    this.tvDelete = tvDelete;
    this.tvExit = tvExit;
    this.tvMoveTitle = tvMoveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never called on the
    // null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters. The manual add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageFavoriteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.favorites_child_rv;
      RecyclerView favoritesChildRv = ViewBindings.findChildViewById(rootView, id);
      if (favoritesChildRv == null) {
        break missingId;
      }

      id = R.id.favorites_layout;
      // The generic return of findChildViewById is cast to MyRelativeLayout on assignment. A view
      // of another class under this id therefore fails here with ClassCastException rather than
      // with the missing-view message.
      MyRelativeLayout favoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_move_title;
      TextView tvMoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTitle == null) {
        break missingId;
      }

      // Reached only when all six locals are non-null. The root cast is unchecked, so a root that
      // is not a LinearLayout throws ClassCastException.
      return new FragmentManageFavoriteListBinding((LinearLayout) rootView, cbSelectAll,
          favoritesChildRv, favoritesLayout, tvDelete, tvExit, tvMoveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
