/*
 * Binds the item_dialog_row_coin_option layout to typed references for its RelativeLayout root and
 * four child views: two ImageViews and two TextViews. Callers either inflate the layout through
 * one of the inflate methods, both of which end in bind, or pass an already inflated view straight
 * to bind. bind resolves the children in a fixed order and builds an instance only after all four
 * are found, so every public field of an existing object is non-null.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ItemDialogRowCoinOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final ImageView ivChosed;

  @NonNull
  public final TextView rowCoinName;

  @NonNull
  public final TextView rowCoinSymbol;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found.
   */
  private ItemDialogRowCoinOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coinLogo, @NonNull ImageView ivChosed, @NonNull TextView rowCoinName,
      @NonNull TextView rowCoinSymbol) {
    this.rootView = rootView;
    this.coinLogo = coinLogo;
    this.ivChosed = ivChosed;
    this.rowCoinName = rowCoinName;
    this.rowCoinSymbol = rowCoinSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRowCoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRowCoinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still receives the parent so it can build the
    // root's layout params from it. The attach is done by hand below, and only when requested.
    // With attachToParent true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.item_dialog_row_coin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRowCoinOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If coin_logo is present but
      // iv_chosed is not, id still holds R.id.iv_chosed when the block exits, and the two
      // TextViews are never checked.
      id = R.id.iv_chosed;
      ImageView ivChosed = ViewBindings.findChildViewById(rootView, id);
      if (ivChosed == null) {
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

      // The cast expects the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ItemDialogRowCoinOptionBinding((RelativeLayout) rootView, coinLogo, ivChosed,
          rowCoinName, rowCoinSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
