/*
 * Binds the market pop-up layout: a LinearLayout root with a hint TextView, an icon ImageView and
 * a LinearLayout found by id. Both inflate overloads pass the inflated root to bind. bind resolves
 * the three children in order and builds the binding or throws, naming the first absent id. All
 * references are final and set once through the private constructor.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class PopMarketBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; the bound LinearLayout below comes from an id
     * lookup instead.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popMarketHintTv;

    @NonNull
    public final ImageView popMarketIconIv;

    /**
     * Resolved through findChildViewById with pop_market_root_layt, separately from the private
     * root reference.
     */
    @NonNull
    public final LinearLayout popMarketRootLayt;

    private PopMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView popMarketHintTv,
                             @NonNull ImageView popMarketIconIv, @NonNull LinearLayout popMarketRootLayt) {
        this.rootView = rootView;
        this.popMarketHintTv = popMarketHintTv;
        this.popMarketIconIv = popMarketIconIv;
        this.popMarketRootLayt = popMarketRootLayt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMarketBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation, so bind always sees the layout's root. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMarketBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // The three lookups share this exit. The first null stops the checks, and its id is what
        // gets reported.
        missingId: {
            id = R.id.pop_market_hint_tv;
            TextView popMarketHintTv = ViewBindings.findChildViewById(rootView, id);
            if (popMarketHintTv == null) {
                break missingId;
            }

            id = R.id.pop_market_icon_iv;
            ImageView popMarketIconIv = ViewBindings.findChildViewById(rootView, id);
            if (popMarketIconIv == null) {
                break missingId;
            }

            id = R.id.pop_market_root_layt;
            LinearLayout popMarketRootLayt = ViewBindings.findChildViewById(rootView, id);
            if (popMarketRootLayt == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException.
            return new PopMarketBinding((LinearLayout) rootView, popMarketHintTv, popMarketIconIv,
                    popMarketRootLayt);
        }
        // Failure is reported as a NullPointerException with the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
