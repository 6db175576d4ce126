/*
 * Binds activity_pendind_bill_new to typed references for a TabLayout, a back ImageView and a
 * ViewPager under a ConstraintLayout root. inflate builds the tree and forwards it to bind. bind
 * resolves the three ids in order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.trade.R;

public final class ActivityPendindBillNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout includeTab;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ViewPager vpContent;

  private ActivityPendindBillNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout includeTab, @NonNull ImageView ivNavBack, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.includeTab = includeTab;
    this.ivNavBack = ivNavBack;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendindBillNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendindBillNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so a true flag
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_pendind_bill_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendindBillNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was absent. For example, if
    // vp_content is missing, the first two lookups succeed and the exception names vp_content.
    missingId: {
      id = R.id.include_tab;
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityPendindBillNewBinding((ConstraintLayout) rootView, includeTab, ivNavBack,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
