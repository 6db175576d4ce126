/*
 * Binds the widget_share_gallery_item layout to typed fields, either by inflating it or by
 * wrapping a view that is already inflated. Both inflate overloads inflate without attaching,
 * optionally add the view to the parent, and then hand the root to bind. bind looks up the two
 * required children by id and builds an immutable holder, so a layout without either child fails
 * the same way on every path. The root is cast to RoundAngleFrameLayout, so bind only accepts a
 * view of that type.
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
import com.velbetix.lib.widget.RoundAngleFrameLayout;

@SuppressWarnings("all")
public final class WidgetShareGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RoundAngleFrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  private WidgetShareGalleryItemBinding(@NonNull RoundAngleFrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RoundAngleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params, while adding is done
    // separately below; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.widget_share_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // For example, if fl_content is found but ll_content is not, id still holds R.id.ll_content
    // when the block exits, and the error names that view.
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

      // Throws ClassCastException if the root is not a RoundAngleFrameLayout, even when both
      // children were found.
      return new WidgetShareGalleryItemBinding((RoundAngleFrameLayout) rootView, flContent,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is used rather than the raw integer, so the message names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
