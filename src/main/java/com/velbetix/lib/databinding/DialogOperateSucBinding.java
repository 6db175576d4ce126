/*
 * Binds the dialog_operate_suc layout, a LinearLayout root with two TextViews, to fields a caller
 * can fill in. inflate produces the view tree and passes its root to bind, which finds both
 * TextViews by id before building the object.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class DialogOperateSucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogOperateSuc;

  @NonNull
  public final TextView tvDialogOperateSucMsg;

  private DialogOperateSucBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogOperateSuc, @NonNull TextView tvDialogOperateSucMsg) {
    this.rootView = rootView;
    this.tvDialogOperateSuc = tvDialogOperateSuc;
    this.tvDialogOperateSucMsg = tvDialogOperateSucMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operate_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateSucBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path, keeping one
    // throw site for both views. If tv_dialog_operate_suc is missing, the message names it and the
    // second lookup is skipped.
    missingId: {
      id = R.id.tv_dialog_operate_suc;
      TextView tvDialogOperateSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOperateSuc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_operate_suc_msg;
      TextView tvDialogOperateSucMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOperateSucMsg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field holds null.
      return new DialogOperateSucBinding((LinearLayout) rootView, tvDialogOperateSuc,
          tvDialogOperateSucMsg);
    }
    // getResourceName throws its own Resources.NotFoundException if id has no resource entry, and
    // that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
