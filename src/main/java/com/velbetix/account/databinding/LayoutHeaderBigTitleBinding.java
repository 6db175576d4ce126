/*
 * Binds the layout_header_big_title navigation header: a back ImageView plus menu and title
 * TextViews under a RelativeLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the three children by ID in a fixed order and either returns a
 * binding holding all of them or throws. Callers therefore get non-null fields and need no null
 * checks after construction.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class LayoutHeaderBigTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final TextView tvNavMenu;

  @NonNull
  public final TextView tvNavTitle;

  private LayoutHeaderBigTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavBack, @NonNull TextView tvNavMenu, @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.tvNavMenu = tvNavMenu;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBigTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBigTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_big_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBigTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Order is back button, menu, title; for example a layout lacking both tv_nav_menu and
    // tv_nav_title fails on tv_nav_menu.
    missingId: {
      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.tv_nav_menu;
      TextView tvNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMenu == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHeaderBigTitleBinding((RelativeLayout) rootView, ivNavBack, tvNavMenu,
          tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
