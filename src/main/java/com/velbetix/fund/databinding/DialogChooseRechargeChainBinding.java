/*
 * Wraps the inflated recharge-chain chooser dialog layout, giving typed access to its dismiss
 * icon, title text and RecyclerView. Both inflate overloads lead to bind, which looks the three
 * views up by id and only then builds the object, so every public field is non-null. getRoot hands
 * back the top-level ConstraintLayout.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * A view binding for the dialog_choose_recharge_chain layout file.
 */
public final class DialogChooseRechargeChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView recyclerChose;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogChooseRechargeChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull RecyclerView recyclerChose,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.recyclerChose = recyclerChose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRechargeChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRechargeChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take its layout params from it without attaching;
    // addView then attaches only on request, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_recharge_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRechargeChainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing; with
    // all three views present the block returns and the throw below is never reached.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.recycler_chose;
      RecyclerView recyclerChose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogChooseRechargeChainBinding((ConstraintLayout) rootView, ivDismiss,
          recyclerChose, tvDialogTitle);
    }
    // For example, a layout lacking recycler_chose leaves id at R.id.recycler_chose, and the
    // message ends in its resource name in package:id/recycler_chose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
