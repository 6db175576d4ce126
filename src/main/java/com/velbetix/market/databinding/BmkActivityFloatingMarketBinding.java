/*
 * View binding for the bmk_activity_floating_market layout: a root LinearLayout plus five required
 * children, among them an add-pair button, a container frame and a permission switch. The views
 * are resolved in bind, which every inflate path reaches; a missing id stops the lookup and raises
 * an exception carrying that id's resource name instead of returning a partly filled binding.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.market.R;

@SuppressWarnings("deprecation")
public final class BmkActivityFloatingMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's EnableAlphaButton; the lookup result is cast to this type, so the
   * layout must declare that widget under this id.
   */
  @NonNull
  public final EnableAlphaButton addPairButton;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView manageImageView;

  @NonNull
  public final SwitchButton permissionSwitchButton;

  @NonNull
  public final ImageView settingImageView;

  /**
   * Stores the views as given; called only from bind once all five are found.
   */
  private BmkActivityFloatingMarketBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton addPairButton, @NonNull FrameLayout flContainer,
      @NonNull ImageView manageImageView, @NonNull SwitchButton permissionSwitchButton,
      @NonNull ImageView settingImageView) {
    this.rootView = rootView;
    this.addPairButton = addPairButton;
    this.flContainer = flContainer;
    this.manageImageView = manageImageView;
    this.permissionSwitchButton = permissionSwitchButton;
    this.settingImageView = settingImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkActivityFloatingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkActivityFloatingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added below instead, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.bmk_activity_floating_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkActivityFloatingMarketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookup order is addPairButton, fl_container, manageImageView, permissionSwitchButton,
    // settingImageView; the first absent one is reported.
    missingId: {
      id = R.id.addPairButton;
      EnableAlphaButton addPairButton = ViewBindings.findChildViewById(rootView, id);
      if (addPairButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.manageImageView;
      ImageView manageImageView = ViewBindings.findChildViewById(rootView, id);
      if (manageImageView == null) {
        break missingId;
      }

      id = R.id.permissionSwitchButton;
      SwitchButton permissionSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionSwitchButton == null) {
        break missingId;
      }

      id = R.id.settingImageView;
      ImageView settingImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new BmkActivityFloatingMarketBinding((LinearLayout) rootView, addPairButton,
          flContainer, manageImageView, permissionSwitchButton, settingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
