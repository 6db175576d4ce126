/*
 * Binds one item_row_coin_option view, rooted in a RelativeLayout, to typed references for its
 * coinLogo and ivChosed images, a rechargeStatusView text, an inner rlItemContent RelativeLayout,
 * and name and symbol texts. inflate creates the root and passes it to bind. bind looks up all six
 * children by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class ItemRowCoinOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final ImageView ivChosed;

  @NonNull
  public final TextView rechargeStatusView;

  /**
   * Found by ID under the root rather than being the root itself, unlike itemFundsLayout in the
   * fund asset bindings.
   */
  @NonNull
  public final RelativeLayout rlItemContent;

  @NonNull
  public final TextView rowCoinName;

  @NonNull
  public final TextView rowCoinSymbol;

  private ItemRowCoinOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinLogo,
      @NonNull ImageView ivChosed, @NonNull TextView rechargeStatusView,
      @NonNull RelativeLayout rlItemContent, @NonNull TextView rowCoinName,
      @NonNull TextView rowCoinSymbol) {
    this.rootView = rootView;
    this.coinLogo = coinLogo;
    this.ivChosed = ivChosed;
    this.rechargeStatusView = rechargeStatusView;
    this.rlItemContent = rlItemContent;
    this.rowCoinName = rowCoinName;
    this.rowCoinSymbol = rowCoinSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowCoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowCoinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView call below attaches when asked, so the
    // root View is what bind receives.
    View root = inflater.inflate(R.layout.item_row_coin_option, parent, false);
    // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowCoinOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    // A failed lookup breaks out of this block with id left at the missing ID. Example: if
    // rechargeStatusView is absent, the rl_item_content, row_coin_name and row_coin_symbol lookups
    // are skipped and the exception names rechargeStatusView.
    missingId: {
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.iv_chosed;
      ImageView ivChosed = ViewBindings.findChildViewById(rootView, id);
      if (ivChosed == null) {
        break missingId;
      }

      id = R.id.rechargeStatusView;
      TextView rechargeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatusView == null) {
        break missingId;
      }

      id = R.id.rl_item_content;
      RelativeLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.row_coin_name;
      TextView rowCoinName = ViewBindings.findChildViewById(rootView, id);
      if (rowCoinName == null) {
        break missingId;
      }

      id = R.id.row_coin_symbol;
      TextView rowCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rowCoinSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemRowCoinOptionBinding((RelativeLayout) rootView, coinLogo, ivChosed,
          rechargeStatusView, rlItemContent, rowCoinName, rowCoinSymbol);
    }
    // The numeric ID becomes its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
