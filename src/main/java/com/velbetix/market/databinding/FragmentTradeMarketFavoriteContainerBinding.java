/*
 * Binds a layout whose root is a single FrameLayout that also serves as the container, so the
 * binding's root and its flContainer field are the same view. inflate builds the view and hands it
 * to bind, which needs no child lookups.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.market.R;

public final class FragmentTradeMarketFavoriteContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final FrameLayout rootView;

    /**
     * bind passes the same FrameLayout as both arguments.
     */
    private FragmentTradeMarketFavoriteContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.flContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTradeMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTradeMarketFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trade_market_favorite_container, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTradeMarketFavoriteContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new FragmentTradeMarketFavoriteContainerBinding(frameLayout, frameLayout);
    }
}
