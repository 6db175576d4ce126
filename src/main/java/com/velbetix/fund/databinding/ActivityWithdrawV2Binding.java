/*
 * Binds the activity_withdraw_v2 layout: a navigation row with back image, title and record image,
 * a TabLayout and a ViewPager, all under a LinearLayout root. inflate produces the tree and passes
 * it to bind. bind finds the six views by id in a fixed sequence and either builds the binding or
 * throws with the first id that is absent. The TabLayout and ViewPager are exposed as separate
 * fields, so any linking between them is left to the caller.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.fund.R;

public final class ActivityWithdrawV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  /**
   * The RelativeLayout under id nav_bar_layt, exposed separately from the views it may contain.
   */
  @NonNull
  public final RelativeLayout navBarLayt;

  /**
   * Looked up under recordImageView, a camelCase id unlike the snake_case ids around it; a rename
   * in the layout has to match exactly.
   */
  @NonNull
  public final ImageView recordImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityWithdrawV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull RelativeLayout navBarLayt, @NonNull ImageView recordImageView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNavTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.navBarLayt = navBarLayt;
    this.recordImageView = recordImageView;
    this.tabLayout = tabLayout;
    this.tvNavTitle = tvNavTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached; it is added below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawV2Binding bind(@NonNull View rootView) {
    int id;
    // The sequence is iv_nav_back, nav_bar_layt, recordImageView, tabLayout, tv_nav_title,
    // viewPager. If only viewPager is missing, all five earlier lookups succeed and the exception
    // names viewPager.
    missingId: {
      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.nav_bar_layt;
      RelativeLayout navBarLayt = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayt == null) {
        break missingId;
      }

      id = R.id.recordImageView;
      ImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Two ImageView arguments sit next to each other, so the order must stay aligned with the
      // constructor, because a swap would still compile.
      return new ActivityWithdrawV2Binding((LinearLayout) rootView, ivNavBack, navBarLayt,
          recordImageView, tabLayout, tvNavTitle, viewPager);
    }
    // id holds the lookup that broke out of the block, which is turned into a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
