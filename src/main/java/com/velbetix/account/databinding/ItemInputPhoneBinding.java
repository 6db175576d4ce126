/*
 * Binds item_input_phone, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the views to the parent and then binds the parent
 * itself. As a result rootView is that parent, and the lookups search it for the phone field, the
 * country-code controls, the error and label texts and the bottom line. bind can also be called on
 * a parent that already holds these children.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ItemInputPhoneBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind. Its type depends on the
   * caller, so it is kept as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivSelectNum;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvLabPhone;

  @NonNull
  public final TextView tvNumberCode;

  @NonNull
  public final View vLineBottom;

  private ItemInputPhoneBinding(@NonNull View rootView, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivSelectNum, @NonNull LinearLayout llSelectCity,
      @NonNull TextView tvErrMsg, @NonNull TextView tvLabPhone, @NonNull TextView tvNumberCode,
      @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.ivSelectNum = ivSelectNum;
    this.llSelectCity = llSelectCity;
    this.tvErrMsg = tvErrMsg;
    this.tvLabPhone = tvLabPhone;
    this.tvNumberCode = tvNumberCode;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only one inflate overload, since without a parent there would be nothing to hold the
   * views.
   */
  @NonNull
  public static ItemInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checking for null here makes a null parent fail with a NullPointerException naming "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children already
    // exist under parent when bind runs on it.
    inflater.inflate(R.layout.item_input_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemInputPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in declaration order, from et_phone_num to v_line_bottom. id ends on the
    // first absent one, and that ID is what the exception names.
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_select_num;
      ImageView ivSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectNum == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_err_msg;
      TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_lab_phone;
      TextView tvLabPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabPhone == null) {
        break missingId;
      }

      id = R.id.tv_number_code;
      TextView tvNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCode == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      return new ItemInputPhoneBinding(rootView, etPhoneNum, ivSelectNum, llSelectCity, tvErrMsg,
          tvLabPhone, tvNumberCode, vLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
