/*
 * Gives typed final access to the views of the bma_dialog_pick_name layout: a FrameLayout root
 * holding a Button, a LastInputEditText, an ImageView and a LinearLayout. Either inflate method
 * builds the tree and passes it to bind, which checks that every child exists before it constructs
 * the binding.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.LastInputEditText;

public final class BmaDialogPickNameBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to FrameLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LastInputEditText etNickName;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llNickName;

  private BmaDialogPickNameBinding(@NonNull FrameLayout rootView, @NonNull Button btOk,
      @NonNull LastInputEditText etNickName, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llNickName) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etNickName = etNickName;
    this.ivDismiss = ivDismiss;
    this.llNickName = llNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmaDialogPickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmaDialogPickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens below only when asked, and
    // then the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bma_dialog_pick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmaDialogPickNameBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Breaks out on the first null lookup, with id still naming it. If the whole pass succeeds,
    // the return inside the block runs, so the throw after it is reached only on failure.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      LastInputEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      return new BmaDialogPickNameBinding((FrameLayout) rootView, btOk, etNickName, ivDismiss,
          llNickName);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
