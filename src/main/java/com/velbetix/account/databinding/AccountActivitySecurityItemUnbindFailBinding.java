package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

/**
 * A view binding class for the layout {@code account_activity_security_item_unbind_fail.xml}
 * @see com.velbetix.account.R.layout#account_activity_security_item_unbind_fail
 */
public final class AccountActivitySecurityItemUnbindFailBinding implements ViewBinding {
    /**
     * The root view of the layout file. After inflated, this view should always be a instance of {@link androidx.constraintlayout.widget.ConstraintLayout}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@code R.id.iv_image} of the layout file; type: {@link android.widget.ImageView}.
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * The view {@code R.id.iv_nav_back} of the layout file; type: {@link android.widget.ImageView}.
     */
    @NonNull
    public final ImageView ivNavBack;

    /**
     * The view {@code R.id.title_bar} of the layout file; type: {@link android.widget.RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * The view {@code R.id.tv_in_review} of the layout file; type: {@link android.widget.TextView}.
     */
    @NonNull
    public final TextView tvInReview;

    /**
     * The view {@code R.id.tv_nav_title} of the layout file; type: {@link android.widget.TextView}.
     */
    @NonNull
    public final TextView tvNavTitle;

    /**
     * The view {@code R.id.tv_reapply} of the layout file; type: {@link android.widget.TextView}.
     */
    @NonNull
    public final TextView tvReapply;

    /**
     * The view {@code R.id.tv_reason} of the layout file; type: {@link android.widget.TextView}.
     */
    @NonNull
    public final TextView tvReason;

    /**
     * The view {@code R.id.view_line} of the layout file; type: {@link android.view.View}.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private AccountActivitySecurityItemUnbindFailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImage, @NonNull ImageView ivNavBack,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvInReview,
            @NonNull TextView tvNavTitle, @NonNull TextView tvReapply, @NonNull TextView tvReason,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivNavBack = ivNavBack;
        this.titleBar = titleBar;
        this.tvInReview = tvInReview;
        this.tvNavTitle = tvNavTitle;
        this.tvReapply = tvReapply;
        this.tvReason = tvReason;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindFailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindFailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so bind receives the layout's
        // own root. The parent is still passed so that its layout params apply. Passing
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.account_activity_security_item_unbind_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindFailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so breaking out reports the first missing view,
        // checked in field order.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_nav_back;
            ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBack == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_in_review;
            TextView tvInReview = ViewBindings.findChildViewById(rootView, id);
            if (tvInReview == null) {
                break missingId;
            }

            id = R.id.tv_nav_title;
            TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavTitle == null) {
                break missingId;
            }

            id = R.id.tv_reapply;
            TextView tvReapply = ViewBindings.findChildViewById(rootView, id);
            if (tvReapply == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws a
            // ClassCastException.
            return new AccountActivitySecurityItemUnbindFailBinding((ConstraintLayout) rootView,
                    ivImage, ivNavBack, titleBar, tvInReview, tvNavTitle, tvReapply, tvReason,
                    viewLine);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
