/*
 * Wraps the fragment_market_favorite_container layout, whose FrameLayout root also serves as
 * flContainer. No child lookup happens: bind only checks for a null root and casts it. The binding
 * therefore holds the same FrameLayout in both fields.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.market.R;

public final class FragmentMarketFavoriteContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentMarketFavoriteContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_favorite_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFavoriteContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException. flContainer and getRoot
    // then refer to the same view.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new FragmentMarketFavoriteContainerBinding((FrameLayout) rootView, flContainer);
  }
}
