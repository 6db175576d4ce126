/*
 * Holds typed references to the nine child views of the btr_dialog_aoto_borrow layout, rooted in a
 * FrameLayout, among them two Switch widgets and a RelativeLayout. Both inflate methods funnel
 * into bind, which checks each required ID in turn and builds the object only when every one
 * resolves. Otherwise it throws, naming the first missing ID. Fields are final and set once, so
 * the references stay tied to the root returned by getRoot.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrDialogAotoBorrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlAccountSwitch;

  /**
   * Typed as android.widget.Switch, so the XML element must be a Switch or a subclass; a different
   * widget under this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchAutoBack;

  @NonNull
  public final Switch switchAutoBorrow;

  @NonNull
  public final TextView tempTv1;

  @NonNull
  public final TextView tvIsopen;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvTipOff;

  private BtrDialogAotoBorrowBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlAccountSwitch, @NonNull Switch switchAutoBack,
      @NonNull Switch switchAutoBorrow, @NonNull TextView tempTv1, @NonNull TextView tvIsopen,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus2, @NonNull TextView tvTipOff) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlAccountSwitch = rlAccountSwitch;
    this.switchAutoBack = switchAutoBack;
    this.switchAutoBorrow = switchAutoBorrow;
    this.tempTv1 = tempTv1;
    this.tvIsopen = tvIsopen;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvTipOff = tvTipOff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogAotoBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogAotoBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag, so inflate returns the layout's root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.btr_dialog_aoto_borrow, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogAotoBorrowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first null; e.g. if switch_auto_back is
      // absent, switch_auto_borrow and the later IDs are never searched and the error names
      // switch_auto_back.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_account_switch;
      RelativeLayout rlAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSwitch == null) {
        break missingId;
      }

      id = R.id.switch_auto_back;
      Switch switchAutoBack = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBack == null) {
        break missingId;
      }

      id = R.id.switch_auto_borrow;
      Switch switchAutoBorrow = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBorrow == null) {
        break missingId;
      }

      id = R.id.temp_tv1;
      TextView tempTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tempTv1 == null) {
        break missingId;
      }

      id = R.id.tv_isopen;
      TextView tvIsopen = ViewBindings.findChildViewById(rootView, id);
      if (tvIsopen == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_off;
      TextView tvTipOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOff == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new BtrDialogAotoBorrowBinding((FrameLayout) rootView, imgClose, rlAccountSwitch,
          switchAutoBack, switchAutoBorrow, tempTv1, tvIsopen, tvStatus, tvStatus2, tvTipOff);
    }
    // Only reached by a break, with id still holding the failing ID, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
