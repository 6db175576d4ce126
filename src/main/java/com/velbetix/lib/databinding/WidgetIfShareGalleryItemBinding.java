/*
 * Binds the widget_if_share_gallery_item layout: a FrameLayout root holding an ImageView and a
 * TextView for an invite code. Both inflate overloads end in bind. bind finds each child by ID in
 * a fixed order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class WidgetIfShareGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWidgetSharedGalleryItem;

  @NonNull
  public final TextView tvInviteCode;

  private WidgetIfShareGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWidgetSharedGalleryItem, @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.ivWidgetSharedGalleryItem = ivWidgetSharedGalleryItem;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIfShareGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIfShareGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Attaching happens below
    // only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_if_share_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIfShareGalleryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    // The image view is looked up first. If it is missing, tv_invite_code is never checked and id
    // names the image view in the exception message.
    missingId: {
      id = R.id.iv_widget_shared_gallery_item;
      ImageView ivWidgetSharedGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetSharedGalleryItem == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WidgetIfShareGalleryItemBinding((FrameLayout) rootView, ivWidgetSharedGalleryItem,
          tvInviteCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
