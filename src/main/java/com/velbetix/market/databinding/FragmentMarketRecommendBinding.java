/*
 * Holds typed references to the views of the market recommendation screen, whose root is a
 * NestedScrollView. Either inflate overload inflates the layout and passes its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each child in a fixed order
 * and stops at the first one that is absent, so a binding that gets built has every field
 * non-null. getRoot then returns the scroll view that contains them.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.market.R;
import com.velbetix.market.widget.RecPairView;

public final class FragmentMarketRecommendBinding implements ViewBinding {
    @NonNull
    public final RecPairView rpvRecPair1;
    @NonNull
    public final RecPairView rpvRecPair2;
    @NonNull
    public final RecPairView rpvRecPair3;
    @NonNull
    public final RecPairView rpvRecPair4;
    @NonNull
    public final RecPairView rpvRecPair5;
    @NonNull
    public final RecPairView rpvRecPair6;
    @NonNull
    public final EnableAlphaButton tvAddCollection;
    @NonNull
    public final TextView tvAddOtherCollection;
    /**
     * The layout's outermost view, kept private and exposed only through getRoot, typed as a
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentMarketRecommendBinding(@NonNull NestedScrollView rootView, @NonNull RecPairView rpvRecPair1, @NonNull RecPairView rpvRecPair2, @NonNull RecPairView rpvRecPair3, @NonNull RecPairView rpvRecPair4, @NonNull RecPairView rpvRecPair5, @NonNull RecPairView rpvRecPair6, @NonNull EnableAlphaButton tvAddCollection, @NonNull TextView tvAddOtherCollection) {
        this.rootView = rootView;
        this.rpvRecPair1 = rpvRecPair1;
        this.rpvRecPair2 = rpvRecPair2;
        this.rpvRecPair3 = rpvRecPair3;
        this.rpvRecPair4 = rpvRecPair4;
        this.rpvRecPair5 = rpvRecPair5;
        this.rpvRecPair6 = rpvRecPair6;
        this.tvAddCollection = tvAddCollection;
        this.tvAddOtherCollection = tvAddOtherCollection;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMarketRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that root is the layout's own root; with true,
        // inflate would return parent and bind would search the wrong view. parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.fragment_market_recommend, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketRecommendBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a null result falls out of the
        // nesting with id naming that view. For example, if rpv_rec_pair3 is absent, pairs 1 and 2
        // are found, id is left on rpv_rec_pair3, and the exception names it.
        int id = R.id.rpv_rec_pair1;
        RecPairView rpvRecPair1 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
        if (rpvRecPair1 == null) {
            id = R.id.rpv_rec_pair1;
        } else {
            id = R.id.rpv_rec_pair2;
            RecPairView rpvRecPair2 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
            if (rpvRecPair2 == null) {
                id = R.id.rpv_rec_pair2;
            } else {
                id = R.id.rpv_rec_pair3;
                RecPairView rpvRecPair3 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
                if (rpvRecPair3 == null) {
                    id = R.id.rpv_rec_pair3;
                } else {
                    id = R.id.rpv_rec_pair4;
                    RecPairView rpvRecPair4 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
                    if (rpvRecPair4 == null) {
                        id = R.id.rpv_rec_pair4;
                    } else {
                        id = R.id.rpv_rec_pair5;
                        RecPairView rpvRecPair5 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
                        if (rpvRecPair5 == null) {
                            id = R.id.rpv_rec_pair5;
                        } else {
                            id = R.id.rpv_rec_pair6;
                            RecPairView rpvRecPair6 = (RecPairView) ViewBindings.findChildViewById(rootView, id);
                            if (rpvRecPair6 == null) {
                                id = R.id.rpv_rec_pair6;
                            } else {
                                id = R.id.tv_add_collection;
                                EnableAlphaButton tvAddCollection = (EnableAlphaButton) ViewBindings.findChildViewById(rootView, id);
                                if (tvAddCollection == null) {
                                    id = R.id.tv_add_collection;
                                } else {
                                    id = R.id.tv_add_other_collection;
                                    TextView tvAddOtherCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAddOtherCollection != null) {
                                        // Reached only when all eight lookups succeeded; the cast
                                        // needs the layout root to be a NestedScrollView and
                                        // throws ClassCastException otherwise.
                                        return new FragmentMarketRecommendBinding((NestedScrollView) rootView, rpvRecPair1, rpvRecPair2, rpvRecPair3, rpvRecPair4, rpvRecPair5, rpvRecPair6, tvAddCollection, tvAddOtherCollection);
                                    }
                                    id = R.id.tv_add_other_collection;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
