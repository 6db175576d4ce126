/*
 * Binds the list footer layout: a RelativeLayout root holding one ProgressBar. inflate builds the
 * tree and calls bind, which throws if the bar's id is not found.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class BaseRvFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar baseRvProbar;

  private BaseRvFootBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar baseRvProbar) {
    this.rootView = rootView;
    this.baseRvProbar = baseRvProbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRvFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRvFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, comes back; attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.base_rv_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRvFootBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean that base_rv_probar is missing, and the message
    // names it.
    missingId: {
      id = R.id.base_rv_probar;
      ProgressBar baseRvProbar = ViewBindings.findChildViewById(rootView, id);
      if (baseRvProbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new BaseRvFootBinding((RelativeLayout) rootView, baseRvProbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
