/*
 * Binds the pop_share_screen_shot layout, whose LinearLayout root holds a single required
 * ImageView, sgv_pop_share_pic. inflate builds the tree, and bind resolves that one child,
 * throwing with its resource name if it is absent.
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

public final class PopShareScreenShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sgvPopSharePic;

  private PopShareScreenShotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sgvPopSharePic) {
    this.rootView = rootView;
    this.sgvPopSharePic = sgvPopSharePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching: parent is used only for the root's layout params. addView below
    // attaches the root on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_share_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareScreenShotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, any failure leaves id at R.id.sgv_pop_share_pic, so the error always
      // names that ID.
      id = R.id.sgv_pop_share_pic;
      ImageView sgvPopSharePic = ViewBindings.findChildViewById(rootView, id);
      if (sgvPopSharePic == null) {
        break missingId;
      }

      return new PopShareScreenShotBinding((LinearLayout) rootView, sgvPopSharePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
