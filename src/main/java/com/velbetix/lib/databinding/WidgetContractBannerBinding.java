/*
 * Binds the widget_contract_banner layout, whose only view is a ViewPager2. No children are looked
 * up, so bind just checks for null and casts. The root field and vpBannerContent then refer to the
 * same object.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetix.lib.R;

public final class WidgetContractBannerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 vpBannerContent;

  private WidgetContractBannerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 vpBannerContent) {
    this.rootView = rootView;
    this.vpBannerContent = vpBannerContent;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContractBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContractBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added below only if attachToParent is
    // true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.widget_contract_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContractBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a ViewPager2, and both fields receive
    // this same reference.
    ViewPager2 vpBannerContent = (ViewPager2) rootView;

    return new WidgetContractBannerBinding((ViewPager2) rootView, vpBannerContent);
  }
}
