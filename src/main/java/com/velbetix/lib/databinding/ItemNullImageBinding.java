/*
 * Wraps the view tree of the item_null_image layout so callers get typed fields for its
 * LinearLayout root, an ImageView and a TextView. Both inflate overloads end in bind, which looks
 * up each child by ID and throws a NullPointerException naming the first one missing.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ItemNullImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemNullIcon;

  @NonNull
  public final TextView tvTipNull;

  private ItemNullImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemNullIcon,
      @NonNull TextView tvTipNull) {
    this.rootView = rootView;
    this.ivItemNullIcon = ivItemNullIcon;
    this.tvTipNull = tvTipNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view this layout's root rather than the parent.
    // addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_null_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNullImageBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is missing, id still holds iv_item_null_icon when the block breaks. The
    // text view is then never searched, and the error names the icon.
    missingId: {
      id = R.id.iv_item_null_icon;
      ImageView ivItemNullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNullIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip_null;
      TextView tvTipNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNull == null) {
        break missingId;
      }

      return new ItemNullImageBinding((LinearLayout) rootView, ivItemNullIcon, tvTipNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
