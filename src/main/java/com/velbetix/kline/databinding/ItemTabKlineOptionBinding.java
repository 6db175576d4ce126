/*
 * Binds the option tab item layout: a LinearLayout root with an option name label and a "more"
 * icon. inflate produces the view and passes it to bind. bind finds the icon and label by id and
 * treats the root itself as llOptionWrapper, so llOptionWrapper and getRoot are one view. A
 * missing icon or label stops bind with a NullPointerException that names it.
 */
package com.velbetix.kline.databinding;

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

import com.velbetix.kline.R;

public final class ItemTabKlineOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionMore;

  @NonNull
  public final LinearLayout llOptionWrapper;

  @NonNull
  public final TextView tvOptionName;

  private ItemTabKlineOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOptionMore, @NonNull LinearLayout llOptionWrapper,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivOptionMore = ivOptionMore;
    this.llOptionWrapper = llOptionWrapper;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabKlineOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabKlineOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the layout params. Attaching is done by hand below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_kline_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabKlineOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order is the icon, then the label. Because id is reassigned before each lookup, the
    // message names whichever is absent first.
    missingId: {
      id = R.id.iv_option_more;
      ImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMore == null) {
        break missingId;
      }

      // Not a lookup: the wrapper is the root. A root of another type throws ClassCastException
      // here, after the icon was found.
      LinearLayout llOptionWrapper = (LinearLayout) rootView;

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new ItemTabKlineOptionBinding((LinearLayout) rootView, ivOptionMore, llOptionWrapper,
          tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
