/*
 * Binds the u_risk_tip_dialog layout, exposing nine required children under a ConstraintLayout
 * root. They are lab_balance, lab_maintain, tv_balance, tv_maintain, tv_cal, tv_content, tv_title,
 * tv_ok and a plain View, line_bottom. inflate produces the tree, and bind resolves the nine IDs
 * in field order. It builds the binding only when all are present and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class URiskTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labBalance;

  @NonNull
  public final TextView labMaintain;

  /**
   * Typed as plain View, so the lookup accepts any view with this ID.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMaintain;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nine children plus the root. The argument order must match the order bind passes them,
   * since several neighbours share the TextView type and a swap would still compile.
   */
  private URiskTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labBalance,
      @NonNull TextView labMaintain, @NonNull View lineBottom, @NonNull TextView tvBalance,
      @NonNull TextView tvCal, @NonNull TextView tvContent, @NonNull TextView tvMaintain,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.labBalance = labBalance;
    this.labMaintain = labMaintain;
    this.lineBottom = lineBottom;
    this.tvBalance = tvBalance;
    this.tvCal = tvCal;
    this.tvContent = tvContent;
    this.tvMaintain = tvMaintain;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static URiskTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static URiskTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment is done by addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_risk_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static URiskTipDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the nine lookups. If tv_cal is missing, the break leaves id
    // at R.id.tv_cal and the remaining four views are never looked up.
    int id;
    missingId: {
      id = R.id.lab_balance;
      TextView labBalance = ViewBindings.findChildViewById(rootView, id);
      if (labBalance == null) {
        break missingId;
      }

      id = R.id.lab_maintain;
      TextView labMaintain = ViewBindings.findChildViewById(rootView, id);
      if (labMaintain == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_maintain;
      TextView tvMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintain == null) {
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

      return new URiskTipDialogBinding((ConstraintLayout) rootView, labBalance, labMaintain,
          lineBottom, tvBalance, tvCal, tvContent, tvMaintain, tvOk, tvTitle);
    }
    // The ID is turned into its resource name for the message, and the NullPointerException
    // propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
