/*
 * Binds the widget_common_copy_item_view layout, whose views are inflated straight into a
 * caller-supplied parent. It exposes a CopyButton and two TextViews. inflate adds the layout's
 * children to parent and then binds against parent itself, so that parent becomes the view
 * returned by getRoot. bind can also be called directly on any view that already contains the
 * three IDs.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.CopyButton;

public final class WidgetCommonCopyItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CopyButton copyItemBtn;

  @NonNull
  public final TextView tvCopyItemContent;

  @NonNull
  public final TextView tvCopyItemTitle;

  private WidgetCommonCopyItemViewBinding(@NonNull View rootView, @NonNull CopyButton copyItemBtn,
      @NonNull TextView tvCopyItemContent, @NonNull TextView tvCopyItemTitle) {
    this.rootView = rootView;
    this.copyItemBtn = copyItemBtn;
    this.tvCopyItemContent = tvCopyItemContent;
    this.tvCopyItemTitle = tvCopyItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the inflated content has no root of its own, so a parent is
   * always required.
   */
  @NonNull
  public static WidgetCommonCopyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children are searched for
    // under parent rather than under the returned view.
    inflater.inflate(R.layout.widget_common_copy_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommonCopyItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.copy_item_btn;
      CopyButton copyItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyItemBtn == null) {
        break missingId;
      }

      id = R.id.tv_copy_item_content;
      TextView tvCopyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyItemContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_item_title;
      TextView tvCopyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyItemTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type holding the three IDs
      // can be bound.
      return new WidgetCommonCopyItemViewBinding(rootView, copyItemBtn, tvCopyItemContent,
          tvCopyItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
