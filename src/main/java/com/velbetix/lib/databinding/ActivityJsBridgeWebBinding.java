/*
 * Holds typed references to the views of the activity_js_bridge_web layout: a navigation bar with
 * a back button, title and menu images, an error panel with its icon, a progress bar, and a
 * MyBridgeWebView. bind looks up the eleven child views one after another and builds the holder
 * only when every one is found, so each public field is non-null once construction succeeds. Any
 * absent id ends the lookups and raises NullPointerException with that id's resource name, and
 * inflate just produces the tree and delegates to bind.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.web.MyBridgeWebView;

public final class ActivityJsBridgeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout navBarLayt;

  @NonNull
  public final ImageView navMenuImage;

  @NonNull
  public final ImageView navMenuImage2;

  @NonNull
  public final ImageView navMenuImage2Placeholder;

  @NonNull
  public final LinearLayout navTitleLayout;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final MyBridgeWebView web;

  @NonNull
  public final ProgressBar webProgress;

  private ActivityJsBridgeWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull ImageView ivNavBack, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout navBarLayt, @NonNull ImageView navMenuImage,
      @NonNull ImageView navMenuImage2, @NonNull ImageView navMenuImage2Placeholder,
      @NonNull LinearLayout navTitleLayout, @NonNull TextView tvNavTitle,
      @NonNull MyBridgeWebView web, @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.ivNavBack = ivNavBack;
    this.layoutError = layoutError;
    this.navBarLayt = navBarLayt;
    this.navMenuImage = navMenuImage;
    this.navMenuImage2 = navMenuImage2;
    this.navMenuImage2Placeholder = navMenuImage2Placeholder;
    this.navTitleLayout = navTitleLayout;
    this.tvNavTitle = tvNavTitle;
    this.web = web;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_js_bridge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsBridgeWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups follow the constructor's argument order, and a missing view ends the block at once.
    // When several views are missing, the one checked first is named: with both web and
    // web_progress absent, the message names web.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      // Here layout_error is a child found by id, not the root. The view with that id must be a
      // LinearLayout or the assignment throws ClassCastException.
      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.nav_bar_layt;
      RelativeLayout navBarLayt = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayt == null) {
        break missingId;
      }

      id = R.id.nav_menu_image;
      ImageView navMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (navMenuImage == null) {
        break missingId;
      }

      id = R.id.nav_menu_image2;
      ImageView navMenuImage2 = ViewBindings.findChildViewById(rootView, id);
      if (navMenuImage2 == null) {
        break missingId;
      }

      id = R.id.nav_menu_image2_placeholder;
      ImageView navMenuImage2Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (navMenuImage2Placeholder == null) {
        break missingId;
      }

      id = R.id.nav_title_layout;
      LinearLayout navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The view with id web must be a MyBridgeWebView or a subclass of it, or this assignment
      // throws ClassCastException instead of reporting a missing view.
      id = R.id.web;
      MyBridgeWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven lookups have passed.
      return new ActivityJsBridgeWebBinding((LinearLayout) rootView, errorIcon, ivNavBack,
          layoutError, navBarLayt, navMenuImage, navMenuImage2, navMenuImage2Placeholder,
          navTitleLayout, tvNavTitle, web, webProgress);
    }
    // The message carries the full resource name rather than the raw number, so the missing entry
    // can be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
