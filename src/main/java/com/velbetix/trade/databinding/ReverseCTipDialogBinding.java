/*
 * Binds the reverse_c_tip_dialog layout: a root ConstraintLayout and five child views kept in
 * final fields. Both inflate overloads end in bind, and bind also accepts a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing, so a binding is built only when every view is found.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ReverseCTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRedInfor;

  @NonNull
  public final TextView tvTitle;

  private ReverseCTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvRedInfor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvRedInfor = tvRedInfor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseCTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseCTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters.
    // Attaching happens just below, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.reverse_c_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseCTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tv_ok is missing, id equals R.id.tv_ok when control reaches the throw.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_red_infor;
      TextView tvRedInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvRedInfor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ReverseCTipDialogBinding((ConstraintLayout) rootView, lineBottom, tvContent, tvOk,
          tvRedInfor, tvTitle);
    }
    // Resolves the numeric id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
