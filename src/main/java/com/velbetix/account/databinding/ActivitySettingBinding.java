/*
 * Binds the activity_setting layout: its LinearLayout root plus sixteen child views found by id
 * are held in final public fields for direct access. Either inflate overload builds the hierarchy
 * and calls bind. bind tries the ids in a fixed order, stopping at the first that is absent and
 * throwing with that id's name. Only when all sixteen are found does bind call the private
 * constructor, so every field of a built instance refers to a view beneath that root.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the setting layout, private behind getRoot; the cast in bind means it must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exchangeRateText;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llColorSetting;

  @NonNull
  public final LinearLayout llCvdSetting;

  @NonNull
  public final LinearLayout llExchangeRateContainer;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final LinearLayout llSelectServer;

  @NonNull
  public final LinearLayout llSetLanguageLayout;

  @NonNull
  public final LinearLayout llSwitchNightModeLayout;

  @NonNull
  public final TextView setLanguageTv;

  @NonNull
  public final TextView statusColor;

  @NonNull
  public final TextView statusCvd;

  @NonNull
  public final TextView statusNightModel;

  /**
   * Typed as the library SwitchButton: bind assigns the view found under switch_notification to
   * this type, so a different widget class under that id fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchNotification;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvSelectedServer;

  /**
   * Only bind calls this constructor, after all sixteen lookups returned views, which keeps every
   * non-null field annotation true; it only copies arguments into same-named fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangeRateText, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llColorSetting, @NonNull LinearLayout llCvdSetting,
      @NonNull LinearLayout llExchangeRateContainer,
      @NonNull LinearLayout llNotificationSetting, @NonNull LinearLayout llSelectServer,
      @NonNull LinearLayout llSetLanguageLayout, @NonNull LinearLayout llSwitchNightModeLayout,
      @NonNull TextView setLanguageTv, @NonNull TextView statusColor, @NonNull TextView statusCvd,
      @NonNull TextView statusNightModel, @NonNull SwitchButton switchNotification,
      @NonNull TextView tvCacheSize, @NonNull TextView tvSelectedServer) {
    this.rootView = rootView;
    this.exchangeRateText = exchangeRateText;
    this.llClearCache = llClearCache;
    this.llColorSetting = llColorSetting;
    this.llCvdSetting = llCvdSetting;
    this.llExchangeRateContainer = llExchangeRateContainer;
    this.llNotificationSetting = llNotificationSetting;
    this.llSelectServer = llSelectServer;
    this.llSetLanguageLayout = llSetLanguageLayout;
    this.llSwitchNightModeLayout = llSwitchNightModeLayout;
    this.setLanguageTv = setLanguageTv;
    this.statusColor = statusColor;
    this.statusCvd = statusCvd;
    this.statusNightModel = statusNightModel;
    this.switchNotification = switchNotification;
    this.tvCacheSize = tvCacheSize;
    this.tvSelectedServer = tvSelectedServer;
  }

  /**
   * Returns the root as LinearLayout instead of plain View, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no LayoutParams from a parent and nothing is
   * attached until the caller adds getRoot(), for example through setContentView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, which bind casts; with attach
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true demands a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated some other way, if these ids exist beneath rootView. Checks run
   * in field order and stop at the first miss, so with several views absent only the earliest
   * appears in the message.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id sits outside the block, a break keeps the id that failed: with exchange_rate_text
    // and ll_clear_cache found but ll_color_setting absent, the throw receives
    // R.id.ll_color_setting.
    missingId: {
      id = R.id.exchange_rate_text;
      TextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateText == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_color_setting;
      LinearLayout llColorSetting = ViewBindings.findChildViewById(rootView, id);
      if (llColorSetting == null) {
        break missingId;
      }

      id = R.id.ll_cvd_setting;
      LinearLayout llCvdSetting = ViewBindings.findChildViewById(rootView, id);
      if (llCvdSetting == null) {
        break missingId;
      }

      id = R.id.ll_exchange_rate_container;
      LinearLayout llExchangeRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeRateContainer == null) {
        break missingId;
      }

      id = R.id.ll_notification_setting;
      LinearLayout llNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSetting == null) {
        break missingId;
      }

      id = R.id.ll_select_server;
      LinearLayout llSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectServer == null) {
        break missingId;
      }

      id = R.id.ll_set_language_layout;
      LinearLayout llSetLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSetLanguageLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_night_mode_layout;
      LinearLayout llSwitchNightModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchNightModeLayout == null) {
        break missingId;
      }

      id = R.id.set_language_tv;
      TextView setLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (setLanguageTv == null) {
        break missingId;
      }

      id = R.id.status_color;
      TextView statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.status_cvd;
      TextView statusCvd = ViewBindings.findChildViewById(rootView, id);
      if (statusCvd == null) {
        break missingId;
      }

      id = R.id.status_night_model;
      TextView statusNightModel = ViewBindings.findChildViewById(rootView, id);
      if (statusNightModel == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchButton switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_selected_server;
      TextView tvSelectedServer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedServer == null) {
        break missingId;
      }

      // Only here, once all sixteen children are found, is rootView cast; a root that is not a
      // LinearLayout therefore fails after the child checks, with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, exchangeRateText, llClearCache,
          llColorSetting, llCvdSetting, llExchangeRateContainer, llNotificationSetting,
          llSelectServer, llSetLanguageLayout, llSwitchNightModeLayout, setLanguageTv, statusColor,
          statusCvd, statusNightModel, switchNotification, tvCacheSize, tvSelectedServer);
    }
    // The message carries the full package:type/entry name from getResourceName, and the exception
    // propagates through both inflate overloads unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
