/*
 * Binds the btr_fragment_c_transfer_item layout, whose root is a ConstraintLayout, to seven typed
 * view fields. inflate builds the tree from the layout resource and calls bind. bind resolves one
 * image, three text views and three DrawableCenterTextView instances by id, in declaration order,
 * and passes them to the private constructor. A missing id stops the lookups at once and throws a
 * NullPointerException with that id's resource name, so no binding is created with a null field.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.common.widget.DrawableCenterTextView;
import com.velbetix.trade.R;

public final class BtrFragmentCTransferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final TextView labAccount;

  /**
   * These three fields are typed as DrawableCenterTextView, so the layout must declare their ids
   * on that class; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvLeft;

  @NonNull
  public final DrawableCenterTextView tvMid;

  @NonNull
  public final DrawableCenterTextView tvRight;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolNum;

  private BtrFragmentCTransferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoinIcon, @NonNull TextView labAccount,
      @NonNull DrawableCenterTextView tvLeft, @NonNull DrawableCenterTextView tvMid,
      @NonNull DrawableCenterTextView tvRight, @NonNull TextView tvSymbol,
      @NonNull TextView tvSymbolNum) {
    this.rootView = rootView;
    this.imgCoinIcon = imgCoinIcon;
    this.labAccount = labAccount;
    this.tvLeft = tvLeft;
    this.tvMid = tvMid;
    this.tvRight = tvRight;
    this.tvSymbol = tvSymbol;
    this.tvSymbolNum = tvSymbolNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentCTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentCTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attaching is left to addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.btr_fragment_c_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentCTransferItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null: with img_coin_icon present but lab_account absent, id is
      // R.id.lab_account when the block exits, and that name goes into the exception.
      id = R.id.img_coin_icon;
      ImageView imgCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIcon == null) {
        break missingId;
      }

      id = R.id.lab_account;
      TextView labAccount = ViewBindings.findChildViewById(rootView, id);
      if (labAccount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      DrawableCenterTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      DrawableCenterTextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_right;
      DrawableCenterTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_num;
      TextView tvSymbolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here even when all seven
      // children were found.
      return new BtrFragmentCTransferItemBinding((ConstraintLayout) rootView, imgCoinIcon,
          labAccount, tvLeft, tvMid, tvRight, tvSymbol, tvSymbolNum);
    }
    // Reached only after a break, never after the return above, so id is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
