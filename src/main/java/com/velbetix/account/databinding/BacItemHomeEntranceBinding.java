/*
 * Binds the bac_item_home_entrance layout, a LinearLayout root holding two ImageViews, a TextView
 * and a SuperTextView. Both inflate overloads end in bind, which is also the entry point for an
 * already inflated root. bind fills every field or throws before any binding exists.
 */
package com.velbetix.account.databinding;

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

import com.velbetix.account.R;
import com.velbetix.lib.common.view.SuperTextView;

public final class BacItemHomeEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView entranceImageView;

  @NonNull
  public final TextView entranceTextView;

  @NonNull
  public final ImageView operationImageView;

  /**
   * This field is declared as the library SuperTextView, so bind's assignment throws
   * ClassCastException if the layout puts another view type under tagTextView.
   */
  @NonNull
  public final SuperTextView tagTextView;

  private BacItemHomeEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView entranceImageView, @NonNull TextView entranceTextView,
      @NonNull ImageView operationImageView, @NonNull SuperTextView tagTextView) {
    this.rootView = rootView;
    this.entranceImageView = entranceImageView;
    this.entranceTextView = entranceTextView;
    this.operationImageView = operationImageView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with attach false and added afterwards, a caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.bac_item_home_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemHomeEntranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookups run in the order entranceImageView, entranceTextView, operationImageView,
    // tagTextView, and the first absent one sets id and ends the block.
    missingId: {
      id = R.id.entranceImageView;
      ImageView entranceImageView = ViewBindings.findChildViewById(rootView, id);
      if (entranceImageView == null) {
        break missingId;
      }

      id = R.id.entranceTextView;
      TextView entranceTextView = ViewBindings.findChildViewById(rootView, id);
      if (entranceTextView == null) {
        break missingId;
      }

      id = R.id.operationImageView;
      ImageView operationImageView = ViewBindings.findChildViewById(rootView, id);
      if (operationImageView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      SuperTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new BacItemHomeEntranceBinding((LinearLayout) rootView, entranceImageView,
          entranceTextView, operationImageView, tagTextView);
    }
    // For example, with operationImageView absent, two lookups succeed, id equals
    // R.id.operationImageView, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
