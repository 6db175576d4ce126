/*
 * Binds a row inflated from item_trade_pend_select: a RelativeLayout root with an ImageView icon
 * and a TextView name. The root is also exposed as rlItem. bind looks up the two children by id
 * and returns a populated instance, or throws an exception naming the first id it cannot find.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.trade.R;

public final class ItemTradePendSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgMenuIcon;

    /**
     * Assigned the root view itself in bind, so rlItem and getRoot() are one object.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvMenuName;

    private ItemTradePendSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgMenuIcon, @NonNull RelativeLayout rlItem,
            @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.imgMenuIcon = imgMenuIcon;
        this.rlItem = rlItem;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTradePendSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradePendSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent. A true
        // attachToParent with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_trade_pend_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradePendSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_menu_icon;
            ImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuIcon == null) {
                break missingId;
            }

            // Cast after the icon lookup, so a missing img_menu_icon is reported before a root
            // that is not a RelativeLayout would throw ClassCastException.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            return new ItemTradePendSelectBinding((RelativeLayout) rootView, imgMenuIcon,
                    rlItem, tvMenuName);
        }
        // Only reached via a break, when id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
