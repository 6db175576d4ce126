/*
 * Binds the pop_share_simple layout, exposing fl_content, ll_content and
 * spv_pop_share_img_platform under a LinearLayout root. It looks up the same three IDs as
 * PopSharePictureBinding but wraps a different layout and root type, so the two bindings cannot be
 * swapped for each other. bind checks the IDs in order and throws on the first one missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.share.ShareBottomView;

public final class PopShareSimpleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. bind casts the passed view, so binding a view inflated from a layout
   * with a different root type fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShareBottomView spvPopShareImgPlatform;

  private PopShareSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull ShareBottomView spvPopShareImgPlatform) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.spvPopShareImgPlatform = spvPopShareImgPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is unattached and the layout_
    // attributes on the layout's root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_content and ll_content are found but the ShareBottomView is not, id ends as
      // R.id.spv_pop_share_img_platform, and that is the name in the exception.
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

      return new PopShareSimpleBinding((LinearLayout) rootView, flContent, llContent,
          spvPopShareImgPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
