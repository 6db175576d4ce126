/*
 * Binds the views of the bac_fragment_home layout into one holder with sixteen public view fields:
 * header, banner, grid entrance, news notices, rank-list tabs and pager, refresh layout, search
 * and warning views among them. inflate creates the layout and forwards its root to bind. bind
 * resolves each view by id in field order, stops at the first one that is absent and reports it by
 * resource name; otherwise it passes all of them to the private constructor. Every field is set
 * once there and never reassigned, so a binding refers only to the views of the tree it was built
 * from.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.entrance.BixHomeGridWidget;
import com.velbetix.account.ui.bixhome.widget.HomeLoginStatusLayout;
import com.velbetix.account.widget.NewsNoticesContainer;
import com.velbetix.lib.widget.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BacFragmentHomeBinding implements ViewBinding {
  /**
   * The layout root; the public fragmentRoot field holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BixHomeGridWidget bixHomeGridWidget;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentRoot;

  @NonNull
  public final HomeLoginStatusLayout headerWidget;

  @NonNull
  public final ViewPager homeRankListViewPager;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final NewsNoticesContainer newsNoticesContainer;

  @NonNull
  public final ImageView newsNoticesListIcon;

  @NonNull
  public final ImageView scanImageView;

  @NonNull
  public final ImageView showDrawerIcon;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tlRankList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewWarn;

  /**
   * The argument order must match the call at the end of bind. Several parameters share the type
   * ImageView, so swapping two of them would still compile but wire the wrong views.
   */
  private BacFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityImageView,
      @NonNull Banner banner, @NonNull BixHomeGridWidget bixHomeGridWidget,
      @NonNull LinearLayout fragmentRoot, @NonNull HomeLoginStatusLayout headerWidget,
      @NonNull ViewPager homeRankListViewPager, @NonNull ImageView imgCustomer,
      @NonNull AppBarLayout mAppBarLayout, @NonNull NewsNoticesContainer newsNoticesContainer,
      @NonNull ImageView newsNoticesListIcon, @NonNull ImageView scanImageView,
      @NonNull ImageView showDrawerIcon, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tlRankList, @NonNull TextView tvSearch, @NonNull View viewWarn) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.banner = banner;
    this.bixHomeGridWidget = bixHomeGridWidget;
    this.fragmentRoot = fragmentRoot;
    this.headerWidget = headerWidget;
    this.homeRankListViewPager = homeRankListViewPager;
    this.imgCustomer = imgCustomer;
    this.mAppBarLayout = mAppBarLayout;
    this.newsNoticesContainer = newsNoticesContainer;
    this.newsNoticesListIcon = newsNoticesListIcon;
    this.scanImageView = scanImageView;
    this.showDrawerIcon = showDrawerIcon;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tlRankList = tlRankList;
    this.tvSearch = tvSearch;
    this.viewWarn = viewWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.bac_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any lookup jump to the shared error path below with one break,
    // skipping the constructor call.
    missingId: {
      id = R.id.activityImageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bixHomeGridWidget;
      BixHomeGridWidget bixHomeGridWidget = ViewBindings.findChildViewById(rootView, id);
      if (bixHomeGridWidget == null) {
        break missingId;
      }

      // The root is taken as fragmentRoot without a lookup, so id is not changed here. This step
      // fails only with a ClassCastException, when the root is not a LinearLayout.
      LinearLayout fragmentRoot = (LinearLayout) rootView;

      id = R.id.headerWidget;
      HomeLoginStatusLayout headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.home_rank_list_view_pager;
      ViewPager homeRankListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeRankListViewPager == null) {
        break missingId;
      }

      id = R.id.img_customer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.news_notices_container;
      NewsNoticesContainer newsNoticesContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsNoticesContainer == null) {
        break missingId;
      }

      id = R.id.news_notices_list_icon;
      ImageView newsNoticesListIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsNoticesListIcon == null) {
        break missingId;
      }

      id = R.id.scanImageView;
      ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanImageView == null) {
        break missingId;
      }

      id = R.id.show_drawer_icon;
      ImageView showDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (showDrawerIcon == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_rank_list;
      TabLayout tlRankList = ViewBindings.findChildViewById(rootView, id);
      if (tlRankList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any type with this id satisfies the lookup.
      id = R.id.view_warn;
      View viewWarn = ViewBindings.findChildViewById(rootView, id);
      if (viewWarn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. rootView is cast again here for
      // the private root field.
      return new BacFragmentHomeBinding((LinearLayout) rootView, activityImageView, banner,
          bixHomeGridWidget, fragmentRoot, headerWidget, homeRankListViewPager, imgCustomer,
          mAppBarLayout, newsNoticesContainer, newsNoticesListIcon, scanImageView, showDrawerIcon,
          smartRefreshLayout, tlRankList, tvSearch, viewWarn);
    }
    // id still holds the value set just before the failed lookup. For example, if every view up to
    // scanImageView exists but show_drawer_icon does not, the message names show_drawer_icon, and
    // smartRefreshLayout through viewWarn are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
