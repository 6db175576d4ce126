/*
 * Gives typed access to the server-selection layout: a LinearLayout root with three TextViews, a
 * SwitchButton, a SuperRadioGroup and two ServerSpeedWidget instances. Both inflate overloads end
 * in bind, which looks up all seven views in a fixed order under the root and either returns a
 * fully populated binding or throws. No field can be null once construction succeeds, so callers
 * may use every public field without checks.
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
import com.velbetix.account.ui.set.ServerSpeedWidget;
import com.velbetix.lib.common.view.SuperRadioGroup;
import com.velbetix.lib.widget.switch_button.SwitchButton;

public final class BacActivitySelectServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apiSpeedView;

  @NonNull
  public final SwitchButton autoSeverSwitch;

  @NonNull
  public final SuperRadioGroup manualSelectLayout;

  @NonNull
  public final ServerSpeedWidget route2ServerWidget;

  @NonNull
  public final ServerSpeedWidget route3ServerWidget;

  @NonNull
  public final TextView serverNameView;

  @NonNull
  public final TextView testSpeedView;

  private BacActivitySelectServerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apiSpeedView, @NonNull SwitchButton autoSeverSwitch,
      @NonNull SuperRadioGroup manualSelectLayout, @NonNull ServerSpeedWidget route2ServerWidget,
      @NonNull ServerSpeedWidget route3ServerWidget, @NonNull TextView serverNameView,
      @NonNull TextView testSpeedView) {
    this.rootView = rootView;
    this.apiSpeedView = apiSpeedView;
    this.autoSeverSwitch = autoSeverSwitch;
    this.manualSelectLayout = manualSelectLayout;
    this.route2ServerWidget = route2ServerWidget;
    this.route3ServerWidget = route3ServerWidget;
    this.serverNameView = serverNameView;
    this.testSpeedView = testSpeedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView call below does that only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bac_activity_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivitySelectServerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if apiSpeedView
    // and autoSeverSwitch are found but manualSelectLayout is not, id still holds
    // R.id.manualSelectLayout when the block is left, the four later lookups never run, and the
    // exception names manualSelectLayout.
    missingId: {
      id = R.id.apiSpeedView;
      TextView apiSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (apiSpeedView == null) {
        break missingId;
      }

      id = R.id.autoSeverSwitch;
      SwitchButton autoSeverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSeverSwitch == null) {
        break missingId;
      }

      id = R.id.manualSelectLayout;
      SuperRadioGroup manualSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSelectLayout == null) {
        break missingId;
      }

      // The two ServerSpeedWidget fields share a type but have separate ids, so each is found and
      // checked on its own, and either one missing aborts the bind.
      id = R.id.route2ServerWidget;
      ServerSpeedWidget route2ServerWidget = ViewBindings.findChildViewById(rootView, id);
      if (route2ServerWidget == null) {
        break missingId;
      }

      id = R.id.route3ServerWidget;
      ServerSpeedWidget route3ServerWidget = ViewBindings.findChildViewById(rootView, id);
      if (route3ServerWidget == null) {
        break missingId;
      }

      id = R.id.serverNameView;
      TextView serverNameView = ViewBindings.findChildViewById(rootView, id);
      if (serverNameView == null) {
        break missingId;
      }

      id = R.id.testSpeedView;
      TextView testSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (testSpeedView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new BacActivitySelectServerBinding((LinearLayout) rootView, apiSpeedView,
          autoSeverSwitch, manualSelectLayout, route2ServerWidget, route3ServerWidget,
          serverNameView, testSpeedView);
    }
    // getResourceName returns the package:type/name form, so the message identifies the missing
    // view by its name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
