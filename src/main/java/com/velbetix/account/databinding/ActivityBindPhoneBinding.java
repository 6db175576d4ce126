/*
 * Gives typed access to the views of the activity_bind_phone layout: a button, an edit field, an
 * image, two LinearLayout containers and a text. Callers get an instance from inflate or from bind
 * on an existing tree. Either way, bind checks all six child views before the private constructor
 * runs, so every public field is non-null.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnableAlphaButton btnEnsure;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivSelectNum;

  @NonNull
  public final LinearLayout llNotBindPhone;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final TextView tvNumberCode;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton btnEnsure, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivSelectNum, @NonNull LinearLayout llNotBindPhone,
      @NonNull LinearLayout llSelectCity, @NonNull TextView tvNumberCode) {
    // Stores references only; no listeners or state are set, so wiring the views is up to the
    // caller.
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.etPhoneNum = etPhoneNum;
    this.ivSelectNum = ivSelectNum;
    this.llNotBindPhone = llNotBindPhone;
    this.llSelectCity = llSelectCity;
    this.tvNumberCode = tvNumberCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the whole layout hangs from, which is what setContentView or a
    // parent container should receive.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the root's layout params without adding
    // it. The conditional addView does the adding and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share id and run in a fixed order. The first null breaks out with that id
    // still set, so only one missing view is reported per call.
    missingId: {
      id = R.id.btn_ensure;
      EnableAlphaButton btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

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

      id = R.id.ll_not_bind_phone;
      LinearLayout llNotBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNotBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_number_code;
      TextView tvNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCode == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnEnsure, etPhoneNum,
          ivSelectNum, llNotBindPhone, llSelectCity, tvNumberCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
