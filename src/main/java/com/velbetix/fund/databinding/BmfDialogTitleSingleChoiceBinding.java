/*
 * Holds typed references to the views of one inflated layout: inflate builds the view tree, bind
 * resolves three required children by id, and the constructor stores them with the LinearLayout
 * root. Callers reach the views through the public fields and getRoot once either entry point has
 * returned.
 */
package com.velbetix.fund.databinding;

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

import com.velbetix.fund.R;

public final class BmfDialogTitleSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final RecyclerView singleChoiceList;

  private BmfDialogTitleSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull RecyclerView singleChoiceList) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.singleChoiceList = singleChoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogTitleSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogTitleSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to read the root's layout
    // parameters without attaching the view. Attaching is done by hand below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bmf_dialog_title_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogTitleSingleChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a view is absent the break leaves id naming that
    // view, and the message below reports the first missing one in this order.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.single_choice_list;
      RecyclerView singleChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new BmfDialogTitleSingleChoiceBinding((LinearLayout) rootView, ivDismiss,
          labDialogTitle, singleChoiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
