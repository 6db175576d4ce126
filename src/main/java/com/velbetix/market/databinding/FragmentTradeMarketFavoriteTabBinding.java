/*
 * Holds typed references to a ConstraintLayout-rooted layout containing a TabLayout and a
 * ViewPager. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind finds the tab strip first and the pager
 * second. It returns a binding only when both exist and otherwise throws with the name of the
 * first absent view.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.market.R;

public final class FragmentTradeMarketFavoriteTabBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabItemMain;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager vpItemMain;

    private FragmentTradeMarketFavoriteTabBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabItemMain, @NonNull ViewPager vpItemMain) {
        this.rootView = rootView;
        this.tabItemMain = tabItemMain;
        this.vpItemMain = vpItemMain;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTradeMarketFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTradeMarketFavoriteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root rather
        // than parent; attaching, if requested, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trade_market_favorite_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTradeMarketFavoriteTabBinding bind(@NonNull View rootView) {
        // If tab_item_main is missing, the pager is never looked up and id still names the tab
        // strip for the error message.
        int id = R.id.tab_item_main;
        TabLayout tabItemMain = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabItemMain == null) {
            id = R.id.tab_item_main;
        } else {
            id = R.id.vp_item_main;
            ViewPager vpItemMain = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpItemMain != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new FragmentTradeMarketFavoriteTabBinding((ConstraintLayout) rootView, tabItemMain, vpItemMain);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
