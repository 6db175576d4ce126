/*
 * Binds a dialog layout rooted in a LinearLayout and exposes its twelve child views, including a
 * ProgressBar and two LinearLayout sections, as typed final fields. inflate always inflates
 * detached, optionally adds the root to the given parent, and then calls bind. bind looks up the
 * twelve ids one by one and stops at the first one not found, throwing with its resource name.
 * Otherwise it passes all views, in lookup order, to the private constructor. All twelve views are
 * required, so both sections must exist in the same layout at once.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class DialogCheckUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a TextView from btn_cancel; a Button, being a TextView subclass, would still bind,
     * but any non-TextView element makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnGoWebPage;

    /**
     * The only ProgressBar here; bind casts the view at pb_download to ProgressBar, so subclasses
     * of it also bind.
     */
    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final TextView tvBeginLoadapk;

    @NonNull
    public final TextView tvBottomCancel;

    @NonNull
    public final TextView tvDownloadMount;

    @NonNull
    public final TextView tvDownloadTotalMount;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final TextView tvVersionCodeDownload;

    @NonNull
    public final TextView tvVersionDes;

    /**
     * updateDownloadPage and updateNotice are looked up as separate children, and both must be
     * present for bind to succeed.
     */
    @NonNull
    public final LinearLayout updateDownloadPage;

    @NonNull
    public final LinearLayout updateNotice;

    /**
     * Called from bind alone, after all twelve lookups succeed, with arguments in lookup order.
     */
    private DialogCheckUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnGoWebPage, @NonNull ProgressBar pbDownload,
            @NonNull TextView tvBeginLoadapk, @NonNull TextView tvBottomCancel,
            @NonNull TextView tvDownloadMount, @NonNull TextView tvDownloadTotalMount,
            @NonNull TextView tvVersionCode, @NonNull TextView tvVersionCodeDownload,
            @NonNull TextView tvVersionDes, @NonNull LinearLayout updateDownloadPage,
            @NonNull LinearLayout updateNotice) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnGoWebPage = btnGoWebPage;
        this.pbDownload = pbDownload;
        this.tvBeginLoadapk = tvBeginLoadapk;
        this.tvBottomCancel = tvBottomCancel;
        this.tvDownloadMount = tvDownloadMount;
        this.tvDownloadTotalMount = tvDownloadTotalMount;
        this.tvVersionCode = tvVersionCode;
        this.tvVersionCodeDownload = tvVersionCodeDownload;
        this.tvVersionDes = tvVersionDes;
        this.updateDownloadPage = updateDownloadPage;
        this.updateNotice = updateNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is created without a container's layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment separate from inflation;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_check_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckUpdateBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        // Each step sets id before its lookup, so on a break id names exactly the view that was
        // not found, and later ids are never checked.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_go_web_page;
            TextView btnGoWebPage = ViewBindings.findChildViewById(rootView, id);
            if (btnGoWebPage == null) {
                break missingId;
            }

            id = R.id.pb_download;
            // findChildViewById returns a generic type, so the cast to ProgressBar happens on
            // assignment.
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.tv_begin_loadapk;
            TextView tvBeginLoadapk = ViewBindings.findChildViewById(rootView, id);
            if (tvBeginLoadapk == null) {
                break missingId;
            }

            id = R.id.tv_bottom_cancel;
            TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCancel == null) {
                break missingId;
            }

            id = R.id.tv_download_mount;
            TextView tvDownloadMount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMount == null) {
                break missingId;
            }

            id = R.id.tv_download_total_mount;
            TextView tvDownloadTotalMount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadTotalMount == null) {
                break missingId;
            }

            id = R.id.tv_version_code;
            TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionCode == null) {
                break missingId;
            }

            id = R.id.tv_version_code_download;
            TextView tvVersionCodeDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionCodeDownload == null) {
                break missingId;
            }

            id = R.id.tv_version_des;
            TextView tvVersionDes = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionDes == null) {
                break missingId;
            }

            id = R.id.update_download_page;
            LinearLayout updateDownloadPage = ViewBindings.findChildViewById(rootView, id);
            if (updateDownloadPage == null) {
                break missingId;
            }

            id = R.id.update_notice;
            LinearLayout updateNotice = ViewBindings.findChildViewById(rootView, id);
            if (updateNotice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after every child lookup, so a wrong root
            // type surfaces as ClassCastException here.
            return new DialogCheckUpdateBinding((LinearLayout) rootView, btnCancel, btnGoWebPage,
                    pbDownload, tvBeginLoadapk, tvBottomCancel, tvDownloadMount,
                    tvDownloadTotalMount, tvVersionCode, tvVersionCodeDownload, tvVersionDes,
                    updateDownloadPage, updateNotice);
        }
        // For example, with tv_version_des absent the message is built from the resource name of
        // that id, in the form package:id/tv_version_des.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
