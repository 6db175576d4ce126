/*
 * Binds the item_contract_banner layout, whose root is itself the only view: a single TextView.
 * bind does no child lookups. It checks the root for null and uses it both as the root and as
 * tvItemTitle, so the two fields are always the same object.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class ItemContractBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView, not a child of it.
   */
  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemContractBannerBinding(@NonNull TextView rootView, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the TextView itself is returned. Adding it to parent
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_contract_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBannerBinding bind(@NonNull View rootView) {
    // Guards the cast below, because the @NonNull annotation does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView tvItemTitle = (TextView) rootView;

    return new ItemContractBannerBinding((TextView) rootView, tvItemTitle);
  }
}
