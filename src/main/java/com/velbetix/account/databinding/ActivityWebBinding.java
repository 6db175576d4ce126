/*
 * Binds the activity_web layout: a LinearLayout root holding a navigation bar, a WebView with a
 * progress bar, and an error layout with an icon. The two inflate overloads inflate the layout and
 * pass it to bind. bind finds each of nine children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Because bind is the only caller of the
 * private constructor, every public field of an instance refers to a view from that layout.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and cast to LinearLayout in bind, which throws
   * ClassCastException for any other root type.
   */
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
  public final LinearLayout navTitleLayout;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * The page view, bound like the other children. Loading content and showing progress or the
   * error layout are left to the code that holds this binding.
   */
  @NonNull
  public final WebView web;

  @NonNull
  public final ProgressBar webProgress;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull ImageView ivNavBack, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout navBarLayt, @NonNull ImageView navMenuImage,
      @NonNull LinearLayout navTitleLayout, @NonNull TextView tvNavTitle, @NonNull WebView web,
      @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.ivNavBack = ivNavBack;
    this.layoutError = layoutError;
    this.navBarLayt = navBarLayt;
    this.navMenuImage = navMenuImage;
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
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root, as an
    // activity does with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The real attach happens in the branch below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.error_icon;
      // The assignment casts the found view to ImageView. A view of another class under this id
      // throws ClassCastException here rather than being reported as missing.
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.nav_bar_layt;
      // Typed as RelativeLayout, so the nav_bar_layt element in the layout must be that class or a
      // subclass.
      RelativeLayout navBarLayt = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayt == null) {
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

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, in the order error_icon through
      // web_progress.
      return new ActivityWebBinding((LinearLayout) rootView, errorIcon, ivNavBack, layoutError,
          navBarLayt, navMenuImage, navTitleLayout, tvNavTitle, web, webProgress);
    }
    // Example: if the layout lacked web_progress, the eight earlier lookups pass, id holds
    // R.id.web_progress, and the exception message ends with its full name in
    // package:id/web_progress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
