/*
 * Binds bkl_pop_option_time, a LinearLayout root holding a dismiss ImageView, a NestedScrollView,
 * two RecyclerViews with their title TextViews, and a RelativeLayout bottom button with its
 * TextView. The root serves as flRoot, and bind finds the eight other views by ID; both inflate
 * overloads call bind last. The first absent ID aborts with a NullPointerException carrying its
 * resource name. Otherwise all ten fields are set and, being final, stay fixed.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklPopOptionTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlBottomButton;

  @NonNull
  public final RecyclerView rvContent1;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private BklPopOptionTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flRoot,
      @NonNull ImageView ivDismiss, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlBottomButton, @NonNull RecyclerView rvContent1,
      @NonNull RecyclerView rvContent2, @NonNull TextView tvBottomButton,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivDismiss = ivDismiss;
    this.nsvContent = nsvContent;
    this.rlBottomButton = rlBottomButton;
    this.rvContent1 = rvContent1;
    this.rvContent2 = rvContent2;
    this.tvBottomButton = tvBottomButton;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static BklPopOptionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklPopOptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. When attachToParent
    // is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.bkl_pop_option_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklPopOptionTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    missingId: {
      // The root is reused as flRoot with no lookup. A root of another type throws
      // ClassCastException here, before any child is searched.
      LinearLayout flRoot = (LinearLayout) rootView;

      // iv_dismiss is checked first, so if it and nsv_content are both absent the message names
      // iv_dismiss.
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_bottom_button;
      RelativeLayout rlBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomButton == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up by distinct IDs, rv_content_1 before rv_content_2. So
      // if only rv_content_2 is absent, both earlier views were already found and id is left at
      // R.id.rv_content_2.
      id = R.id.rv_content_1;
      RecyclerView rvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent1 == null) {
        break missingId;
      }

      id = R.id.rv_content_2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      TextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      // The title TextViews come last, so a missing title is reported only once every other view
      // has been found.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all nine view arguments are non-null.
      // rootView and flRoot are the same object.
      return new BklPopOptionTimeBinding((LinearLayout) rootView, flRoot, ivDismiss, nsvContent,
          rlBottomButton, rvContent1, rvContent2, tvBottomButton, tvTitle1, tvTitle2);
    }
    // The numeric ID left by the break is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
