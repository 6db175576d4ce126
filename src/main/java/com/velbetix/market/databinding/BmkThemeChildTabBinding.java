/*
 * Binds the single TextView of the bmk_theme_child_tab layout, whose root is a LinearLayout, to a
 * typed field. Both inflate overloads inflate without attaching and then pass the root to bind.
 * bind throws with the resource name of tv_bot_child_tab when that child is absent.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

public final class BmkThemeChildTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBotChildTab;

  private BmkThemeChildTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBotChildTab) {
    this.rootView = rootView;
    this.tvBotChildTab = tvBotChildTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkThemeChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkThemeChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. With attachToParent true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bmk_theme_child_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkThemeChildTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_bot_child_tab;
      TextView tvBotChildTab = ViewBindings.findChildViewById(rootView, id);
      if (tvBotChildTab == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, and
      // the missing-view message is never built.
      return new BmkThemeChildTabBinding((LinearLayout) rootView, tvBotChildTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
