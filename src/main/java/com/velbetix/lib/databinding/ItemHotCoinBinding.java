package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.coin.CoinImageView;

/**
 * Binds item_hot_coin: a LinearLayout root holding a CoinImageView and a SuperTextView.
 */
public final class ItemHotCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinImageView coinImageView;

  @NonNull
  public final SuperTextView coinTextView;

  private ItemHotCoinBinding(@NonNull LinearLayout rootView, @NonNull CoinImageView coinImageView,
      @NonNull SuperTextView coinTextView) {
    this.rootView = rootView;
    this.coinImageView = coinImageView;
    this.coinTextView = coinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only gives layout params. The add below attaches once when
    // requested.
    View root = inflater.inflate(R.layout.item_hot_coin, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.coinImageView;
      // The assignment casts to CoinImageView. A plain view with this id throws ClassCastException
      // rather than being reported as missing.
      CoinImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.coinTextView;
      SuperTextView coinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemHotCoinBinding((LinearLayout) rootView, coinImageView, coinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
