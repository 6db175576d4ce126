/*
 * Binds the fragment_market_favorite_tab layout: an ImageView, a TabLayout and a ViewPager under a
 * ConstraintLayout root. The inflate overloads inflate unattached and pass the root to bind. bind
 * finds the three children by id in order and throws on the first absent one, naming it. A
 * returned binding therefore holds all three views; this class does not link the TabLayout to the
 * ViewPager.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.market.R;

public final class FragmentMarketFavoriteTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCollection;

  @NonNull
  public final TabLayout tabItemMain;

  @NonNull
  public final ViewPager vpItemMain;

  private FragmentMarketFavoriteTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddCollection, @NonNull TabLayout tabItemMain,
      @NonNull ViewPager vpItemMain) {
    this.rootView = rootView;
    this.ivAddCollection = ivAddCollection;
    this.tabItemMain = tabItemMain;
    this.vpItemMain = vpItemMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters here. The manual add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_favorite_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFavoriteTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_add_collection;
      ImageView ivAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCollection == null) {
        break missingId;
      }

      id = R.id.tab_item_main;
      TabLayout tabItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tabItemMain == null) {
        break missingId;
      }

      id = R.id.vp_item_main;
      ViewPager vpItemMain = ViewBindings.findChildViewById(rootView, id);
      if (vpItemMain == null) {
        break missingId;
      }

      return new FragmentMarketFavoriteTabBinding((ConstraintLayout) rootView, ivAddCollection,
          tabItemMain, vpItemMain);
    }
    // When iv_add_collection exists but tab_item_main does not, id holds tab_item_main as the
    // block is left. vp_item_main is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
