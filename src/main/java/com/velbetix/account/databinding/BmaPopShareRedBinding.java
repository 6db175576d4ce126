/*
 * Holds typed references to the views of a popup layout whose root is a LinearLayout: one image
 * and seven text views. Both inflate overloads inflate the layout detached and then call bind.
 * bind looks up the eight children by id in a fixed order and builds the instance only when all of
 * them are found. The fields are final and set once, so a holder stays tied to the view tree it
 * was bound to.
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

import com.velbetix.account.R;

public final class BmaPopShareRedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is filled from the child with the matching id, img_coin for this one, and
     * is never null once an instance exists.
     */
    @NonNull
    public final ImageView imgCoin;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCoinAmount;

    @NonNull
    public final TextView tvCoinSymbol;

    @NonNull
    public final TextView tvCopyShareLink;

    @NonNull
    public final TextView tvRedDesc;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only place that creates instances, and it checks every view first.
     */
    private BmaPopShareRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoin,
            @NonNull TextView tvCancel, @NonNull TextView tvCoinAmount,
            @NonNull TextView tvCoinSymbol, @NonNull TextView tvCopyShareLink,
            @NonNull TextView tvRedDesc, @NonNull TextView tvShare, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imgCoin = imgCoin;
        this.tvCancel = tvCancel;
        this.tvCoinAmount = tvCoinAmount;
        this.tvCoinSymbol = tvCoinSymbol;
        this.tvCopyShareLink = tvCopyShareLink;
        this.tvRedDesc = tvRedDesc;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BmaPopShareRedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BmaPopShareRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so the view can be added explicitly below; with
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bma_pop_share_red, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BmaPopShareRedBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.img_coin;
            // The generic lookup is cast to the declared type on assignment, so a view with this
            // id that is not an ImageView fails with ClassCastException rather than the
            // missing-view exception.
            ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
            if (imgCoin == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_coin_amount;
            TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAmount == null) {
                break missingId;
            }

            id = R.id.tv_coin_symbol;
            TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSymbol == null) {
                break missingId;
            }

            id = R.id.tv_copy_share_link;
            TextView tvCopyShareLink = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyShareLink == null) {
                break missingId;
            }

            id = R.id.tv_red_desc;
            TextView tvRedDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRedDesc == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout here; any other root type throws
            // ClassCastException even though all eight children were found.
            return new BmaPopShareRedBinding((LinearLayout) rootView, imgCoin, tvCancel,
                    tvCoinAmount, tvCoinSymbol, tvCopyShareLink, tvRedDesc, tvShare, tvUserName);
        }
        // Reached only through a break, with id holding the first id in lookup order that was not
        // found; the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
