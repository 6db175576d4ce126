/*
 * Binds the views of the activity_rw_record layout into public final fields, following the same
 * inflate-then-bind path: both inflate overloads inflate the layout without attaching and pass the
 * root to bind. bind looks up seven required children in order, returns a binding only when all
 * exist, and otherwise throws NullPointerException naming the first missing ID's resource. The
 * root must be a LinearLayout.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbetix.fund.R;

public final class ActivityRwRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RadioButton radioBtnLeft;

  @NonNull
  public final RadioButton radioBtnRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvSelectCoin;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Typed as the androidx ViewPager, so the vp_add_reduce view must be that class or a subclass.
   */
  @NonNull
  public final ViewPager vpAddReduce;

  private ActivityRwRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull RadioButton radioBtnLeft, @NonNull RadioButton radioBtnRight,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvSelectCoin,
      @NonNull TextView tvSelectType, @NonNull ViewPager vpAddReduce) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.radioBtnLeft = radioBtnLeft;
    this.radioBtnRight = radioBtnRight;
    this.radioGroup = radioGroup;
    this.tvSelectCoin = tvSelectCoin;
    this.tvSelectType = tvSelectType;
    this.vpAddReduce = vpAddReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRwRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRwRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned root is the inflated layout, not parent;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_rw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRwRecordBinding bind(@NonNull View rootView) {
    int id;
    // id sits outside this labelled block so the failed ID survives a break; the first null lookup
    // in this order is the one reported.
    missingId: {
      id = R.id.iv_nav_back;
      // The generic lookup result is cast to ImageView at this assignment, so a wrongly typed view
      // throws ClassCastException rather than the missing-ID error.
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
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

      id = R.id.tv_select_coin;
      TextView tvSelectCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoin == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.vp_add_reduce;
      ViewPager vpAddReduce = ViewBindings.findChildViewById(rootView, id);
      if (vpAddReduce == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRwRecordBinding((LinearLayout) rootView, ivNavBack, radioBtnLeft,
          radioBtnRight, radioGroup, tvSelectCoin, tvSelectType, vpAddReduce);
    }
    // For example, if radio_group is missing, id holds R.id.radio_group and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
