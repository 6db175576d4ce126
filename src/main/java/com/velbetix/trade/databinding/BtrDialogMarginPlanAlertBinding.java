/*
 * Wraps the btr_dialog_margin_plan_alert layout, whose root is a ConstraintLayout holding one
 * check box, two plain View children and four text views, and gives typed access to each. Both
 * inflate overloads end in bind, which finds every required child by id before the private
 * constructor runs. So a built instance never holds a null view reference, and its fields never
 * change afterwards.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrDialogMarginPlanAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbIgnor;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottomMid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private BtrDialogMarginPlanAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbIgnor, @NonNull View lineBottom, @NonNull View lineBottomMid,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbIgnor = cbIgnor;
    this.lineBottom = lineBottom;
    this.lineBottomMid = lineBottomMid;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogMarginPlanAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogMarginPlanAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout parameters. The addView
    // below does the attaching, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.btr_dialog_margin_plan_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogMarginPlanAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_content is absent, the four views before it are found, id holds
    // R.id.tv_content, and tv_ok and tv_title are never looked up.
    missingId: {
      id = R.id.cb_ignor;
      CheckBox cbIgnor = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnor == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom_mid;
      View lineBottomMid = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomMid == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BtrDialogMarginPlanAlertBinding((ConstraintLayout) rootView, cbIgnor, lineBottom,
          lineBottomMid, tvCancel, tvContent, tvOk, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
