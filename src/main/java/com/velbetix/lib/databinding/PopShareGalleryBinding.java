/*
 * Wraps the inflated pop_share_gallery layout and gives typed references to its views. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by ID in a fixed order and builds an instance only when all are found; otherwise it throws,
 * naming the first missing ID. The fields are final and set once in the private constructor, so a
 * binding stays tied to one view tree.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.share.ShareBottomView;

public final class PopShareGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind reuses the root view itself, so clRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout flPlatform;

  @NonNull
  public final ShareBottomView spvPopShareImgPlatform;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ViewPager vpContent;

  private PopShareGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout flPlatform,
      @NonNull ShareBottomView spvPopShareImgPlatform, @NonNull TextView tvInfo,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flPlatform = flPlatform;
    this.spvPopShareImgPlatform = spvPopShareImgPlatform;
    this.tvInfo = tvInfo;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding it; the view is added below only if requested.
    View root = inflater.inflate(R.layout.pop_share_gallery, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_platform;
      LinearLayout flPlatform = ViewBindings.findChildViewById(rootView, id);
      if (flPlatform == null) {
        break missingId;
      }

      id = R.id.spv_pop_share_img_platform;
      ShareBottomView spvPopShareImgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (spvPopShareImgPlatform == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new PopShareGalleryBinding((ConstraintLayout) rootView, clRoot, flPlatform,
          spvPopShareImgPlatform, tvInfo, vpContent);
    }
    // id still holds the last ID tried. When fl_platform is absent, the break leaves id at
    // R.id.fl_platform and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
