/*
 * Holds typed references to the views of the activity_help layout: a LinearLayout root containing
 * a back ImageView, two LinearLayout rows, a RelativeLayout bar and a TextView. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and fails fast on the first id it cannot find. Callers that already have an inflated tree
 * can call bind directly and get the same checks. Each instance only keeps the final view
 * references, so one binding belongs to exactly one inflated tree.
 */
package com.velbetix.account.databinding;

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

import com.velbetix.account.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llNetOfficial;

  @NonNull
  public final RelativeLayout navBarLayt;

  @NonNull
  public final TextView tvNavMenu;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llNetOfficial,
      @NonNull RelativeLayout navBarLayt, @NonNull TextView tvNavMenu) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.llCustomerService = llCustomerService;
    this.llNetOfficial = llNetOfficial;
    this.navBarLayt = navBarLayt;
    this.tvNavMenu = tvNavMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. The addView
    // below does the actual attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_net_official;
      LinearLayout llNetOfficial = ViewBindings.findChildViewById(rootView, id);
      if (llNetOfficial == null) {
        break missingId;
      }

      id = R.id.nav_bar_layt;
      RelativeLayout navBarLayt = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayt == null) {
        break missingId;
      }

      id = R.id.tv_nav_menu;
      TextView tvNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMenu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type makes bind
      // throw ClassCastException.
      return new ActivityHelpBinding((LinearLayout) rootView, ivNavBack, llCustomerService,
          llNetOfficial, navBarLayt, tvNavMenu);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, if iv_nav_back is found but ll_customer_service is not, the exception names
    // ll_customer_service and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
