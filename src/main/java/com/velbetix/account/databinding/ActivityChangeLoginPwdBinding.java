/*
 * Gives typed access to the views of the activity_change_login_pwd layout: three TextInputView
 * fields, five CheckBoxes, a LinearLayout, a text and a confirm button. Instances come only from
 * bind, reached directly or through either inflate overload. bind finds all eleven children by id,
 * in the order they are declared, and throws a NullPointerException naming the first one absent.
 * The returned object holds references only, so reading and updating the check boxes and inputs is
 * left to the caller.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.TextInputView;

public final class ActivityChangeLoginPwdBinding implements ViewBinding {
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
  public final TextView loginForget;

  @NonNull
  public final TextInputView loginPwd;

  @NonNull
  public final TextInputView loginPwdNew;

  @NonNull
  public final TextInputView loginPwdNewAgain;

  private ActivityChangeLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton btnConfirm, @NonNull CheckBox cbPwdLengthCondition,
      @NonNull CheckBox cbPwdOneCapitalLetterCondition,
      @NonNull CheckBox cbPwdOneLowercaseLetterCondition, @NonNull CheckBox cbPwdOneNumberCondition,
      @NonNull CheckBox cbPwdOneSpecialCharCondition, @NonNull LinearLayout llPwdConditions,
      @NonNull TextView loginForget, @NonNull TextInputView loginPwd,
      @NonNull TextInputView loginPwdNew, @NonNull TextInputView loginPwdNewAgain) {
    // Reached only from bind once all eleven views have been found, so each field is non-null from
    // here on.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPwdLengthCondition = cbPwdLengthCondition;
    this.cbPwdOneCapitalLetterCondition = cbPwdOneCapitalLetterCondition;
    this.cbPwdOneLowercaseLetterCondition = cbPwdOneLowercaseLetterCondition;
    this.cbPwdOneNumberCondition = cbPwdOneNumberCondition;
    this.cbPwdOneSpecialCharCondition = cbPwdOneSpecialCharCondition;
    this.llPwdConditions = llPwdConditions;
    this.loginForget = loginForget;
    this.loginPwd = loginPwd;
    this.loginPwdNew = loginPwdNew;
    this.loginPwdNewAgain = loginPwdNewAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, when given, only supplies layout params. Attaching is done by the
    // explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_change_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that came
    // back null.
    missingId: {
      id = R.id.btn_confirm;
      EnableAlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      // A null here means the tree passed to bind lacks btn_confirm, and nothing after it is
      // looked up.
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

      // Worked order: if both the lowercase and number check boxes are missing, the break happens
      // here and the message names cb_pwd_one_lowercase_letter_condition.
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

      id = R.id.login_forget;
      TextView loginForget = ViewBindings.findChildViewById(rootView, id);
      if (loginForget == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      TextInputView loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      // login_pwd_new is looked up before login_pwd_new_again, so when both are missing only
      // login_pwd_new is reported.
      id = R.id.login_pwd_new;
      TextInputView loginPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdNew == null) {
        break missingId;
      }

      id = R.id.login_pwd_new_again;
      TextInputView loginPwdNewAgain = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdNewAgain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the layout's top element; any other root type
      // throws ClassCastException.
      return new ActivityChangeLoginPwdBinding((LinearLayout) rootView, btnConfirm,
          cbPwdLengthCondition, cbPwdOneCapitalLetterCondition, cbPwdOneLowercaseLetterCondition,
          cbPwdOneNumberCondition, cbPwdOneSpecialCharCondition, llPwdConditions, loginForget,
          loginPwd, loginPwdNew, loginPwdNewAgain);
    }
    // Converts the int id into its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
