/*
 * Binds the layout_common_title layout: a RelativeLayout root with an ImageView and two TextViews.
 * bind looks them up in the order iv_nav_back, tv_nav_menu, tv_nav_title. Both inflate overloads
 * create the views and then call bind, so a returned binding holds all three children; if any
 * child is absent, a NullPointerException names the first one missing.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final TextView tvNavMenu;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks every child first.
   */
  private LayoutCommonTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull TextView tvNavMenu, @NonNull TextView tvNavTitle) {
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
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind gets the RelativeLayout root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    int id;
    // Example: iv_nav_back and tv_nav_menu are found but tv_nav_title is not. The block exits with
    // id set to R.id.tv_nav_title, and the exception names that ID.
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

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new LayoutCommonTitleBinding((RelativeLayout) rootView, ivNavBack, tvNavMenu,
          tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
