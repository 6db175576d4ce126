/*
 * Maps the sixteen children of the widget_token_info_view layout onto public final fields so
 * callers can fill in the text and icon directly. Either inflate overload inflates the layout
 * without attaching it, adds it to parent only on request, and then delegates to bind. bind finds
 * each child under the root in a fixed order, constructs the binding only if every lookup
 * succeeds, and otherwise throws naming the first id it could not find. The root view must be a
 * LinearLayout.
 */
package com.velbetix.kline.databinding;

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

import com.velbetix.kline.R;

/**
 * The only way to obtain an instance is through bind or inflate, because the constructor is
 * private.
 */
public final class WidgetTokenInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a hierarchy or hand to a host.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is assigned exactly once from values bind has already found, so none is null
   * after construction.
   */
  @NonNull
  public final TextView infoDetailTv;

  @NonNull
  public final ImageView infoTokenIconImg;

  @NonNull
  public final TextView infoTokenNameTv;

  @NonNull
  public final TextView infoTokenSymbolTv;

  @NonNull
  public final TextView tvBlockExplore;

  @NonNull
  public final TextView tvBlockExploreTitle;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvMarketValueTitle;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvOfficialWebsiteTitle;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvPublishTimeTitle;

  @NonNull
  public final TextView tvPublishTotalAmount;

  @NonNull
  public final TextView tvPublishTotalAmountTitle;

  @NonNull
  public final TextView tvWhiteBook;

  @NonNull
  public final TextView tvWhiteBookTitle;

  /**
   * Plain assignment of the already-found views; it performs no checks of its own.
   */
  private WidgetTokenInfoViewBinding(@NonNull LinearLayout rootView,
     @NonNull TextView infoDetailTv, @NonNull ImageView infoTokenIconImg,
      @NonNull TextView infoTokenNameTv, @NonNull TextView infoTokenSymbolTv,
      @NonNull TextView tvBlockExplore, @NonNull TextView tvBlockExploreTitle,
      @NonNull TextView tvMarketValue, @NonNull TextView tvMarketValueTitle,
      @NonNull TextView tvOfficialWebsite, @NonNull TextView tvOfficialWebsiteTitle,
      @NonNull TextView tvPublishTime, @NonNull TextView tvPublishTimeTitle,
      @NonNull TextView tvPublishTotalAmount, @NonNull TextView tvPublishTotalAmountTitle,
      @NonNull TextView tvWhiteBook, @NonNull TextView tvWhiteBookTitle) {
    this.rootView = rootView;
    this.infoDetailTv = infoDetailTv;
    this.infoTokenIconImg = infoTokenIconImg;
    this.infoTokenNameTv = infoTokenNameTv;
    this.infoTokenSymbolTv = infoTokenSymbolTv;
    this.tvBlockExplore = tvBlockExplore;
    this.tvBlockExploreTitle = tvBlockExploreTitle;
    this.tvMarketValue = tvMarketValue;
    this.tvMarketValueTitle = tvMarketValueTitle;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOfficialWebsiteTitle = tvOfficialWebsiteTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvPublishTimeTitle = tvPublishTimeTitle;
    this.tvPublishTotalAmount = tvPublishTotalAmount;
    this.tvPublishTotalAmountTitle = tvPublishTotalAmountTitle;
    this.tvWhiteBook = tvWhiteBook;
    this.tvWhiteBookTitle = tvWhiteBookTitle;
  }

  /**
   * Gives the root back as a LinearLayout, the same object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTokenInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTokenInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching is done
    // separately below so bind always receives that root.
    View root = inflater.inflate(R.layout.widget_token_info_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is reported only after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetTokenInfoViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // A break from this block skips the constructor call and falls through to the error path, with
    // id set to the lookup that failed.
    missingId: {
      // The order of these lookups decides which id appears in the error. For example, if both
      // tv_market_value and tv_white_book are absent, tv_market_value is reported because it is
      // checked first.
      id = R.id.info_detail_tv;
      TextView infoDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailTv == null) {
        break missingId;
      }

      id = R.id.info_token_icon_img;
      ImageView infoTokenIconImg = ViewBindings.findChildViewById(rootView, id);
      if (infoTokenIconImg == null) {
        break missingId;
      }

      id = R.id.info_token_name_tv;
      TextView infoTokenNameTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTokenNameTv == null) {
        break missingId;
      }

      id = R.id.info_token_symbol_tv;
      TextView infoTokenSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTokenSymbolTv == null) {
        break missingId;
      }

      id = R.id.tv_block_explore;
      TextView tvBlockExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockExplore == null) {
        break missingId;
      }

      id = R.id.tv_block_explore_title;
      TextView tvBlockExploreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockExploreTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_market_value_title;
      TextView tvMarketValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_website;
      TextView tvOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.tv_official_website_title;
      TextView tvOfficialWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_time_title;
      TextView tvPublishTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_total_amount;
      TextView tvPublishTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_publish_total_amount_title;
      TextView tvPublishTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_white_book;
      TextView tvWhiteBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBook == null) {
        break missingId;
      }

      id = R.id.tv_white_book_title;
      TextView tvWhiteBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBookTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type, and this happens only once all children have been found.
      return new WidgetTokenInfoViewBinding((LinearLayout) rootView, infoDetailTv,
          infoTokenIconImg, infoTokenNameTv, infoTokenSymbolTv, tvBlockExplore, tvBlockExploreTitle,
          tvMarketValue, tvMarketValueTitle, tvOfficialWebsite, tvOfficialWebsiteTitle,
          tvPublishTime, tvPublishTimeTitle, tvPublishTotalAmount, tvPublishTotalAmountTitle,
          tvWhiteBook, tvWhiteBookTitle);
    }
    // getResourceName turns the failing id into its package:type/name form so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding outright, so no half-filled binding escapes to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
