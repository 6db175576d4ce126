/*
 * Binds the pop_share_picture layout. inflate builds the tree from the layout resource, and bind
 * resolves fl_content, ll_content and spv_pop_share_img_platform by ID, returning a binding that
 * holds the root as a ConstraintLayout. Lookups run in field order and stop at the first missing
 * view, which is reported by resource name in a NullPointerException.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.share.ShareBottomView;

public final class PopSharePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShareBottomView spvPopShareImgPlatform;

  private PopSharePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull ShareBottomView spvPopShareImgPlatform) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.spvPopShareImgPlatform = spvPopShareImgPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSharePictureBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break carries the ID of the view that was not
    // found. Later lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.spv_pop_share_img_platform;
      ShareBottomView spvPopShareImgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (spvPopShareImgPlatform == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new PopSharePictureBinding((ConstraintLayout) rootView, flContent, llContent,
          spvPopShareImgPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
