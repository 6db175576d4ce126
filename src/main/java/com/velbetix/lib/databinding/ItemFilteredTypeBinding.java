/*
 * Binds the item_filtered_type layout: a RelativeLayout root and one TextView, tvFilteredType.
 * inflate creates the view tree and delegates to bind. bind fetches the TextView and returns the
 * binding, or throws a NullPointerException naming tv_filtered_type when that view is absent.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ItemFilteredTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFilteredType;

  private ItemFilteredTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFilteredType) {
    this.rootView = rootView;
    this.tvFilteredType = tvFilteredType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilteredTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteredTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filtered_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilteredTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_filtered_type;
      // The result is cast to the declared TextView type at this assignment. A view under this id
      // whose class is not a TextView therefore throws ClassCastException here, before the null
      // check is reached.
      TextView tvFilteredType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredType == null) {
        break missingId;
      }

      return new ItemFilteredTypeBinding((RelativeLayout) rootView, tvFilteredType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
