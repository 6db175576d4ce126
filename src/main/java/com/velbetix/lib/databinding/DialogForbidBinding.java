/*
 * Binds the dialog_forbid layout, a LinearLayout root holding four TextViews, to typed fields.
 * Either inflate overload reads the layout and passes its root to bind. bind looks up each child
 * by id and builds the object only if all four are found; otherwise it throws, naming the first id
 * that is missing. Callers reach the views through the public fields and the root through getRoot.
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

/**
 * Holds references only; each field is set once in the private constructor and never reassigned.
 */
public final class DialogForbidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogForbidContent;

  @NonNull
  public final TextView dialogForbidGetIt;

  @NonNull
  public final TextView dialogForbidTitle;

  @NonNull
  public final TextView dialogOneContent2;

  private DialogForbidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogForbidContent, @NonNull TextView dialogForbidGetIt,
      @NonNull TextView dialogForbidTitle, @NonNull TextView dialogOneContent2) {
    this.rootView = rootView;
    this.dialogForbidContent = dialogForbidContent;
    this.dialogForbidGetIt = dialogForbidGetIt;
    this.dialogForbidTitle = dialogForbidTitle;
    this.dialogOneContent2 = dialogOneContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForbidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForbidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done
    // separately below, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_forbid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForbidBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this fixed order, so when several views are missing the exception names the
    // earliest one; for example, dialog_forbid_content is reported before dialog_forbid_title.
    missingId: {
      id = R.id.dialog_forbid_content;
      TextView dialogForbidContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogForbidContent == null) {
        break missingId;
      }

      id = R.id.dialog_forbid_get_it;
      TextView dialogForbidGetIt = ViewBindings.findChildViewById(rootView, id);
      if (dialogForbidGetIt == null) {
        break missingId;
      }

      id = R.id.dialog_forbid_title;
      TextView dialogForbidTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForbidTitle == null) {
        break missingId;
      }

      id = R.id.dialog_one_content2;
      TextView dialogOneContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneContent2 == null) {
        break missingId;
      }

      return new DialogForbidBinding((LinearLayout) rootView, dialogForbidContent,
          dialogForbidGetIt, dialogForbidTitle, dialogOneContent2);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
