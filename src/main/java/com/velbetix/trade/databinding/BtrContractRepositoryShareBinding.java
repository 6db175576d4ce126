/*
 * Holds typed references to the views of the btr_contract_repository_share layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Every path ends in bind, which looks up each required child by ID
 * and calls the private constructor only once all fourteen are found. Every field is final and set
 * once, and getRoot returns the same root view that bind received.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrContractRepositoryShareBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inviteCodeView;

  @NonNull
  public final ImageView ivConstraintShareExpression;

  @NonNull
  public final ImageView ivConstraintShareLogo;

  @NonNull
  public final LinearLayout pairLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvContractShareCurrent;

  @NonNull
  public final TextView tvContractShareCurrentName;

  @NonNull
  public final TextView tvContractShareDescribe;

  @NonNull
  public final TextView tvContractShareDirection;

  @NonNull
  public final TextView tvContractShareOpenName;

  @NonNull
  public final TextView tvContractShareOpenPrice;

  @NonNull
  public final TextView tvContractSharePair;

  @NonNull
  public final TextView tvContractShareRate;

  /**
   * Parameter order, not names, decides which field a view lands in, so swapping two TextView
   * arguments still compiles but binds the wrong views; the body only stores what bind already
   * checked for null.
   */
  private BtrContractRepositoryShareBinding(@NonNull FrameLayout rootView,
      @NonNull TextView inviteCodeView, @NonNull ImageView ivConstraintShareExpression,
      @NonNull ImageView ivConstraintShareLogo, @NonNull LinearLayout pairLayout,
      @NonNull LinearLayout priceLayout, @NonNull ImageView qrCodeImageView,
      @NonNull TextView tvContractShareCurrent, @NonNull TextView tvContractShareCurrentName,
      @NonNull TextView tvContractShareDescribe, @NonNull TextView tvContractShareDirection,
      @NonNull TextView tvContractShareOpenName, @NonNull TextView tvContractShareOpenPrice,
      @NonNull TextView tvContractSharePair, @NonNull TextView tvContractShareRate) {
    this.rootView = rootView;
    this.inviteCodeView = inviteCodeView;
    this.ivConstraintShareExpression = ivConstraintShareExpression;
    this.ivConstraintShareLogo = ivConstraintShareLogo;
    this.pairLayout = pairLayout;
    this.priceLayout = priceLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.tvContractShareCurrent = tvContractShareCurrent;
    this.tvContractShareCurrentName = tvContractShareCurrentName;
    this.tvContractShareDescribe = tvContractShareDescribe;
    this.tvContractShareDirection = tvContractShareDirection;
    this.tvContractShareOpenName = tvContractShareOpenName;
    this.tvContractShareOpenPrice = tvContractShareOpenPrice;
    this.tvContractSharePair = tvContractSharePair;
    this.tvContractShareRate = tvContractShareRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes in the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static BtrContractRepositoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrContractRepositoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.btr_contract_repository_share, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; a null parent with true throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so if a child is missing the exception fires with the view
    // already added to the parent.
    return bind(root);
  }

  /**
   * Each child is fetched with ViewBindings.findChildViewById, which searches below the root, and
   * is assigned to a typed local; a view of the wrong class fails at that assignment with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static BtrContractRepositoryShareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the ID
      // that failed; only the first absent ID is reported, e.g. with pairLayout and
      // qrCodeImageView both missing, the message names pairLayout.
      id = R.id.inviteCodeView;
      TextView inviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeView == null) {
        break missingId;
      }

      id = R.id.iv_constraint_share_expression;
      ImageView ivConstraintShareExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivConstraintShareExpression == null) {
        break missingId;
      }

      id = R.id.iv_constraint_share_logo;
      ImageView ivConstraintShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivConstraintShareLogo == null) {
        break missingId;
      }

      id = R.id.pairLayout;
      LinearLayout pairLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_current;
      TextView tvContractShareCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareCurrent == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_current_name;
      TextView tvContractShareCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_describe;
      TextView tvContractShareDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareDescribe == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_direction;
      TextView tvContractShareDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareDirection == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_open_name;
      TextView tvContractShareOpenName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareOpenName == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_open_price;
      TextView tvContractShareOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_pair;
      TextView tvContractSharePair = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSharePair == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_rate;
      TextView tvContractShareRate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareRate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // element to be a FrameLayout and throws ClassCastException otherwise.
      return new BtrContractRepositoryShareBinding((FrameLayout) rootView, inviteCodeView,
          ivConstraintShareExpression, ivConstraintShareLogo, pairLayout, priceLayout,
          qrCodeImageView, tvContractShareCurrent, tvContractShareCurrentName,
          tvContractShareDescribe, tvContractShareDirection, tvContractShareOpenName,
          tvContractShareOpenPrice, tvContractSharePair, tvContractShareRate);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its readable
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
