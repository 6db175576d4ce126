/*
 * Gives typed, non-null access to the views of a dialog layout rooted in a LinearLayout: a dismiss
 * image, a title, two content containers and four further text views. A layout comes from either
 * inflate overload, or an existing view is passed to bind, and every path ends in bind's ordered
 * lookups. Those lookups either build the holder or throw, naming the first absent id. Both
 * containers are separate children and both must be present; bind does not choose between them.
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

public final class DialogApplyLevel2RebatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final TextView labDialogTitle;

    /**
     * Looked up by ll_content_failed; like llContentSucceed it is required, so a layout lacking
     * either container cannot be bound.
     */
    @NonNull
    public final LinearLayout llContentFailed;

    @NonNull
    public final LinearLayout llContentSucceed;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvInviteFriendRebates;

    @NonNull
    public final TextView tvLevel2Rebates2;

    /**
     * Parameters follow the same order as the lookups in bind.
     */
    private DialogApplyLevel2RebatesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
            @NonNull LinearLayout llContentFailed, @NonNull LinearLayout llContentSucceed,
            @NonNull TextView tvConfirm, @NonNull TextView tvContactService,
            @NonNull TextView tvInviteFriendRebates, @NonNull TextView tvLevel2Rebates2) {
        this.rootView = rootView;
        this.ivDismiss = ivDismiss;
        this.labDialogTitle = labDialogTitle;
        this.llContentFailed = llContentFailed;
        this.llContentSucceed = llContentSucceed;
        this.tvConfirm = tvConfirm;
        this.tvContactService = tvContactService;
        this.tvInviteFriendRebates = tvInviteFriendRebates;
        this.tvLevel2Rebates2 = tvLevel2Rebates2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyLevel2RebatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyLevel2RebatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; the parent only supplies layout params, and a true
        // attachToParent with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_apply_level2_rebates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyLevel2RebatesBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        // The labelled block lets each failed lookup break to the shared error path, with id
        // already set to the id that was not found.
        missingId: {
            id = R.id.iv_dismiss;
            ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.lab_dialog_title;
            TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (labDialogTitle == null) {
                break missingId;
            }

            id = R.id.ll_content_failed;
            // The result is cast to LinearLayout at assignment, so a view with this id of another
            // type throws ClassCastException.
            LinearLayout llContentFailed = ViewBindings.findChildViewById(rootView, id);
            if (llContentFailed == null) {
                break missingId;
            }

            id = R.id.ll_content_succeed;
            LinearLayout llContentSucceed = ViewBindings.findChildViewById(rootView, id);
            if (llContentSucceed == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_contact_service;
            TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
            if (tvContactService == null) {
                break missingId;
            }

            id = R.id.tv_invite_friend_rebates;
            TextView tvInviteFriendRebates = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriendRebates == null) {
                break missingId;
            }

            id = R.id.tv_level2_rebates2;
            TextView tvLevel2Rebates2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel2Rebates2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new DialogApplyLevel2RebatesBinding((LinearLayout) rootView, ivDismiss,
                    labDialogTitle, llContentFailed, llContentSucceed, tvConfirm, tvContactService,
                    tvInviteFriendRebates, tvLevel2Rebates2);
        }
        // If both tv_confirm and tv_contact_service were missing, id would hold tv_confirm, the
        // earlier lookup, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
