/*
 * Binds the item_search_search_null layout: a LinearLayout root with one TextView child. bind,
 * reached from either inflate overload, looks up that text view by ID. If it is absent, bind
 * throws a NullPointerException naming the ID; otherwise it wraps the view with the root.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ItemSearchSearchNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvContent;

  /**
   * Holds the same LinearLayout object as rootView; bind assigns it from the root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout tabLayout;

  private ItemSearchSearchNullBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvContent, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSearchNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSearchNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; addView then
    // attaches it if requested.
    View root = inflater.inflate(R.layout.item_search_search_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSearchNullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_content;
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContent == null) {
        break missingId;
      }

      // Reuses the root for the tabLayout field. The cast assumes the layout's root is a
      // LinearLayout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      return new ItemSearchSearchNullBinding((LinearLayout) rootView, itemTvContent, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
