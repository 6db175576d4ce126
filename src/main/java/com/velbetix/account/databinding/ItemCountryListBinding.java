/*
 * Binds the item_country_list layout, whose root is a LinearLayout, to two typed fields: the name
 * text and the choose-status image. inflate creates the tree and passes the root to bind, which
 * looks both children up by ID and throws if either is absent.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCountryChooseStatus;

  @NonNull
  public final TextView itemCountryName;

  private ItemCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCountryChooseStatus, @NonNull TextView itemCountryName) {
    this.rootView = rootView;
    this.itemCountryChooseStatus = itemCountryChooseStatus;
    this.itemCountryName = itemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params. When attachToParent is
    // true the addView below attaches the root, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The status image is looked up first, then the name. id keeps the ID of the latest lookup, so
    // if both are absent the error names item_country_choose_status.
    missingId: {
      id = R.id.item_country_choose_status;
      ImageView itemCountryChooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryChooseStatus == null) {
        break missingId;
      }

      id = R.id.item_country_name;
      TextView itemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCountryListBinding((LinearLayout) rootView, itemCountryChooseStatus,
          itemCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
