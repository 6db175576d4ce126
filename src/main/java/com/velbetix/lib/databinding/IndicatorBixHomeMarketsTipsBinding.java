/*
 * Binds the indicator_bix_home_markets_tips layout: a LinearLayout root with six ImageViews
 * numbered one to six. inflate builds the tree and passes it to bind. bind requires all six and
 * throws, naming the lowest-numbered one missing. The six views are exposed as separate fields,
 * not as a collection.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("ALL")
public final class IndicatorBixHomeMarketsTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView indicator1;

    @NonNull
    public final ImageView indicator2;

    @NonNull
    public final ImageView indicator3;

    @NonNull
    public final ImageView indicator4;

    @NonNull
    public final ImageView indicator5;

    @NonNull
    public final ImageView indicator6;

    private IndicatorBixHomeMarketsTipsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView indicator1, @NonNull ImageView indicator2,
            @NonNull ImageView indicator3, @NonNull ImageView indicator4,
            @NonNull ImageView indicator5, @NonNull ImageView indicator6) {
        this.rootView = rootView;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorBixHomeMarketsTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorBixHomeMarketsTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand below, so a null parent with attachToParent true makes addView
        // throw.
        View root = inflater.inflate(R.layout.indicator_bix_home_markets_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorBixHomeMarketsTipsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run from indicator_1 to indicator_6. If indicator_4 and indicator_6 are both
        // absent, the block breaks at 4 with id holding indicator_4's id, and 5 and 6 are never
        // looked up.
        missingId: {
            id = R.id.indicator_1;
            ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = R.id.indicator_2;
            ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.indicator_3;
            ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            id = R.id.indicator_4;
            ImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
            if (indicator4 == null) {
                break missingId;
            }

            id = R.id.indicator_5;
            ImageView indicator5 = ViewBindings.findChildViewById(rootView, id);
            if (indicator5 == null) {
                break missingId;
            }

            id = R.id.indicator_6;
            ImageView indicator6 = ViewBindings.findChildViewById(rootView, id);
            if (indicator6 == null) {
                break missingId;
            }

            // The cast runs after all six lookups; a root of another type throws
            // ClassCastException here instead of the missing-view message.
            return new IndicatorBixHomeMarketsTipsBinding((LinearLayout) rootView, indicator1,
                    indicator2, indicator3, indicator4, indicator5, indicator6);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
