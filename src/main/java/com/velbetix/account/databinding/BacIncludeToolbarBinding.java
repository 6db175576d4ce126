/*
 * Binds the bac_include_toolbar layout, whose root is itself a Toolbar holding a menu TextView and
 * a title TextView. inflate creates the tree and passes it to bind. bind uses the root directly as
 * includeToolbar and looks up only the two text views, so the private root and the public
 * includeToolbar field hold the same Toolbar.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacIncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar includeToolbar;

  @NonNull
  public final TextView includeToolbarMenu;

  @NonNull
  public final TextView includeToolbarTitle;

  private BacIncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar includeToolbar,
      @NonNull TextView includeToolbarMenu, @NonNull TextView includeToolbarTitle) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.includeToolbarMenu = includeToolbarMenu;
    this.includeToolbarTitle = includeToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BacIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is explicit and throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.bac_include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacIncludeToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // No id is assigned before this cast, which the compiler accepts because every break follows
      // an assignment. If the root is not a Toolbar, this throws a ClassCastException instead of
      // the missing-view error.
      Toolbar includeToolbar = (Toolbar) rootView;

      id = R.id.include_toolbar_menu;
      TextView includeToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarMenu == null) {
        break missingId;
      }

      id = R.id.include_toolbar_title;
      TextView includeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarTitle == null) {
        break missingId;
      }

      return new BacIncludeToolbarBinding((Toolbar) rootView, includeToolbar, includeToolbarMenu,
          includeToolbarTitle);
    }
    // Only include_toolbar_menu or include_toolbar_title can be named here, since the root is
    // never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
