/*
 * Binds the main screen layout to typed fields. inflate builds the view tree from activity_main
 * and passes it to bind, which looks up each required child by id and fails fast with the resource
 * name of the first one that is absent. The root is a FullScreenDrawerLayout and also serves as
 * drawerContainer, so both refer to one object. The remaining fields are five radio buttons, a
 * radio group and two frame layouts.
 */
package com.velbetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.app.R;
import com.velbetix.lib.widget.FullScreenDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FullScreenDrawerLayout rootView;

  @NonNull
  public final FullScreenDrawerLayout drawerContainer;

  @NonNull
  public final FrameLayout leftAccountDrawerPage;

  @NonNull
  public final RadioButton mainBtnContract;

  @NonNull
  public final RadioButton mainBtnFunds;

  @NonNull
  public final RadioButton mainBtnHome;

  @NonNull
  public final RadioButton mainBtnMarket;

  @NonNull
  public final RadioButton mainBtnTrade;

  @NonNull
  public final FrameLayout mainEmpty;

  @NonNull
  public final RadioGroup mainRadioGroup;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityMainBinding(@NonNull FullScreenDrawerLayout rootView,
      @NonNull FullScreenDrawerLayout drawerContainer,
      @NonNull FrameLayout leftAccountDrawerPage, @NonNull RadioButton mainBtnContract,
      @NonNull RadioButton mainBtnFunds, @NonNull RadioButton mainBtnHome,
      @NonNull RadioButton mainBtnMarket, @NonNull RadioButton mainBtnTrade,
      @NonNull FrameLayout mainEmpty, @NonNull RadioGroup mainRadioGroup) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.leftAccountDrawerPage = leftAccountDrawerPage;
    this.mainBtnContract = mainBtnContract;
    this.mainBtnFunds = mainBtnFunds;
    this.mainBtnHome = mainBtnHome;
    this.mainBtnMarket = mainBtnMarket;
    this.mainBtnTrade = mainBtnTrade;
    this.mainEmpty = mainEmpty;
    this.mainRadioGroup = mainRadioGroup;
  }

  @Override
  @NonNull
  public FullScreenDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; with
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // missing, and the code after the block turns it into a name.
    missingId: {
      // The root is cast directly instead of being searched for; a root of another type throws
      // ClassCastException.
      FullScreenDrawerLayout drawerContainer = (FullScreenDrawerLayout) rootView;

      id = R.id.left_account_drawer_page;
      // findChildViewById searches below rootView and returns null when no view has this id.
      FrameLayout leftAccountDrawerPage = ViewBindings.findChildViewById(rootView, id);
      if (leftAccountDrawerPage == null) {
        break missingId;
      }

      id = R.id.main_btn_contract;
      RadioButton mainBtnContract = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnContract == null) {
        break missingId;
      }

      id = R.id.main_btn_funds;
      RadioButton mainBtnFunds = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnFunds == null) {
        break missingId;
      }

      id = R.id.main_btn_home;
      RadioButton mainBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnHome == null) {
        break missingId;
      }

      id = R.id.main_btn_market;
      RadioButton mainBtnMarket = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnMarket == null) {
        break missingId;
      }

      id = R.id.main_btn_trade;
      RadioButton mainBtnTrade = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTrade == null) {
        break missingId;
      }

      id = R.id.main_empty;
      FrameLayout mainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mainEmpty == null) {
        break missingId;
      }

      id = R.id.main_radioGroup;
      RadioGroup mainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityMainBinding((FullScreenDrawerLayout) rootView, drawerContainer,
          leftAccountDrawerPage, mainBtnContract, mainBtnFunds, mainBtnHome, mainBtnMarket,
          mainBtnTrade, mainEmpty, mainRadioGroup);
    }
    // For example, if main_btn_funds is absent, id still holds R.id.main_btn_funds and the message
    // ends with a resource name of the form package:id/main_btn_funds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
