/*
 * Binds the banner layout: a ConstraintLayout root with a title TextView, a BannerViewPager, two
 * LinearLayout indicator containers, two number TextViews and a LinearLayout title container.
 * Inflation funnels into bind, which resolves the seven children in order and either returns a
 * fully populated binding or throws naming the first absent id. Every field is final and non-null
 * once constructed, so holders can read them without checks.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.banner.BannerViewPager;

public final class NormalBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text view for the banner title, distinct from the titleView container below.
     */
    @NonNull
    public final TextView bannerTitle;

    /**
     * Found with the layout's own BannerViewPager type. A view with this id but a different class
     * fails on the assignment from findChildViewById.
     */
    @NonNull
    public final BannerViewPager bannerViewPager;

    /**
     * circleIndicator and indicatorInside are both LinearLayout containers, each found by its own
     * id.
     */
    @NonNull
    public final LinearLayout circleIndicator;

    @NonNull
    public final LinearLayout indicatorInside;

    /**
     * numIndicator and numIndicatorInside are separate TextViews with separate ids.
     */
    @NonNull
    public final TextView numIndicator;

    @NonNull
    public final TextView numIndicatorInside;

    /**
     * A LinearLayout here, unlike LayoutTitleBinding, where a field of the same name is a
     * TextView.
     */
    @NonNull
    public final LinearLayout titleView;

    private NormalBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerTitle,
                                @NonNull BannerViewPager bannerViewPager, @NonNull LinearLayout circleIndicator,
                                @NonNull LinearLayout indicatorInside, @NonNull TextView numIndicator,
                                @NonNull TextView numIndicatorInside, @NonNull LinearLayout titleView) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
        this.indicatorInside = indicatorInside;
        this.numIndicator = numIndicator;
        this.numIndicatorInside = numIndicatorInside;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalBannerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false at inflation and handled by addView afterwards, so bind receives the
        // layout root. A true flag with a null parent throws.
        View root = inflater.inflate(R.layout.normal_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalBannerBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // A null at any step jumps past the constructor to the throw. id then still holds that
        // step's resource id.
        missingId: {
            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.indicatorInside;
            LinearLayout indicatorInside = ViewBindings.findChildViewById(rootView, id);
            if (indicatorInside == null) {
                break missingId;
            }

            id = R.id.numIndicator;
            TextView numIndicator = ViewBindings.findChildViewById(rootView, id);
            if (numIndicator == null) {
                break missingId;
            }

            id = R.id.numIndicatorInside;
            TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
            if (numIndicatorInside == null) {
                break missingId;
            }

            // Checked last, so a missing titleView is reported only when the six earlier views
            // exist.
            id = R.id.titleView;
            LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException.
            return new NormalBannerBinding((ConstraintLayout) rootView, bannerTitle,
                    bannerViewPager, circleIndicator, indicatorInside, numIndicator,
                    numIndicatorInside, titleView);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
