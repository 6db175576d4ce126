/*
 * Gives typed access to the views of the activity_news layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up five required children by id in a fixed
 * order, wraps the included title layout in its own binding and only then calls the private
 * constructor, so no instance exists with a child missing. The first id not found is turned into
 * its resource name and reported through a NullPointerException.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;
import com.velbetix.lib.widget.view.DividerView;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabMain;

  /**
   * A nested binding for the included title layout, so its children are reached as toolbar's
   * fields rather than through this class.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final DividerView vDivider;

  @NonNull
  public final ViewPager vpMain;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabMain,
      @NonNull LayoutCommonTitleBinding toolbar, @NonNull TextView tvMarkRead,
      @NonNull DividerView vDivider, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.tabMain = tabMain;
    this.toolbar = toolbar;
    this.tvMarkRead = tvMarkRead;
    this.vDivider = vDivider;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, while a given
    // parent still supplies layout params; addView then attaches it, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tab_main;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with a ClassCastException instead of reaching the null check.
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      id = R.id.tv_mark_read;
      TextView tvMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRead == null) {
        break missingId;
      }

      id = R.id.v_divider;
      DividerView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast requires activity_news to have a LinearLayout root.
      return new ActivityNewsBinding((LinearLayout) rootView, tabMain, binding_toolbar, tvMarkRead,
          vDivider, vpMain);
    }
    // Reached only by a break, with id still naming the failed lookup: if tab_main and toolbar
    // resolve but tv_mark_read does not, the message names tv_mark_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
