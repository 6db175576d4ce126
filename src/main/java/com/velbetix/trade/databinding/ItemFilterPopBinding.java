/*
 * Binds the item_filter_pop layout, a RelativeLayout root holding a TextView and a second view.
 * The inflate overloads inflate the layout without attaching through the inflater, optionally add
 * the root to parent, and pass it to bind. bind looks up tv_menu_name and then v_line, and throws
 * naming the first id it cannot find. A returned binding therefore has both fields non-null.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ItemFilterPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Typed as plain View, so any view class carrying the v_line id satisfies bind.
   */
  @NonNull
  public final View vLine;

  private ItemFilterPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMenuName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root even when attaching; addView on parent then
    // attaches it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    // If tv_menu_name is missing, the block exits at once with id set to R.id.tv_menu_name, and
    // v_line is never looked up.
    missingId: {
      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast needs rootView to be a RelativeLayout or a
      // ClassCastException is thrown.
      return new ItemFilterPopBinding((RelativeLayout) rootView, tvMenuName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
