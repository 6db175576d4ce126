/*
 * Wraps the inflated landscape index-option layout, a LinearLayout root holding one required
 * TabLayout. The inflate methods delegate to bind, which builds the binding only when the tab view
 * is found and otherwise throws naming its ID.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.kline.R;

public final class WidgetLandscapeIndexOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabIndexOption;

  private WidgetLandscapeIndexOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabIndexOption) {
    this.rootView = rootView;
    this.tabIndexOption = tabIndexOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLandscapeIndexOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLandscapeIndexOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is what reaches bind;
    // addView on the next lines does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_landscape_index_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLandscapeIndexOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tab_index_option;
      TabLayout tabIndexOption = ViewBindings.findChildViewById(rootView, id);
      if (tabIndexOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when the tab was found.
      return new WidgetLandscapeIndexOptionViewBinding((LinearLayout) rootView, tabIndexOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
