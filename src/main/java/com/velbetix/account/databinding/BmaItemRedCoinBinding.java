/*
 * Wraps an inflated layout whose root is a RelativeLayout and gives typed, non-null references to
 * its two image views and three text views. Callers either inflate the layout through an inflate
 * overload or pass an already-inflated view to bind, and both routes end in bind. bind finds each
 * child by id once and stores it in a final field, so the fields reflect the view tree as it was
 * at bind time.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BmaItemRedCoinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgIconCoin;

    /**
     * Not a child lookup: bind casts the root view itself, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final RelativeLayout itemFundsLayout;

    @NonNull
    public final ImageView ivCheckMark;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvPriceValue;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here.
     */
    private BmaItemRedCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIconCoin,
            @NonNull RelativeLayout itemFundsLayout, @NonNull ImageView ivCheckMark,
            @NonNull TextView tvBalance, @NonNull TextView tvCoinName,
            @NonNull TextView tvPriceValue) {
        this.rootView = rootView;
        this.imgIconCoin = imgIconCoin;
        this.itemFundsLayout = itemFundsLayout;
        this.ivCheckMark = ivCheckMark;
        this.tvBalance = tvBalance;
        this.tvCoinName = tvCoinName;
        this.tvPriceValue = tvPriceValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BmaItemRedCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BmaItemRedCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params while attachToParent is false, and attaching is
        // done just below; attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.bma_item_red_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BmaItemRedCoinBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.img_icon_coin;
            ImageView imgIconCoin = ViewBindings.findChildViewById(rootView, id);
            if (imgIconCoin == null) {
                break missingId;
            }

            // The cast runs before the remaining lookups, so a root that is not a RelativeLayout
            // throws ClassCastException even when later ids are missing.
            RelativeLayout itemFundsLayout = (RelativeLayout) rootView;

            id = R.id.iv_check_mark;
            ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMark == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_coin_name;
            TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tv_price_value;
            TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceValue == null) {
                break missingId;
            }

            return new BmaItemRedCoinBinding((RelativeLayout) rootView, imgIconCoin,
                    itemFundsLayout, ivCheckMark, tvBalance, tvCoinName, tvPriceValue);
        }
        // Only the first missing id in lookup order is reported; with both tv_balance and
        // tv_coin_name absent, the message names tv_balance. getResourceName gives the full form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
