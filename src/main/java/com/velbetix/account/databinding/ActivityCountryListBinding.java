/*
 * Gives typed access to the activity_country_list layout's RecyclerView and search view. bind
 * finds both by id, country_rv first, and builds the instance only if both exist. inflate is a
 * wrapper that creates the tree and calls bind.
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
import com.velbetix.lib.widget.CancelSearchView;

public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryRv;

  @NonNull
  public final CancelSearchView countrySearch;

  private ActivityCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryRv, @NonNull CancelSearchView countrySearch) {
    this.rootView = rootView;
    this.countryRv = countryRv;
    this.countrySearch = countrySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryListBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the break at country_rv means only that id is reported.
    missingId: {
      id = R.id.country_rv;
      RecyclerView countryRv = ViewBindings.findChildViewById(rootView, id);
      if (countryRv == null) {
        break missingId;
      }

      id = R.id.country_search;
      CancelSearchView countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      // Casting requires the root element to be a LinearLayout.
      return new ActivityCountryListBinding((LinearLayout) rootView, countryRv, countrySearch);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
