/*
 * Binds the widget_app_bar layout, which is inflated straight into a caller's parent, so the
 * parent becomes the binding's root. The only inflate takes a required parent. bind then looks up
 * nine children in a fixed order: the app-bar ConstraintLayout, four image views and four text
 * views. It throws on the first one that is missing. The root is stored as a plain View because
 * bind never casts it.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class WidgetAppBarBinding implements ViewBinding {
    /**
     * The container given to inflate or bind; the looked-up views sit beneath it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clAppBar;

    @NonNull
    public final ImageView ivAppBarMenu1;

    @NonNull
    public final ImageView ivAppBarMenu2;

    @NonNull
    public final ImageView ivAppBarTitleLeftIcon;

    @NonNull
    public final ImageView ivAppBarTitleRightIcon;

    @NonNull
    public final TextView tvAppBarMenu1;

    @NonNull
    public final TextView tvAppBarMenu2;

    @NonNull
    public final TextView tvAppBarSubtitle;

    @NonNull
    public final TextView tvAppBarTitle;

    private WidgetAppBarBinding(@NonNull View rootView, @NonNull ConstraintLayout clAppBar,
            @NonNull ImageView ivAppBarMenu1, @NonNull ImageView ivAppBarMenu2,
            @NonNull ImageView ivAppBarTitleLeftIcon, @NonNull ImageView ivAppBarTitleRightIcon,
            @NonNull TextView tvAppBarMenu1, @NonNull TextView tvAppBarMenu2,
            @NonNull TextView tvAppBarSubtitle, @NonNull TextView tvAppBarTitle) {
        this.rootView = rootView;
        this.clAppBar = clAppBar;
        this.ivAppBarMenu1 = ivAppBarMenu1;
        this.ivAppBarMenu2 = ivAppBarMenu2;
        this.ivAppBarTitleLeftIcon = ivAppBarTitleLeftIcon;
        this.ivAppBarTitleRightIcon = ivAppBarTitleRightIcon;
        this.tvAppBarMenu1 = tvAppBarMenu1;
        this.tvAppBarMenu2 = tvAppBarMenu2;
        this.tvAppBarSubtitle = tvAppBarSubtitle;
        this.tvAppBarTitle = tvAppBarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAppBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime, so this check fails fast with the
        // message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate always attaches to parent, so there is no detached variant; its
        // return value is ignored and parent itself is bound next.
        inflater.inflate(R.layout.widget_app_bar, parent);
        // bind searches everything under parent, including children it held before this call, not
        // only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static WidgetAppBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // IDs are tried from cl_app_bar through tv_app_bar_title; e.g. if all four image views are
        // found but tv_app_bar_menu1 is not, the break leaves id set to tv_app_bar_menu1 and the
        // remaining three text views are not searched.
        missingId: {
            id = R.id.cl_app_bar;
            ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
            if (clAppBar == null) {
                break missingId;
            }

            id = R.id.iv_app_bar_menu1;
            ImageView ivAppBarMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAppBarMenu1 == null) {
                break missingId;
            }

            id = R.id.iv_app_bar_menu2;
            ImageView ivAppBarMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAppBarMenu2 == null) {
                break missingId;
            }

            id = R.id.iv_app_bar_title_left_icon;
            ImageView ivAppBarTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppBarTitleLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_app_bar_title_right_icon;
            ImageView ivAppBarTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppBarTitleRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_bar_menu1;
            TextView tvAppBarMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppBarMenu1 == null) {
                break missingId;
            }

            id = R.id.tv_app_bar_menu2;
            TextView tvAppBarMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppBarMenu2 == null) {
                break missingId;
            }

            id = R.id.tv_app_bar_subtitle;
            TextView tvAppBarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppBarSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_app_bar_title;
            TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppBarTitle == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root at this
            // step.
            return new WidgetAppBarBinding(rootView, clAppBar, ivAppBarMenu1, ivAppBarMenu2,
                    ivAppBarTitleLeftIcon, ivAppBarTitleRightIcon, tvAppBarMenu1, tvAppBarMenu2,
                    tvAppBarSubtitle, tvAppBarTitle);
        }
        // Reached only through a break; reports the resource name of the first absent ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
