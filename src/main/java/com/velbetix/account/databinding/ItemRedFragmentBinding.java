/*
 * Binds item_red_fragment, a RelativeLayout row with four texts for time, coin count, coin value
 * and user name. The inflate overloads build the tree and pass it to bind, which looks the four
 * texts up by ID and throws naming the first absent one. The root is exposed both from getRoot()
 * and as rlRed.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ItemRedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, because bind casts the root rather than looking this view up.
   */
  @NonNull
  public final RelativeLayout rlRed;

  @NonNull
  public final TextView tcRedTime;

  @NonNull
  public final TextView tvRedCoinNum;

  @NonNull
  public final TextView tvRedCoinValue;

  @NonNull
  public final TextView tvRedUserName;

  private ItemRedFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRed,
      @NonNull TextView tcRedTime, @NonNull TextView tvRedCoinNum,
      @NonNull TextView tvRedCoinValue, @NonNull TextView tvRedUserName) {
    this.rootView = rootView;
    this.rlRed = rlRed;
    this.tcRedTime = tcRedTime;
    this.tvRedCoinNum = tvRedCoinNum;
    this.tvRedCoinValue = tvRedCoinValue;
    this.tvRedUserName = tvRedUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_red_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException and id is never read.
      RelativeLayout rlRed = (RelativeLayout) rootView;

      // Lookups run in the order tc_red_time, tv_red_coin_num, tv_red_coin_value,
      // tv_red_user_name. id holds the current one at each step, so the error can name it.
      id = R.id.tc_red_time;
      TextView tcRedTime = ViewBindings.findChildViewById(rootView, id);
      if (tcRedTime == null) {
        break missingId;
      }

      id = R.id.tv_red_coin_num;
      TextView tvRedCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_red_coin_value;
      TextView tvRedCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_red_user_name;
      TextView tvRedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedUserName == null) {
        break missingId;
      }

      return new ItemRedFragmentBinding((RelativeLayout) rootView, rlRed, tcRedTime, tvRedCoinNum,
          tvRedCoinValue, tvRedUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
