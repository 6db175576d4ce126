/*
 * Wraps the inflated portrait index-option layout, a LinearLayout root holding three
 * AppCompatEffectImageView children and one TabLayout, all of them required. inflate builds the
 * view tree without attaching it, attaches it to parent only when asked, and passes the root to
 * bind. bind finds the children by ID in the order the fields are declared and either returns the
 * binding or throws, naming the first ID that is missing.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.kline.R;

public final class WidgetPortraitIndexOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEffectImageView indicatorSettingView;

  @NonNull
  public final AppCompatEffectImageView portraitLandscapeImg;

  @NonNull
  public final AppCompatEffectImageView reverseKLineView;

  @NonNull
  public final TabLayout tabIndexOption;

  /**
   * Private so that only bind can build an instance, after checking that all four children are
   * non-null.
   */
  private WidgetPortraitIndexOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEffectImageView indicatorSettingView,
      @NonNull AppCompatEffectImageView portraitLandscapeImg,
      @NonNull AppCompatEffectImageView reverseKLineView, @NonNull TabLayout tabIndexOption) {
    this.rootView = rootView;
    this.indicatorSettingView = indicatorSettingView;
    this.portraitLandscapeImg = portraitLandscapeImg;
    this.reverseKLineView = reverseKLineView;
    this.tabIndexOption = tabIndexOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPortraitIndexOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPortraitIndexOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not parent, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_portrait_index_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPortraitIndexOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // These resource IDs mix camel-case and underscore forms, and each constant has to match the
      // android:id written in the layout exactly.
      id = R.id.indicatorSettingView;
      AppCompatEffectImageView indicatorSettingView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSettingView == null) {
        break missingId;
      }

      id = R.id.portrait_landscape_img;
      AppCompatEffectImageView portraitLandscapeImg = ViewBindings.findChildViewById(rootView, id);
      if (portraitLandscapeImg == null) {
        break missingId;
      }

      id = R.id.reverseKLineView;
      AppCompatEffectImageView reverseKLineView = ViewBindings.findChildViewById(rootView, id);
      if (reverseKLineView == null) {
        break missingId;
      }

      // For example, if only tab_index_option is absent, the three image lookups succeed first,
      // then id holds R.id.tab_index_option at the break and the message names it.
      id = R.id.tab_index_option;
      TabLayout tabIndexOption = ViewBindings.findChildViewById(rootView, id);
      if (tabIndexOption == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the root is cast to LinearLayout here.
      return new WidgetPortraitIndexOptionViewBinding((LinearLayout) rootView, indicatorSettingView,
          portraitLandscapeImg, reverseKLineView, tabIndexOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
