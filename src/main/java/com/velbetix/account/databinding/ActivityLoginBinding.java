/*
 * Binds the activity_login layout: a LinearLayout root holding an email AutoCompleteTextView, a
 * TextInputView password field, a TextInputLayout, an EnableAlphaButton, several TextViews and
 * ImageViews, a BaselineLayout and two plain Views. inflate builds the tree and hands it to bind.
 * bind resolves thirteen ids in a fixed order and throws a NullPointerException naming the first
 * one that is missing. A returned binding therefore always has every field set, and it only holds
 * the view references, so it belongs to the one tree it was bound from.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.TextInputView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BaselineLayout is taken from the material internal package, and bind requires a view of that
   * class under id baseline.
   */
  @NonNull
  public final BaselineLayout baseline;

  /**
   * The email field is an AutoCompleteTextView rather than a plain EditText. A view of another
   * incompatible class under edit_email makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView editEmail;

  @NonNull
  public final ImageView imgChose;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final EnableAlphaButton loginBtn;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final TextInputView loginPwd;

  @NonNull
  public final ImageView operationIcon;

  /**
   * TextInputLayout here is imported from com.google.android.material.mytextfield, so the layout
   * must use a class assignable to that type under text_input_layout.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvLoginGoogle;

  @NonNull
  public final TextView tvOtherLoginTitle;

  /**
   * vLeft and vRight are typed as plain View, so any view class under v_left and v_right is
   * accepted without a cast failure.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * The constructor is private, so instances come only through bind once all thirteen lookups have
   * succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull BaselineLayout baseline,
      @NonNull AutoCompleteTextView editEmail, @NonNull ImageView imgChose,
      @NonNull LinearLayout llRegister, @NonNull EnableAlphaButton loginBtn,
      @NonNull TextView loginForget, @NonNull TextInputView loginPwd,
      @NonNull ImageView operationIcon, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvLoginGoogle, @NonNull TextView tvOtherLoginTitle, @NonNull View vLeft,
      @NonNull View vRight) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.editEmail = editEmail;
    this.imgChose = imgChose;
    this.llRegister = llRegister;
    this.loginBtn = loginBtn;
    this.loginForget = loginForget;
    this.loginPwd = loginPwd;
    this.operationIcon = operationIcon;
    this.textInputLayout = textInputLayout;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent shapes only the layout params and
    // addView below attaches. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Any break out of this block carries id as the first lookup that returned null; a full
    // success returns from inside.
    missingId: {
      id = R.id.baseline;
      BaselineLayout baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteTextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.img_chose;
      ImageView imgChose = ViewBindings.findChildViewById(rootView, id);
      if (imgChose == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      // loginBtn must resolve to an EnableAlphaButton; it is looked up after ll_register, so a
      // missing ll_register is reported first.
      id = R.id.login_btn;
      EnableAlphaButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      id = R.id.operation_icon;
      ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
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

      // The two plain Views are checked last. If everything else resolves but v_left is missing,
      // the exception names v_left and v_right is never looked up.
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

      // The cast requires the root of activity_login to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, baseline, editEmail, imgChose,
          llRegister, loginBtn, loginForget, loginPwd, operationIcon, textInputLayout, tvLoginGoogle,
          tvOtherLoginTitle, vLeft, vRight);
    }
    // id is the value assigned just before the failed lookup, so the resource name in the message
    // points at the missing view, for example login_pwd if the six ids before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
