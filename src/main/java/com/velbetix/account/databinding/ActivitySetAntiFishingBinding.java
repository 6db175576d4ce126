/*
 * Binds the activity_set_anti_fishing layout: its LinearLayout root plus two required children, an
 * EditInputItem and an EnableAlphaButton, are held in final public fields. inflate builds the tree
 * and hands it to bind. bind returns an instance only when both ids resolve, and otherwise throws
 * with the missing id's resource name.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EditInputItem;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ActivitySetAntiFishingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditInputItem editinputitemAntifishing;

  @NonNull
  public final EnableAlphaButton enablealpahbtnAntifishing;

  private ActivitySetAntiFishingBinding(@NonNull LinearLayout rootView,
      @NonNull EditInputItem editinputitemAntifishing,
      @NonNull EnableAlphaButton enablealpahbtnAntifishing) {
    this.rootView = rootView;
    this.editinputitemAntifishing = editinputitemAntifishing;
    this.enablealpahbtnAntifishing = enablealpahbtnAntifishing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAntiFishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAntiFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_set_anti_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAntiFishingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When editinputitem_antifishing is absent, the second lookup never runs and id still holds
    // R.id.editinputitem_antifishing at the throw.
    missingId: {
      id = R.id.editinputitem_antifishing;
      EditInputItem editinputitemAntifishing = ViewBindings.findChildViewById(rootView, id);
      if (editinputitemAntifishing == null) {
        break missingId;
      }

      id = R.id.enablealpahbtn_antifishing;
      EnableAlphaButton enablealpahbtnAntifishing = ViewBindings.findChildViewById(rootView, id);
      if (enablealpahbtnAntifishing == null) {
        break missingId;
      }

      // Reached only with both views found; a view of the right id but another class would already
      // have failed with ClassCastException at its assignment above.
      return new ActivitySetAntiFishingBinding((LinearLayout) rootView, editinputitemAntifishing,
          enablealpahbtnAntifishing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
