/*
 * Binds bkl_item_pop_rv_string, whose whole layout is one TextView. itemPopOptionTv and the root
 * are the same view, so binding needs no ID lookup.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;

public final class BklItemPopRvStringBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemPopOptionTv;

  private BklItemPopRvStringBinding(@NonNull TextView rootView,
      @NonNull TextView itemPopOptionTv) {
    this.rootView = rootView;
    this.itemPopOptionTv = itemPopOptionTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * No-parent shorthand: the view is inflated without layout params from a container and left
   * unattached.
   */
  @NonNull
  public static BklItemPopRvStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklItemPopRvStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting the inflated TextView back, rather than the parent, depends on attachToRoot being
    // false. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bkl_item_pop_rv_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklItemPopRvStringBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView itemPopOptionTv = (TextView) rootView;

    // Both fields hold the one TextView.
    return new BklItemPopRvStringBinding((TextView) rootView, itemPopOptionTv);
  }
}
