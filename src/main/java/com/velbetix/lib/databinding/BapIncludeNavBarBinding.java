/*
 * Binds the views of the navigation bar layout into one object with a typed, non-null field for
 * each view. The inflate overloads create the tree and hand it to bind, and bind resolves each
 * child id in turn, throwing at the first one that is absent. navBarLayt is not looked up: it is
 * the root itself, so it and getRoot refer to the same RelativeLayout.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class BapIncludeNavBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final ImageView ivNavBack;

  /**
   * Same object as rootView; bind takes it from the root cast instead of an id search.
   */
  @NonNull
  public final RelativeLayout navBarLayt;

  @NonNull
  public final RelativeLayout navMenu;

  @NonNull
  public final ImageView navMenuImage;

  @NonNull
  public final LinearLayout navTitleLayout;

  @NonNull
  public final TextView tvNavMenu;

  @NonNull
  public final TextView tvNavTitle;

  private BapIncludeNavBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinLogo,
      @NonNull ImageView ivNavBack, @NonNull RelativeLayout navBarLayt,
      @NonNull RelativeLayout navMenu, @NonNull ImageView navMenuImage,
      @NonNull LinearLayout navTitleLayout, @NonNull TextView tvNavMenu,
      @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.coinLogo = coinLogo;
    this.ivNavBack = ivNavBack;
    this.navBarLayt = navBarLayt;
    this.navMenu = navMenu;
    this.navMenuImage = navMenuImage;
    this.navTitleLayout = navTitleLayout;
    this.tvNavMenu = tvNavMenu;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BapIncludeNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, and leaves adding it to a container to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BapIncludeNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, then adds it by hand if
    // asked. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bap_include_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BapIncludeNavBarBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup; a break leaves it naming the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so it never triggers the missing-view
      // exception. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout navBarLayt = (RelativeLayout) rootView;

      id = R.id.nav_menu;
      RelativeLayout navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }

      id = R.id.nav_menu_image;
      ImageView navMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (navMenuImage == null) {
        break missingId;
      }

      id = R.id.nav_title_layout;
      LinearLayout navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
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

      // The root is cast a second time for the private rootView field, so the cast result is
      // passed twice.
      return new BapIncludeNavBarBinding((RelativeLayout) rootView, coinLogo, ivNavBack, navBarLayt,
          navMenu, navMenuImage, navTitleLayout, tvNavMenu, tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id in the lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
