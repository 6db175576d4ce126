/*
 * Binds the item_null_empty layout: a RelativeLayout root with an ImageView and a TextView. It
 * uses the same iv_item_null_icon id as the item_empty binding and adds tv_item_null_lab, so both
 * bindings reach the icon through a field of the same name. inflate builds the view tree and
 * delegates to bind. bind requires both children and throws with the name of the first one it
 * cannot find.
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

public final class ItemNullEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemNullIcon;

  @NonNull
  public final TextView tvItemNullLab;

  private ItemNullEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemNullIcon,
      @NonNull TextView tvItemNullLab) {
    this.rootView = rootView;
    this.ivItemNullIcon = ivItemNullIcon;
    this.tvItemNullLab = tvItemNullLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNullEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNullEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if given, only supplies layout params, and the branch
    // below attaches on request.
    View root = inflater.inflate(R.layout.item_null_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNullEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_null_icon;
      // If rootView is not a ViewGroup, ViewBindings.findChildViewById returns null, so this first
      // id is the one reported missing.
      ImageView ivItemNullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNullIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_null_lab;
      // When the icon exists but tv_item_null_lab does not, id is left at R.id.tv_item_null_lab
      // and the message names that view.
      TextView tvItemNullLab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNullLab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root throws
      // ClassCastException here.
      return new ItemNullEmptyBinding((RelativeLayout) rootView, ivItemNullIcon, tvItemNullLab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null reference was used. Only the
    // message tells a missing view apart from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
