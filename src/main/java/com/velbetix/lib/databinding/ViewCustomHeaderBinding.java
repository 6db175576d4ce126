/*
 * Wraps the view_custom_header layout in a typed holder. inflate creates the views and passes the
 * root to bind, which looks up five required children by ID and hands them, with the root, to the
 * private constructor. Callers reach the arrow image, the refresh-time container and text, the
 * header-text container and the status text through the public final fields. A binding is only
 * created when every child is found; otherwise bind throws.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ViewCustomHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView customHeaderArrow;

    @NonNull
    public final LinearLayout headerRefreshTimeContainer;

    @NonNull
    public final TextView lastRefreshTime;

    @NonNull
    public final LinearLayout listviewHeaderText;

    @NonNull
    public final TextView refreshStatusTextview;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ViewCustomHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView customHeaderArrow,
            @NonNull LinearLayout headerRefreshTimeContainer,
            @NonNull TextView lastRefreshTime,
            @NonNull LinearLayout listviewHeaderText,
            @NonNull TextView refreshStatusTextview) {
        this.rootView = rootView;
        this.customHeaderArrow = customHeaderArrow;
        this.headerRefreshTimeContainer = headerRefreshTimeContainer;
        this.lastRefreshTime = lastRefreshTime;
        this.listviewHeaderText = listviewHeaderText;
        this.refreshStatusTextview = refreshStatusTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout parameters from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root's layout parameters are built for it, while
        // attaching is left to the next line; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_custom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view; e.g. if custom_header_arrow is found but header_refresh_time_container is
        // not, the exception names header_refresh_time_container and the later three lookups are
        // skipped.
        missingId: {
            id = R.id.custom_header_arrow;
            ImageView customHeaderArrow = ViewBindings.findChildViewById(rootView, id);
            if (customHeaderArrow == null) {
                break missingId;
            }

            id = R.id.header_refresh_time_container;
            LinearLayout headerRefreshTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerRefreshTimeContainer == null) {
                break missingId;
            }

            id = R.id.last_refresh_time;
            TextView lastRefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (lastRefreshTime == null) {
                break missingId;
            }

            id = R.id.listview_header_text;
            LinearLayout listviewHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (listviewHeaderText == null) {
                break missingId;
            }

            id = R.id.refresh_status_textview;
            TextView refreshStatusTextview = ViewBindings.findChildViewById(rootView, id);
            if (refreshStatusTextview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even after all children were found.
            return new ViewCustomHeaderBinding((LinearLayout) rootView, customHeaderArrow,
                    headerRefreshTimeContainer, lastRefreshTime, listviewHeaderText,
                    refreshStatusTextview);
        }
        // Reached only through a break; turns the ID saved in id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
