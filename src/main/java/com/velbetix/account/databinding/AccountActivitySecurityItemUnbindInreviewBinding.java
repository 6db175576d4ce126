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
 * A view binding class for the layout {@code account_activity_security_item_unbind_inreview.xml}
 * @see com.velbetix.account.R.layout#account_activity_security_item_unbind_inreview
 */
public final class AccountActivitySecurityItemUnbindInreviewBinding implements ViewBinding {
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
     * The view {@code R.id.tv_back_index} of the layout file; type: {@link android.widget.TextView}.
     */
    @NonNull
    public final TextView tvBackIndex;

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
     * The view {@code R.id.view_line} of the layout file; type: {@link android.view.View}.
     */
    @NonNull
    public final View viewLine;

    /**
     * Reachable only through bind, which guarantees that every argument is non-null.
     */
    private AccountActivitySecurityItemUnbindInreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImage, @NonNull ImageView ivNavBack,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvBackIndex,
            @NonNull TextView tvInReview, @NonNull TextView tvNavTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivNavBack = ivNavBack;
        this.titleBar = titleBar;
        this.tvBackIndex = tvBackIndex;
        this.tvInReview = tvInReview;
        this.tvNavTitle = tvNavTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindInreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating without a parent drops any layout params set on the layout's root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindInreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that bind gets the inflated root rather than the parent.
        // Requesting attachment without a parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.account_activity_security_item_unbind_inreview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivitySecurityItemUnbindInreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step records id before its lookup, so the thrown message names the first absent
        // view, in the order the fields are declared.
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

            id = R.id.tv_back_index;
            TextView tvBackIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvBackIndex == null) {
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

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException.
            return new AccountActivitySecurityItemUnbindInreviewBinding((ConstraintLayout) rootView,
                    ivImage, ivNavBack, titleBar, tvBackIndex, tvInReview, tvNavTitle, viewLine);
        }
        // The numeric id is turned into a readable resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
