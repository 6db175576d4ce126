/*
 * View binding for the activity_add_favorites layout: it holds the root LinearLayout and seven
 * required child views. Both inflate methods end in bind, which looks the children up by id in a
 * fixed order and either builds the binding or throws naming the first id not found, so a finished
 * binding never holds a null view.
 */
package com.velbetix.market.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.market.R;

@SuppressWarnings("deprecation")
public final class ActivityAddFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Private, so bind is the only way in; it stores the views it was given and checks nothing.
   */
  private ActivityAddFavoritesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView close, @NonNull LinearLayout search, @NonNull TabLayout tabMain,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.close = close;
    this.search = search;
    this.tabMain = tabMain;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ActivityAddFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachment stays
    // false here and is done by hand below, so the root is added at most once. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFavoritesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means all seven views
    // exist.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityAddFavoritesBinding((LinearLayout) rootView, backImg, close, search,
          tabMain, tvTitle, vDivider, vpMain);
    }
    // Turns the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
