/*
 * Binds the row layout of a single-choice list: a RelativeLayout root with a ConstraintLayout
 * container, a check image and two text views. inflate creates the row, usually with the list as
 * parent and attachToParent false, and bind resolves the four ids in order, throwing on the first
 * one that is missing. The returned object keeps each view as a non-null field.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class BmfItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ConstraintLayout; bind casts the found view on assignment, so a view of another class
   * under rl_container throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * The image view for the checked state; the binding only exposes it, and showing or hiding it is
   * left to the caller.
   */
  @NonNull
  public final ImageView singleChoiceItemChecked;

  @NonNull
  public final TextView singleChoiceItemDesc;

  @NonNull
  public final TextView singleChoiceItemText;

  private BmfItemSingleChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlContainer, @NonNull ImageView singleChoiceItemChecked,
      @NonNull TextView singleChoiceItemDesc, @NonNull TextView singleChoiceItemText) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.singleChoiceItemChecked = singleChoiceItemChecked;
    this.singleChoiceItemDesc = singleChoiceItemDesc;
    this.singleChoiceItemText = singleChoiceItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the row by hand only when asked, so the return value is always
    // the row's root. Passing a parent with attachToParent false still lets LayoutInflater create
    // layout params from it.
    View root = inflater.inflate(R.layout.bmf_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Each assignment happens before its lookup, so after a break id names the view that failed.
    int id;
    // The first failed lookup ends this block; for example, a missing single_choice_item_desc
    // stops the search before single_choice_item_text.
    missingId: {
      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.single_choice_item_checked;
      ImageView singleChoiceItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemChecked == null) {
        break missingId;
      }

      id = R.id.single_choice_item_desc;
      TextView singleChoiceItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemDesc == null) {
        break missingId;
      }

      id = R.id.single_choice_item_text;
      TextView singleChoiceItemText = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new BmfItemSingleChoiceBinding((RelativeLayout) rootView, rlContainer,
          singleChoiceItemChecked, singleChoiceItemDesc, singleChoiceItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
