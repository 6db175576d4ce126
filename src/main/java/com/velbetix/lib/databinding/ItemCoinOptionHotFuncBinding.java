/*
 * Binds the item_coin_option_hot_func layout, a LinearLayout root with a name label, a logo image
 * and a number label. inflate builds the row and hands it to bind. bind looks up the three
 * children in order and fails with the name of the first missing id. The root is exposed twice, as
 * getRoot's value and as llParent.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ItemCoinOptionHotFuncBinding implements ViewBinding {
  /**
   * The root passed to bind, shared with llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCoinOptionHotName;

  @NonNull
  public final ImageView itemCoinOptionchildCoinLogoTv;

  @NonNull
  public final TextView itemTvNum;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Private, so only bind constructs it, and it does so only after all three lookups succeed.
   */
  private ItemCoinOptionHotFuncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCoinOptionHotName, @NonNull ImageView itemCoinOptionchildCoinLogoTv,
      @NonNull TextView itemTvNum, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.itemCoinOptionHotName = itemCoinOptionHotName;
    this.itemCoinOptionchildCoinLogoTv = itemCoinOptionchildCoinLogoTv;
    this.itemTvNum = itemTvNum;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinOptionHotFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinOptionHotFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row, not the parent. parent only
    // supplies layout params unless attachToParent also asks to add the row, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coin_option_hot_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinOptionHotFuncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to that view. The lookup order below is
    // what decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.item_coin_option_hot_name;
      TextView itemCoinOptionHotName = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionHotName == null) {
        break missingId;
      }

      id = R.id.item_coin_optionchild_coin_logo_tv;
      ImageView itemCoinOptionchildCoinLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinOptionchildCoinLogoTv == null) {
        break missingId;
      }

      id = R.id.item_tv_num;
      TextView itemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNum == null) {
        break missingId;
      }

      // No lookup is needed for llParent because it is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemCoinOptionHotFuncBinding((LinearLayout) rootView, itemCoinOptionHotName,
          itemCoinOptionchildCoinLogoTv, itemTvNum, llParent);
    }
    // If item_tv_num alone is missing, id here is R.id.item_tv_num, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
