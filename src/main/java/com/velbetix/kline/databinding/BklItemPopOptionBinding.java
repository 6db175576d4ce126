/*
 * Binds bkl_item_pop_option, a layout whose root is itself a single TextView. There are no child
 * lookups, and tvOptionName is the root.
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

public final class BklItemPopOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOptionName;

  private BklItemPopOptionBinding(@NonNull TextView rootView, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and nothing attached.
   */
  @NonNull
  public static BklItemPopOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklItemPopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the TextView itself. Attaching is then left to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bkl_item_pop_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklItemPopOptionBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the child lookups other bindings do. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvOptionName = (TextView) rootView;

    // rootView and tvOptionName refer to the same TextView, so a change made through either field
    // shows through the other.
    return new BklItemPopOptionBinding((TextView) rootView, tvOptionName);
  }
}
