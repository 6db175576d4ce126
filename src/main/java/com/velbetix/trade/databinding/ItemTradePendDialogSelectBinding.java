/*
 * Binds a selectable row inflated from item_trade_pend_dialog_select: a ConstraintLayout root
 * holding an icon ImageView and two TextViews. The root is also exposed as clItem, and bind
 * resolves the two TextViews and the icon by id before calling the private constructor. A missing
 * id ends in a NullPointerException naming it.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ItemTradePendDialogSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate view: bind assigns the root itself, so clItem and getRoot() are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMenuName;

    private ItemTradePendDialogSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem, @NonNull ImageView ivIcon, @NonNull TextView tvDesc,
            @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTradePendDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradePendDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root itself. Attaching to a non-null
        // parent is done below when requested.
        View root = inflater.inflate(R.layout.item_trade_pend_dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradePendDialogSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before missing children are checked.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            return new ItemTradePendDialogSelectBinding((ConstraintLayout) rootView, clItem, ivIcon,
                    tvDesc, tvMenuName);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
