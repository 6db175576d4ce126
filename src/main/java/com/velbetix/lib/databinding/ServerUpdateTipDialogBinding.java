/*
 * Binds the server_update_tip_dialog layout under a ConstraintLayout root. It gives typed access
 * to img_icon, the text views tv_title, tv_content, tv_ok and tv_cancel, and two plain View
 * fields, line_bottom and line_div. inflate builds the tree, and bind resolves all seven children
 * in field order, throwing on the first one not found, so a binding is never built with a missing
 * view.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ServerUpdateTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Declared as plain View, so any view type with this ID satisfies the lookup, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineDiv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private ServerUpdateTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull View lineBottom, @NonNull View lineDiv,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lineBottom = lineBottom;
    this.lineDiv = lineDiv;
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
  public static ServerUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent supplying layout params. Attachment, if asked
    // for, follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.server_update_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerUpdateTipDialogBinding bind(@NonNull View rootView) {
    // Seven lookups share one id variable, and each is overwritten just before its lookup. If
    // tv_ok is missing after the first five succeed, the break leaves id at R.id.tv_ok and
    // tv_title is never looked up.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_div;
      View lineDiv = ViewBindings.findChildViewById(rootView, id);
      if (lineDiv == null) {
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

      // Reached only when every lookup returned non-null, which backs the @NonNull on each field.
      return new ServerUpdateTipDialogBinding((ConstraintLayout) rootView, imgIcon, lineBottom,
          lineDiv, tvCancel, tvContent, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
