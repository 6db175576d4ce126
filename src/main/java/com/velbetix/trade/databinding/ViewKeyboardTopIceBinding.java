/*
 * Binds the view_keyboard_top_ice layout: a root LinearLayout and two required TextViews. Both
 * inflate overloads go through bind, which checks tv_one_btn and then tv_two_btn. The first one
 * that is absent ends the labeled block, and its id is reported in the thrown
 * NullPointerException.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ViewKeyboardTopIceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOneBtn;

  @NonNull
  public final TextView tvTwoBtn;

  private ViewKeyboardTopIceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOneBtn,
      @NonNull TextView tvTwoBtn) {
    this.rootView = rootView;
    this.tvOneBtn = tvOneBtn;
    this.tvTwoBtn = tvTwoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardTopIceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardTopIceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent lends only layout parameters. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_keyboard_top_ice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardTopIceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both buttons are missing, only tv_one_btn
      // appears in the message.
      id = R.id.tv_one_btn;
      TextView tvOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBtn == null) {
        break missingId;
      }

      id = R.id.tv_two_btn;
      TextView tvTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoBtn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ViewKeyboardTopIceBinding((LinearLayout) rootView, tvOneBtn, tvTwoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
