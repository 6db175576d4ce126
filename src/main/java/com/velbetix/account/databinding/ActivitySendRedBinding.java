/*
 * Gathers the activity_send_red layout's root and twenty-five of its child views into one object
 * whose public final fields give direct typed access to each view. Both inflate overloads build
 * the view tree and end in bind. bind looks up each id beneath the root in a fixed order and calls
 * the private constructor only when every lookup returned a view. A lookup that comes back null
 * stops the process with an exception naming that id, so no instance is ever created with a null
 * field. The object holds nothing beyond these references.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.DigitEditText;

/**
 * Immutable once built: each field is final and is set exactly once by the constructor, from views
 * that bind has already found.
 */
public final class ActivitySendRedBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and returned by getRoot; bind casts the passed
   * view to RelativeLayout, so binding a root of another class fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final CheckBox cbIsNew;

  @NonNull
  public final DigitEditText etCoinNum;

  @NonNull
  public final EditText etRedNote;

  @NonNull
  public final DigitEditText etRedNum;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgIconLucky;

  @NonNull
  public final ImageView ivIcCoin;

  @NonNull
  public final RadioButton radioBtnLeft;

  @NonNull
  public final RadioButton radioBtnRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlCoinSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinUnit;

  @NonNull
  public final TextView tvErrCoin;

  @NonNull
  public final TextView tvErrNum;

  @NonNull
  public final TextView tvLabRedcoin;

  @NonNull
  public final TextView tvLabRednum;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvSumCoin;

  @NonNull
  public final TextView tvSumUnit;

  /**
   * Private, so bind is the only path that creates an instance, which keeps the non-null
   * annotations on the fields true; it stores each argument into the field of the same name.
   */
  private ActivitySendRedBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSend,
      @NonNull CheckBox cbIsNew, @NonNull DigitEditText etCoinNum, @NonNull EditText etRedNote,
      @NonNull DigitEditText etRedNum, @NonNull ImageView imgHistory,
      @NonNull ImageView imgIconLucky, @NonNull ImageView ivIcCoin,
      @NonNull RadioButton radioBtnLeft, @NonNull RadioButton radioBtnRight,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlCoinSelect,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvBalance,
      @NonNull TextView tvBottomTip, @NonNull TextView tvCoinName, @NonNull TextView tvCoinUnit,
      @NonNull TextView tvErrCoin, @NonNull TextView tvErrNum, @NonNull TextView tvLabRedcoin,
      @NonNull TextView tvLabRednum, @NonNull TextView tvPriceValue, @NonNull TextView tvSumCoin,
      @NonNull TextView tvSumUnit) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.cbIsNew = cbIsNew;
    this.etCoinNum = etCoinNum;
    this.etRedNote = etRedNote;
    this.etRedNum = etRedNum;
    this.imgHistory = imgHistory;
    this.imgIconLucky = imgIconLucky;
    this.ivIcCoin = ivIcCoin;
    this.radioBtnLeft = radioBtnLeft;
    this.radioBtnRight = radioBtnRight;
    this.radioGroup = radioGroup;
    this.rlCoinSelect = rlCoinSelect;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvBalance = tvBalance;
    this.tvBottomTip = tvBottomTip;
    this.tvCoinName = tvCoinName;
    this.tvCoinUnit = tvCoinUnit;
    this.tvErrCoin = tvErrCoin;
    this.tvErrNum = tvErrNum;
    this.tvLabRedcoin = tvLabRedcoin;
    this.tvLabRednum = tvLabRednum;
    this.tvPriceValue = tvPriceValue;
    this.tvSumCoin = tvSumCoin;
    this.tvSumUnit = tvSumUnit;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout's root gets no LayoutParams from a container and nothing is
   * attached; the caller then places getRoot() itself, for example by passing it to
   * setContentView.
   */
  @NonNull
  public static ActivitySendRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root rather than the
    // parent, which bind needs; the parent, when given, only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_send_red, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as it holds these ids below rootView. Lookups
   * follow field order and end at the first miss, so when several views are absent the message
   * names only the earliest one.
   */
  @NonNull
  public static ActivitySendRedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id lives outside the labelled block so its last value survives a break: if bt_send and
    // cb_is_new are found but et_coin_num is not, control leaves the block with id equal to
    // R.id.et_coin_num and reaches the throw below.
    missingId: {
      id = R.id.bt_send;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast; a view
      // that has this id but is not a TextView throws ClassCastException here instead of taking
      // the missing-view path.
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.cb_is_new;
      CheckBox cbIsNew = ViewBindings.findChildViewById(rootView, id);
      if (cbIsNew == null) {
        break missingId;
      }

      id = R.id.et_coin_num;
      DigitEditText etCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (etCoinNum == null) {
        break missingId;
      }

      id = R.id.et_red_note;
      EditText etRedNote = ViewBindings.findChildViewById(rootView, id);
      if (etRedNote == null) {
        break missingId;
      }

      id = R.id.et_red_num;
      DigitEditText etRedNum = ViewBindings.findChildViewById(rootView, id);
      if (etRedNum == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_icon_lucky;
      ImageView imgIconLucky = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLucky == null) {
        break missingId;
      }

      id = R.id.iv_ic_coin;
      ImageView ivIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIcCoin == null) {
        break missingId;
      }

      id = R.id.radio_btn_left;
      RadioButton radioBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLeft == null) {
        break missingId;
      }

      id = R.id.radio_btn_right;
      RadioButton radioBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRight == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_coin_select;
      RelativeLayout rlCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_unit;
      TextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      id = R.id.tv_err_coin;
      TextView tvErrCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCoin == null) {
        break missingId;
      }

      id = R.id.tv_err_num;
      TextView tvErrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNum == null) {
        break missingId;
      }

      id = R.id.tv_lab_redcoin;
      TextView tvLabRedcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvLabRedcoin == null) {
        break missingId;
      }

      id = R.id.tv_lab_rednum;
      TextView tvLabRednum = ViewBindings.findChildViewById(rootView, id);
      if (tvLabRednum == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_sum_coin;
      TextView tvSumCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCoin == null) {
        break missingId;
      }

      id = R.id.tv_sum_unit;
      TextView tvSumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded; rootView is cast only at this point,
      // so a wrong root class is reported after the child checks, not before.
      return new ActivitySendRedBinding((RelativeLayout) rootView, btSend, cbIsNew, etCoinNum,
          etRedNote, etRedNum, imgHistory, imgIconLucky, ivIcCoin, radioBtnLeft, radioBtnRight,
          radioGroup, rlCoinSelect, rlTitle, tvBack, tvBalance, tvBottomTip, tvCoinName, tvCoinUnit,
          tvErrCoin, tvErrNum, tvLabRedcoin, tvLabRednum, tvPriceValue, tvSumCoin, tvSumUnit);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads return bind's result directly, this exception also escapes
    // from them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
