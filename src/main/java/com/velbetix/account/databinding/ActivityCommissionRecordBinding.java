/*
 * Gives typed access to the activity_commission_record layout: a TabLayout, a ViewPager and an
 * included title bar exposed as a nested binding. inflate builds the tree and calls bind. bind
 * finds the three children by id and, if any cannot be found, throws, naming the first missing
 * one. Nothing here links the tabs to the pager; that is left to the caller.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;

public final class ActivityCommissionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout includeTab;

  @NonNull
  public final ViewPager inviteRecordViewPager;

  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityCommissionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout includeTab, @NonNull ViewPager inviteRecordViewPager,
      @NonNull LayoutCommonTitleBinding toolbar) {
    this.rootView = rootView;
    this.includeTab = includeTab;
    this.inviteRecordViewPager = inviteRecordViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_commission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_tab;
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.inviteRecordViewPager;
      ViewPager inviteRecordViewPager = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout; the next step wraps it
      // so its children are reached via toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      // Casts to ConstraintLayout, so the layout's root element must be one.
      return new ActivityCommissionRecordBinding((ConstraintLayout) rootView, includeTab,
          inviteRecordViewPager, binding_toolbar);
    }
    // Reached only through a break, with id holding the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
