/*
 * Binds item_c_pend_select: inflate builds the RelativeLayout tree, and bind looks up
 * img_menu_icon and then tv_menu_name beneath it. When both exist, the private constructor stores
 * them with the root. When either is absent, bind throws NullPointerException naming the first ID
 * it failed to find.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.trade.R;

public final class ItemCPendSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ItemCPendSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.imgMenuIcon = imgMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCPendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must be
   * non-null in that case; the returned binding is the same either way.
   */
  @NonNull
  public static ItemCPendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_c_pend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCPendSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing img_menu_icon breaks out before tv_menu_name is searched, so only the first gap is
    // reported.
    missingId: {
      id = R.id.img_menu_icon;
      ImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The RelativeLayout cast checks the root's type; a root of another class throws
      // ClassCastException.
      return new ItemCPendSelectBinding((RelativeLayout) rootView, imgMenuIcon, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
