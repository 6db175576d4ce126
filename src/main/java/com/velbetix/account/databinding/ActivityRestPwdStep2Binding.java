/*
 * Inflates or wraps the second reset-step layout and keeps typed references to its LinearLayout
 * root, a confirm button, five CheckBoxes, a LinearLayout container, two TextInputViews and a
 * nested binding for the toolbar view. Both inflate overloads route through bind, which resolves
 * ten IDs in a fixed order and stops at the first absent one. The toolbar view is handed to its
 * own binding class. A view missing inside it therefore fails there, with that class's error, not
 * in this file's lookup chain.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.TextInputView;

public final class ActivityRestPwdStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnableAlphaButton btnConfirm;

  @NonNull
  public final CheckBox cbPwdLengthCondition;

  @NonNull
  public final CheckBox cbPwdOneCapitalLetterCondition;

  @NonNull
  public final CheckBox cbPwdOneLowercaseLetterCondition;

  @NonNull
  public final CheckBox cbPwdOneNumberCondition;

  @NonNull
  public final CheckBox cbPwdOneSpecialCharCondition;

  @NonNull
  public final LinearLayout llPwdConditions;

  @NonNull
  public final TextInputView tiPwd;

  @NonNull
  public final TextInputView tiPwdAgain;

  /**
   * This field holds a binding object rather than a plain View, so callers reach the toolbar's
   * children through that binding.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  private ActivityRestPwdStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton btnConfirm, @NonNull CheckBox cbPwdLengthCondition,
      @NonNull CheckBox cbPwdOneCapitalLetterCondition,
      @NonNull CheckBox cbPwdOneLowercaseLetterCondition,
      @NonNull CheckBox cbPwdOneNumberCondition,
      @NonNull CheckBox cbPwdOneSpecialCharCondition, @NonNull LinearLayout llPwdConditions,
      @NonNull TextInputView tiPwd, @NonNull TextInputView tiPwdAgain,
      @NonNull LayoutCommonTitleBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPwdLengthCondition = cbPwdLengthCondition;
    this.cbPwdOneCapitalLetterCondition = cbPwdOneCapitalLetterCondition;
    this.cbPwdOneLowercaseLetterCondition = cbPwdOneLowercaseLetterCondition;
    this.cbPwdOneNumberCondition = cbPwdOneNumberCondition;
    this.cbPwdOneSpecialCharCondition = cbPwdOneSpecialCharCondition;
    this.llPwdConditions = llPwdConditions;
    this.tiPwd = tiPwd;
    this.tiPwdAgain = tiPwdAgain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPwdStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestPwdStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching by hand keeps the returned root
    // equal to the layout root that bind expects, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_rest_pwd_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPwdStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // IDs are checked in the order of the constructor's parameters. The first absent one ends
      // the block, so the views after it are not looked up at all.
      id = R.id.btn_confirm;
      EnableAlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_pwd_length_condition;
      CheckBox cbPwdLengthCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdLengthCondition == null) {
        break missingId;
      }

      id = R.id.cb_pwd_one_capital_letter_condition;
      CheckBox cbPwdOneCapitalLetterCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdOneCapitalLetterCondition == null) {
        break missingId;
      }

      id = R.id.cb_pwd_one_lowercase_letter_condition;
      CheckBox cbPwdOneLowercaseLetterCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdOneLowercaseLetterCondition == null) {
        break missingId;
      }

      id = R.id.cb_pwd_one_number_condition;
      CheckBox cbPwdOneNumberCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdOneNumberCondition == null) {
        break missingId;
      }

      id = R.id.cb_pwd_one_special_char_condition;
      CheckBox cbPwdOneSpecialCharCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdOneSpecialCharCondition == null) {
        break missingId;
      }

      id = R.id.ll_pwd_conditions;
      LinearLayout llPwdConditions = ViewBindings.findChildViewById(rootView, id);
      if (llPwdConditions == null) {
        break missingId;
      }

      id = R.id.ti_pwd;
      TextInputView tiPwd = ViewBindings.findChildViewById(rootView, id);
      if (tiPwd == null) {
        break missingId;
      }

      id = R.id.ti_pwd_again;
      TextInputView tiPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (tiPwdAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because a separate binding class wraps it. The
      // nested bind below needs a non-null view, so this null check must come first.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any view missing within the toolbar view is reported by LayoutCommonTitleBinding.bind, and
      // only after all nine direct lookups here have succeeded.
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      // The LinearLayout cast is checked last, after every lookup and the nested bind.
      return new ActivityRestPwdStep2Binding((LinearLayout) rootView, btnConfirm,
          cbPwdLengthCondition, cbPwdOneCapitalLetterCondition, cbPwdOneLowercaseLetterCondition,
          cbPwdOneNumberCondition, cbPwdOneSpecialCharCondition, llPwdConditions, tiPwd,
          tiPwdAgain, binding_toolbar);
    }
    // This point is reached only through a break, with id still holding the absent view's ID,
    // which is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
