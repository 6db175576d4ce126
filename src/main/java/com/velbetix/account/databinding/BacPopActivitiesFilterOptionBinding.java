/*
 * Holds the inflated filter-option popup layout, a LinearLayout root with one required
 * RecyclerView. Both inflate overloads inflate without attaching, optionally add the view to
 * parent, then call bind. bind looks up recycv_coin_option and either builds the holder or throws
 * a NullPointerException naming that id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacPopActivitiesFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycvCoinOption;

  private BacPopActivitiesFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycvCoinOption) {
    this.rootView = rootView;
    this.recycvCoinOption = recycvCoinOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacPopActivitiesFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacPopActivitiesFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching follows the caller's flag; parent must be non-null when
    // that flag is true.
    View root = inflater.inflate(R.layout.bac_pop_activities_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacPopActivitiesFilterOptionBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.recycv_coin_option;
      RecyclerView recycvCoinOption = ViewBindings.findChildViewById(rootView, id);
      if (recycvCoinOption == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing RecyclerView is reported even
      // when the root is not a LinearLayout.
      return new BacPopActivitiesFilterOptionBinding((LinearLayout) rootView, recycvCoinOption);
    }
    // Reached only when the lookup broke out, with id still holding R.id.recycv_coin_option for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
