/*
 * Binds the pop_deep_setting_option layout, a FrameLayout root holding two RecyclerViews, to typed
 * fields. Both inflate overloads pass the inflated root to bind. bind finds the two lists in order
 * and returns an instance, or throws naming the id it could not find.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class PopDeepSettingOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dotsRecyclerView;

  @NonNull
  public final RecyclerView numberRecyclerView;

  private PopDeepSettingOptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dotsRecyclerView, @NonNull RecyclerView numberRecyclerView) {
    this.rootView = rootView;
    this.dotsRecyclerView = dotsRecyclerView;
    this.numberRecyclerView = numberRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeepSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeepSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the optional addView below attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_deep_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeepSettingOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if dots_recyclerView is found but number_recyclerView is not, id has already been
      // set to R.id.number_recyclerView, and that is the name the exception reports.
      id = R.id.dots_recyclerView;
      RecyclerView dotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.number_recyclerView;
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new PopDeepSettingOptionBinding((FrameLayout) rootView, dotsRecyclerView,
          numberRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
