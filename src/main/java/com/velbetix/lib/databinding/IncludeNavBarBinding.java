/*
 * Binds the include_nav_bar layout: a RelativeLayout root, also held as navBarLayt, with back and
 * logo images, a menu container with its image and text, and a title layout with its title text.
 * inflate creates the tree and passes it to bind. bind resolves the seven children by id in a
 * fixed order and returns a binding only when all are present. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("ALL")
public final class IncludeNavBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView coinLogo;

    @NonNull
    public final ImageView ivNavBack;

    /**
     * The same object as rootView and as the value returned by getRoot.
     */
    @NonNull
    public final RelativeLayout navBarLayt;

    @NonNull
    public final RelativeLayout navMenu;

    @NonNull
    public final ImageView navMenuImage;

    @NonNull
    public final LinearLayout navTitleLayout;

    @NonNull
    public final TextView tvNavMenu;

    @NonNull
    public final TextView tvNavTitle;

    private IncludeNavBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinLogo,
            @NonNull ImageView ivNavBack, @NonNull RelativeLayout navBarLayt,
            @NonNull RelativeLayout navMenu, @NonNull ImageView navMenuImage,
            @NonNull LinearLayout navTitleLayout, @NonNull TextView tvNavMenu,
            @NonNull TextView tvNavTitle) {
        this.rootView = rootView;
        this.coinLogo = coinLogo;
        this.ivNavBack = ivNavBack;
        this.navBarLayt = navBarLayt;
        this.navMenu = navMenu;
        this.navMenuImage = navMenuImage;
        this.navTitleLayout = navTitleLayout;
        this.tvNavMenu = tvNavMenu;
        this.tvNavTitle = tvNavTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNavBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; with attachToParent true it must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.include_nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNavBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The lookup order is coin_logo, iv_nav_back, nav_menu, nav_menu_image, nav_title_layout,
        // tv_nav_menu, tv_nav_title. If tv_nav_menu and tv_nav_title are both missing, the first
        // five resolve, id becomes tv_nav_menu, and the break skips the title lookup, so only
        // tv_nav_menu is named.
        missingId: {
            id = R.id.coin_logo;
            ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
            if (coinLogo == null) {
                break missingId;
            }

            id = R.id.iv_nav_back;
            ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBack == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the lookup covers only its
            // descendants. The cast sits between lookups, so a wrong root type throws
            // ClassCastException only if the coin logo and back image were found first.
            RelativeLayout navBarLayt = (RelativeLayout) rootView;

            id = R.id.nav_menu;
            RelativeLayout navMenu = ViewBindings.findChildViewById(rootView, id);
            if (navMenu == null) {
                break missingId;
            }

            id = R.id.nav_menu_image;
            ImageView navMenuImage = ViewBindings.findChildViewById(rootView, id);
            if (navMenuImage == null) {
                break missingId;
            }

            id = R.id.nav_title_layout;
            LinearLayout navTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (navTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_nav_menu;
            TextView tvNavMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvNavMenu == null) {
                break missingId;
            }

            id = R.id.tv_nav_title;
            TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavTitle == null) {
                break missingId;
            }

            return new IncludeNavBarBinding((RelativeLayout) rootView, coinLogo, ivNavBack,
                    navBarLayt, navMenu, navMenuImage, navTitleLayout, tvNavMenu, tvNavTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
