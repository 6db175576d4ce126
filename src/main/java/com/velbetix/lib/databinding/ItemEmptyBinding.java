/*
 * Binds the item_empty layout, whose RelativeLayout root holds a single required ImageView reached
 * through ivItemNullIcon. Both inflate overloads create the view tree and hand its root to bind.
 * bind looks up that one child and either returns the binding or throws with the missing id's
 * name.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemNullIcon;

  private ItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemNullIcon) {
    this.rootView = rootView;
    this.ivItemNullIcon = ivItemNullIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_null_icon;
      ImageView ivItemNullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNullIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found. A root that is not a RelativeLayout fails this cast.
      return new ItemEmptyBinding((RelativeLayout) rootView, ivItemNullIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
