/*
 * Binds the activity_unbind_show layout, whose root is a ConstraintLayout, and exposes seven
 * children, one of them an included toolbar wrapped in its own binding. inflate builds the view
 * tree and hands it to bind. bind looks up each child by id in order and stops at the first
 * missing one with a NullPointerException carrying its resource name. The toolbar is found as a
 * plain View, then bound through BacIncludeToolbarBinding.bind, and that nested binding, not the
 * raw view, is stored.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.view.SensitiveCheckbox;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ActivityUnbindShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final SensitiveCheckbox sensitiveCheckbox;

  @NonNull
  public final TextView textView;

  /**
   * Holds the nested binding for the included toolbar, so its inner views are reached through this
   * object rather than through separate fields here.
   */
  @NonNull
  public final BacIncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvUnbindShowPhoneNum;

  @NonNull
  public final EnableAlphaButton tvUnbindShowUnbindBtn;

  /**
   * Declared as plain View, so no class cast can fail on this lookup. Any view type with this id
   * is accepted.
   */
  @NonNull
  public final View vUnbindShowBg;

  private ActivityUnbindShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bindPhoneLayout, @NonNull SensitiveCheckbox sensitiveCheckbox,
      @NonNull TextView textView, @NonNull BacIncludeToolbarBinding toolbar,
      @NonNull TextView tvUnbindShowPhoneNum, @NonNull EnableAlphaButton tvUnbindShowUnbindBtn,
      @NonNull View vUnbindShowBg) {
    this.rootView = rootView;
    this.bindPhoneLayout = bindPhoneLayout;
    this.sensitiveCheckbox = sensitiveCheckbox;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvUnbindShowPhoneNum = tvUnbindShowPhoneNum;
    this.tvUnbindShowUnbindBtn = tvUnbindShowUnbindBtn;
    this.vUnbindShowBg = vUnbindShowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. A true attachToParent with a
    // null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.activity_unbind_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindShowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.bindPhoneLayout;
      LinearLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.sensitiveCheckbox;
      SensitiveCheckbox sensitiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveCheckbox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as View first, because the include's own binding class, not this one, checks the
      // toolbar's internal views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check above. Any failure inside it comes from the toolbar
      // binding's own lookups, not from this method's id handling.
      BacIncludeToolbarBinding binding_toolbar = BacIncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_unbind_show_phone_num;
      TextView tvUnbindShowPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindShowPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_unbind_show_unbind_btn;
      EnableAlphaButton tvUnbindShowUnbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindShowUnbindBtn == null) {
        break missingId;
      }

      id = R.id.v_unbind_show_bg;
      View vUnbindShowBg = ViewBindings.findChildViewById(rootView, id);
      if (vUnbindShowBg == null) {
        break missingId;
      }

      // All seven lookups have passed at this point, so the constructor receives no null argument.
      return new ActivityUnbindShowBinding((ConstraintLayout) rootView, bindPhoneLayout,
          sensitiveCheckbox, textView, binding_toolbar, tvUnbindShowPhoneNum, tvUnbindShowUnbindBtn,
          vUnbindShowBg);
    }
    // Example: if tv_unbind_show_unbind_btn is absent, id still holds that value when the block
    // exits, and the message names it as package:id/tv_unbind_show_unbind_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
