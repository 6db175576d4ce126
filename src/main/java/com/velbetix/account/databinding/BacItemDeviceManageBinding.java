/*
 * Binds the bac_item_device_manage layout, a LinearLayout root with six TextViews and one
 * SwitchButton, into final fields. inflate creates the hierarchy and delegates to bind. bind
 * resolves each id below the root in a fixed order, and it either constructs the binding with all
 * seven views or throws naming the first id it could not find. The binding keeps references only,
 * so reading or changing state such as the switch position goes through the view objects
 * themselves.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.switch_button.SwitchButton;

public final class BacItemDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipContent;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  /**
   * This is the only child not declared as a TextView. The layout's class for this id must be a
   * SwitchButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton trustedDeviceSwitch;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvLogout;

  private BacItemDeviceManageBinding(@NonNull LinearLayout rootView, @NonNull TextView ipContent,
      @NonNull TextView loginStatus, @NonNull TextView name, @NonNull TextView place,
      @NonNull SwitchButton trustedDeviceSwitch, @NonNull TextView tvLoginTime,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.ipContent = ipContent;
    this.loginStatus = loginStatus;
    this.name = name;
    this.place = place;
    this.trustedDeviceSwitch = trustedDeviceSwitch;
    this.tvLoginTime = tvLoginTime;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, and the container that
    // later adds it supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params. A true attachToParent with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.bac_item_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemDeviceManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ip_content;
      TextView ipContent = ViewBindings.findChildViewById(rootView, id);
      if (ipContent == null) {
        break missingId;
      }

      id = R.id.login_status;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.trustedDeviceSwitch;
      SwitchButton trustedDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded, and the cast requires a
      // LinearLayout root.
      return new BacItemDeviceManageBinding((LinearLayout) rootView, ipContent, loginStatus, name,
          place, trustedDeviceSwitch, tvLoginTime, tvLogout);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.trustedDeviceSwitch when that switch is absent, and getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
