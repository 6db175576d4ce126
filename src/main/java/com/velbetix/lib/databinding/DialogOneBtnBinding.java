/*
 * Binds the dialog_one_btn layout, a LinearLayout root with four TextViews, to typed public
 * fields. inflate turns the layout into views and calls bind, which resolves the children one by
 * one. All four must exist, or an exception naming the first missing id is thrown, so a returned
 * binding never has a null field.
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

public final class DialogOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOneContent;

  @NonNull
  public final TextView dialogOneContent2;

  @NonNull
  public final TextView dialogOneGetIt;

  @NonNull
  public final TextView dialogOneTitle;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private DialogOneBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogOneContent,
      @NonNull TextView dialogOneContent2, @NonNull TextView dialogOneGetIt,
      @NonNull TextView dialogOneTitle) {
    this.rootView = rootView;
    this.dialogOneContent = dialogOneContent;
    this.dialogOneContent2 = dialogOneContent2;
    this.dialogOneGetIt = dialogOneGetIt;
    this.dialogOneTitle = dialogOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_one_btn, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if dialog_one_get_it is absent, id is R.id.dialog_one_get_it and
    // dialog_one_title is never searched.
    missingId: {
      id = R.id.dialog_one_content;
      TextView dialogOneContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneContent == null) {
        break missingId;
      }

      id = R.id.dialog_one_content2;
      TextView dialogOneContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneContent2 == null) {
        break missingId;
      }

      id = R.id.dialog_one_get_it;
      TextView dialogOneGetIt = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneGetIt == null) {
        break missingId;
      }

      id = R.id.dialog_one_title;
      TextView dialogOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneTitle == null) {
        break missingId;
      }

      return new DialogOneBtnBinding((LinearLayout) rootView, dialogOneContent, dialogOneContent2,
          dialogOneGetIt, dialogOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
