/*
 * Binds the bac_activity_edit_entrance layout, whose LinearLayout root must contain twelve views,
 * among them five SuperRecyclerView lists, a StatefulLayout and a CheckBox. Both inflate overloads
 * end in bind, which fetches each child by ID in alphabetical field order. bind stops at the first
 * absent ID and throws with its resource name; otherwise it builds a binding whose final fields
 * stay fixed for its lifetime. bind works equally on a tree inflated elsewhere, as long as the IDs
 * are present beneath the root.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.view.BackImageView;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BacActivityEditEntranceBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackImageView backImageView;

  @NonNull
  public final TextView cancelEditTextView;

  /**
   * A plain CheckBox; this class never reads or sets its checked state.
   */
  @NonNull
  public final CheckBox editCheckBox;

  @NonNull
  public final TextView editTitleTextView;

  @NonNull
  public final SuperRecyclerView financeServiceRecyclerView;

  @NonNull
  public final TextView normalTitleTextView;

  @NonNull
  public final TextView operationTextView;

  @NonNull
  public final SuperRecyclerView otherServiceRecyclerView;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final SuperRecyclerView toolServiceRecyclerView;

  @NonNull
  public final SuperRecyclerView tradeServiceRecyclerView;

  @NonNull
  public final SuperRecyclerView userServiceRecyclerView;

  /**
   * All twelve child references and the root arrive already null-checked by bind; the constructor
   * only stores them.
   */
  private BacActivityEditEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull BackImageView backImageView, @NonNull TextView cancelEditTextView,
      @NonNull CheckBox editCheckBox, @NonNull TextView editTitleTextView,
      @NonNull SuperRecyclerView financeServiceRecyclerView, @NonNull TextView normalTitleTextView,
      @NonNull TextView operationTextView, @NonNull SuperRecyclerView otherServiceRecyclerView,
      @NonNull StatefulLayout statefulLayout, @NonNull SuperRecyclerView toolServiceRecyclerView,
      @NonNull SuperRecyclerView tradeServiceRecyclerView,
      @NonNull SuperRecyclerView userServiceRecyclerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cancelEditTextView = cancelEditTextView;
    this.editCheckBox = editCheckBox;
    this.editTitleTextView = editTitleTextView;
    this.financeServiceRecyclerView = financeServiceRecyclerView;
    this.normalTitleTextView = normalTitleTextView;
    this.operationTextView = operationTextView;
    this.otherServiceRecyclerView = otherServiceRecyclerView;
    this.statefulLayout = statefulLayout;
    this.toolServiceRecyclerView = toolServiceRecyclerView;
    this.tradeServiceRecyclerView = tradeServiceRecyclerView;
    this.userServiceRecyclerView = userServiceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false, so the root comes
   * back detached and without parent layout params.
   */
  @NonNull
  public static BacActivityEditEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so it returns the layout's own root rather than
   * parent, which bind needs in order to cast it to LinearLayout. Attachment, when requested,
   * happens afterwards through addView.
   */
  @NonNull
  public static BacActivityEditEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_activity_edit_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twelve lookups follows the same pattern: record the ID, search beneath rootView,
   * and leave the block on null. For example, with statefulLayout absent, the first eight lookups
   * succeed, id then holds R.id.statefulLayout, and the throw below names it.
   */
  @NonNull
  public static BacActivityEditEntranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.backImageView;
      BackImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cancelEditTextView;
      TextView cancelEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditTextView == null) {
        break missingId;
      }

      id = R.id.editCheckBox;
      CheckBox editCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckBox == null) {
        break missingId;
      }

      id = R.id.editTitleTextView;
      TextView editTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTitleTextView == null) {
        break missingId;
      }

      id = R.id.financeServiceRecyclerView;
      SuperRecyclerView financeServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (financeServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.normalTitleTextView;
      TextView normalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleTextView == null) {
        break missingId;
      }

      id = R.id.operationTextView;
      TextView operationTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationTextView == null) {
        break missingId;
      }

      id = R.id.otherServiceRecyclerView;
      SuperRecyclerView otherServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.toolServiceRecyclerView;
      SuperRecyclerView toolServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tradeServiceRecyclerView;
      SuperRecyclerView tradeServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradeServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.userServiceRecyclerView;
      SuperRecyclerView userServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userServiceRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new BacActivityEditEntranceBinding((LinearLayout) rootView, backImageView,
          cancelEditTextView, editCheckBox, editTitleTextView, financeServiceRecyclerView,
          normalTitleTextView, operationTextView, otherServiceRecyclerView, statefulLayout,
          toolServiceRecyclerView, tradeServiceRecyclerView, userServiceRecyclerView);
    }
    // The name is resolved through the Resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
