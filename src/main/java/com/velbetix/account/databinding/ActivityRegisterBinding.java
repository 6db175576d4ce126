/*
 * Gives typed access to the nineteen required views of the activity_register layout and its
 * LinearLayout root, among them six CheckBoxes, three TextInputView fields and an EditPhoneItem.
 * The inflate overloads create the tree and pass it to bind. bind resolves each id in field order,
 * and the first id that is absent ends the block and is reported by resource name in a
 * NullPointerException, so a returned binding has every field set. Fields are final and assigned
 * once in the private constructor, which only bind calls.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velbetix.account.R;
import com.velbetix.account.widget.EditPhoneItem;
import com.velbetix.lib.widget.TextInputView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six CheckBox fields follow; each is bound to its own id and none is read or set here, so their
   * checked state is left to the caller.
   */
  @NonNull
  public final CheckBox cbIAgreeToTheAgreement;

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

  /**
   * Typed as EditPhoneItem, so the view with id et_phone must be that class or a subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final EditPhoneItem etPhone;

  @NonNull
  public final TextInputEditText inviteCode;

  @NonNull
  public final LinearLayout llPwdConditions;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final Button registerBtn;

  /**
   * tiEmail, tiPwd and tiPwdAgain share the TextInputView type and each is found by its own id, so
   * swapping two of those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final TextInputView tiEmail;

  @NonNull
  public final TextInputView tiPwd;

  @NonNull
  public final TextInputView tiPwdAgain;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvLoginGoogle;

  @NonNull
  public final TextView tvOtherLoginTitle;

  /**
   * vLeft and vRight are typed as plain View, so any view class under v_left and v_right satisfies
   * the lookup; only their presence is checked.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIAgreeToTheAgreement, @NonNull CheckBox cbPwdLengthCondition,
      @NonNull CheckBox cbPwdOneCapitalLetterCondition,
      @NonNull CheckBox cbPwdOneLowercaseLetterCondition,
      @NonNull CheckBox cbPwdOneNumberCondition, @NonNull CheckBox cbPwdOneSpecialCharCondition,
      @NonNull EditPhoneItem etPhone, @NonNull TextInputEditText inviteCode,
      @NonNull LinearLayout llPwdConditions, @NonNull LinearLayout loginContainer,
      @NonNull Button registerBtn, @NonNull TextInputView tiEmail, @NonNull TextInputView tiPwd,
      @NonNull TextInputView tiPwdAgain, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvLoginGoogle, @NonNull TextView tvOtherLoginTitle, @NonNull View vLeft,
      @NonNull View vRight) {
    this.rootView = rootView;
    this.cbIAgreeToTheAgreement = cbIAgreeToTheAgreement;
    this.cbPwdLengthCondition = cbPwdLengthCondition;
    this.cbPwdOneCapitalLetterCondition = cbPwdOneCapitalLetterCondition;
    this.cbPwdOneLowercaseLetterCondition = cbPwdOneLowercaseLetterCondition;
    this.cbPwdOneNumberCondition = cbPwdOneNumberCondition;
    this.cbPwdOneSpecialCharCondition = cbPwdOneSpecialCharCondition;
    this.etPhone = etPhone;
    this.inviteCode = inviteCode;
    this.llPwdConditions = llPwdConditions;
    this.loginContainer = loginContainer;
    this.registerBtn = registerBtn;
    this.tiEmail = tiEmail;
    this.tiPwd = tiPwd;
    this.tiPwdAgain = tiPwdAgain;
    this.tvInviteTitle = tvInviteTitle;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned tree is unattached and the inflater does not turn its
    // root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which still supplies
    // layout params when given; addView then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      // The agreement checkbox is looked up first, so if it is absent it is the one reported, even
      // when later views such as register_btn are also missing.
      id = R.id.cb_i_agree_to_the_agreement;
      CheckBox cbIAgreeToTheAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgreeToTheAgreement == null) {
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

      id = R.id.et_phone;
      EditPhoneItem etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.invite_code;
      // inviteCode is a TextInputEditText, unlike the TextInputView email and password fields, so
      // the cast here requires that class.
      TextInputEditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.ll_pwd_conditions;
      LinearLayout llPwdConditions = ViewBindings.findChildViewById(rootView, id);
      if (llPwdConditions == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputView tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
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

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_google;
      TextView tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_other_login_title;
      TextView tvOtherLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The cast needs activity_register's root to be a LinearLayout; the arguments follow the
      // constructor's parameter order, which matches field order.
      return new ActivityRegisterBinding((LinearLayout) rootView, cbIAgreeToTheAgreement,
          cbPwdLengthCondition, cbPwdOneCapitalLetterCondition, cbPwdOneLowercaseLetterCondition,
          cbPwdOneNumberCondition, cbPwdOneSpecialCharCondition, etPhone, inviteCode,
          llPwdConditions, loginContainer, registerBtn, tiEmail, tiPwd, tiPwdAgain, tvInviteTitle,
          tvLoginGoogle, tvOtherLoginTitle, vLeft, vRight);
    }
    // Reached only by a break: if the six checkboxes and et_phone resolve but invite_code does
    // not, id equals R.id.invite_code and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
