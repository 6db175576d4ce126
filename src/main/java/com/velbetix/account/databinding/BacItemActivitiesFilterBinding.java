/*
 * Turns the bac_item_activities_filter layout into a binding that holds its RelativeLayout root
 * and one TextView. Both inflate overloads end in bind, which checks that the child exists before
 * constructing.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacItemActivitiesFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  private BacItemActivitiesFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemActivitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemActivitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_item_activities_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemActivitiesFilterBinding bind(@NonNull View rootView) {
    int id = R.id.tv_menu_name;
    TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
    if (tvMenuName == null) {
      // getResourceName yields the package:type/entry name of tv_menu_name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a RelativeLayout, and any other root type throws
    // ClassCastException.
    return new BacItemActivitiesFilterBinding((RelativeLayout) rootView, tvMenuName);
  }
}
