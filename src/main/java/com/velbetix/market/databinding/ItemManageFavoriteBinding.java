/*
 * Holds typed references to the views of one row layout with a ConstraintLayout root, including a
 * CheckBox, two TextViews and three ImageViews. The row comes from inflate, which creates the view
 * and then runs bind, or from calling bind on an existing row view. bind resolves the six children
 * one after another in a fixed order and builds the binding only after the last one succeeds, so
 * no field of a constructed binding is null. A missing child stops the process with a
 * NullPointerException that names that child.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

public final class ItemManageFavoriteBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final TextView itemFavoritesChildCoinTv;
    @NonNull
    public final TextView itemFavoritesChildCurrencyTv;
    @NonNull
    public final ImageView itemFavoritesChildFavoritesImg;
    @NonNull
    public final ImageView itemFavoritesLong;
    @NonNull
    public final ImageView itemFavoritesTopIv;
    /**
     * Root of the row, returned through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind once all six children are found.
     */
    private ItemManageFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect, @NonNull TextView itemFavoritesChildCoinTv, @NonNull TextView itemFavoritesChildCurrencyTv, @NonNull ImageView itemFavoritesChildFavoritesImg, @NonNull ImageView itemFavoritesLong, @NonNull ImageView itemFavoritesTopIv) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.itemFavoritesChildCoinTv = itemFavoritesChildCoinTv;
        this.itemFavoritesChildCurrencyTv = itemFavoritesChildCurrencyTv;
        this.itemFavoritesChildFavoritesImg = itemFavoritesChildFavoritesImg;
        this.itemFavoritesLong = itemFavoritesLong;
        this.itemFavoritesTopIv = itemFavoritesTopIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemManageFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so root is the row itself; with true, inflate would
        // return parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_manage_favorite, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageFavoriteBinding bind(@NonNull View rootView) {
        // Lookup order is cb_select, coin text, currency text, favorites image, long image, top
        // image. A null result leaves id on the view just sought. For example, if
        // item_favorites_long is absent, the first four are found and the error names
        // item_favorites_long.
        int id = R.id.cb_select;
        CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbSelect == null) {
            id = R.id.cb_select;
        } else {
            id = R.id.item_favorites_child_coin_tv;
            TextView itemFavoritesChildCoinTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemFavoritesChildCoinTv == null) {
                id = R.id.item_favorites_child_coin_tv;
            } else {
                id = R.id.item_favorites_child_currency_tv;
                TextView itemFavoritesChildCurrencyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (itemFavoritesChildCurrencyTv == null) {
                    id = R.id.item_favorites_child_currency_tv;
                } else {
                    id = R.id.item_favorites_child_favorites_img;
                    ImageView itemFavoritesChildFavoritesImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (itemFavoritesChildFavoritesImg == null) {
                        id = R.id.item_favorites_child_favorites_img;
                    } else {
                        id = R.id.item_favorites_long;
                        ImageView itemFavoritesLong = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (itemFavoritesLong == null) {
                            id = R.id.item_favorites_long;
                        } else {
                            id = R.id.item_favorites_top_iv;
                            ImageView itemFavoritesTopIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (itemFavoritesTopIv != null) {
                                // Reached only when all six lookups returned views; the cast
                                // requires a ConstraintLayout root.
                                return new ItemManageFavoriteBinding((ConstraintLayout) rootView, cbSelect, itemFavoritesChildCoinTv, itemFavoritesChildCurrencyTv, itemFavoritesChildFavoritesImg, itemFavoritesLong, itemFavoritesTopIv);
                            }
                            id = R.id.item_favorites_top_iv;
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name, so the message identifies which view the
        // row is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
