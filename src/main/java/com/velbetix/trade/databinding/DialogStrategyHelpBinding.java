/*
 * Binds the dialog_strategy_help layout's ImageView, TabLayout and ViewPager to typed fields.
 * inflate builds the tree and hands its root to bind. bind finds the three views by ID in a fixed
 * order and throws naming the first one absent, so a returned binding never holds null.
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

public final class DialogStrategyHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final ViewPager vpMain;

  private DialogStrategyHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TabLayout tabMain, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabMain = tabMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_strategy_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyHelpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      // If iv_close is missing, id is R.id.iv_close, and tab_main and vp_main are never looked up.
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogStrategyHelpBinding((ConstraintLayout) rootView, ivClose, tabMain, vpMain);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
