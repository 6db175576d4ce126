/*
 * Binds the dialog_pend_select layout, a RelativeLayout root holding a dismiss ImageView and a
 * RecyclerView, to typed fields. bind looks up the two children by id and throws with the resource
 * name of the first one not found. The root itself fills two fields.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class DialogPendSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView recyclerChose;

  /**
   * Refers to the same object as rootView; both are the layout's root.
   */
  @NonNull
  public final RelativeLayout rlRootChoose;

  private DialogPendSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull RecyclerView recyclerChose, @NonNull RelativeLayout rlRootChoose) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.recyclerChose = recyclerChose;
    this.rlRootChoose = rlRootChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params for that container, yet it
    // stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      // This field needs no lookup because it names the root, which the child search does not
      // return. The root is cast instead and can never cause the missing-id error.
      RelativeLayout rlRootChoose = (RelativeLayout) rootView;

      return new DialogPendSelectBinding((RelativeLayout) rootView, ivDismiss, recyclerChose,
          rlRootChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
