/*
 * Binds the layout_head header, resolving a title TextView and a back ImageView beneath a
 * LinearLayoutCompat root. Either inflate path produces the root view and hands it to bind. bind
 * looks up both children by ID and builds the binding only when both exist; otherwise it throws
 * naming the first absent ID.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView headTitleTv;

  @NonNull
  public final ImageView rlBack;

  private LayoutHeadBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView headTitleTv,
      @NonNull ImageView rlBack) {
    this.rootView = rootView;
    this.headTitleTv = headTitleTv;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, but attachment waits for attachToParent, so bind
    // always receives the layout's own root rather than the container.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Checks run in field order, so if both views are missing the reported name is head_title_tv.
    missingId: {
      id = R.id.head_title_tv;
      TextView headTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headTitleTv == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      return new LayoutHeadBinding((LinearLayoutCompat) rootView, headTitleTv, rlBack);
    }
    // id still holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
