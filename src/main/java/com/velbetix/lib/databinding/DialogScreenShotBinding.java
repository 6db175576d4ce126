/*
 * Binds the dialog_screen_shot layout, a LinearLayout root holding one ImageView, to typed fields.
 * bind searches for the ImageView by id and throws with its resource name if it is absent. The
 * root fills both rootView and llScreenShot.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class DialogScreenShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScreenShot;

  /**
   * Same object as rootView, so a change made through either field affects the one root view.
   */
  @NonNull
  public final LinearLayout llScreenShot;

  private DialogScreenShotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScreenShot,
      @NonNull LinearLayout llScreenShot) {
    this.rootView = rootView;
    this.ivScreenShot = ivScreenShot;
    this.llScreenShot = llScreenShot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenShotBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_screen_shot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup covers only the
      // descendants of rootView.
      LinearLayout llScreenShot = (LinearLayout) rootView;

      return new DialogScreenShotBinding((LinearLayout) rootView, ivScreenShot, llScreenShot);
    }
    // Reached only when the ImageView lookup fails, so the name is always that of iv_screen_shot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
