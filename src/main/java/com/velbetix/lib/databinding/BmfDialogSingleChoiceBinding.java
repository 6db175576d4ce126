/*
 * Binds the single-choice dialog layout into fields for its dismiss icon, choice list, description
 * text and title. Both inflate overloads end in bind, which looks the four ids up in order and
 * throws NullPointerException naming the first one it cannot find. The root must be a
 * LinearLayout.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class BmfDialogSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * The RecyclerView holding the choices; it comes from the layout only, and any adapter or layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView singleChoiceList;

  @NonNull
  public final TextView tvFuncDesc;

  @NonNull
  public final TextView tvTitle;

  private BmfDialogSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull RecyclerView singleChoiceList,
      @NonNull TextView tvFuncDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.singleChoiceList = singleChoiceList;
    this.tvFuncDesc = tvFuncDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. Attaching is then done through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bmf_dialog_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogSingleChoiceBinding bind(@NonNull View rootView) {
    // The last id tried; when a lookup fails, it identifies which view is missing.
    int id;
    // The lookups run iv_dismiss, single_choice_list, tv_func_desc, tv_title, so if the first two
    // exist and tv_func_desc does not, the error names tv_func_desc and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.single_choice_list;
      RecyclerView singleChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceList == null) {
        break missingId;
      }

      id = R.id.tv_func_desc;
      TextView tvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BmfDialogSingleChoiceBinding((LinearLayout) rootView, ivDismiss, singleChoiceList,
          tvFuncDesc, tvTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
