/*
 * Binds the dialog_plan_pend_guid layout, a LinearLayout root with three text views, into typed
 * fields. Inflation goes through bind, which looks up the three texts by ID and takes the fourth
 * field, llParent, from the root itself. A missing text ends the lookup and throws with that
 * view's resource name.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class DialogPlanPendGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Same object as rootView and getRoot(), because bind takes it from the root rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvClickToPlanPendGuid;

  @NonNull
  public final TextView tvTitle;

  private DialogPlanPendGuidBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout llParent, @NonNull TextView tvClickToPlanPendGuid,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llParent = llParent;
    this.tvClickToPlanPendGuid = tvClickToPlanPendGuid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, so nothing is attached.
   */
  @NonNull
  public static DialogPlanPendGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null; otherwise parent
   * only shapes layout params.
   */
  @NonNull
  public static DialogPlanPendGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plan_pend_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanPendGuidBinding bind(@NonNull View rootView) {
    int id;
    // The three text lookups set id before each search so a break reports the missing one. The
    // root cast between them never breaks the block.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never trigger the missing-view
      // error. The cast throws ClassCastException if the root is not a LinearLayout, after btn_ok
      // is found but before tv_click_to_plan_pend_guid is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_click_to_plan_pend_guid;
      TextView tvClickToPlanPendGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToPlanPendGuid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlanPendGuidBinding((LinearLayout) rootView, btnOk, llParent,
          tvClickToPlanPendGuid, tvTitle);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
