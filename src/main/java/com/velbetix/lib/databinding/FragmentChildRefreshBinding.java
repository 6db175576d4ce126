/*
 * Binds the fragment_child_refresh layout: a StatefulLayout root, also exposed as statefulLayout,
 * holding the XRecyclerView coinRecycler and the FrameLayout flFreshTop. inflate creates the tree
 * and feeds it to bind. bind looks up the two children in order and throws, naming the first id
 * that is absent.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.R;
import com.velbetix.lib.widget.view.StatefulLayout;

@SuppressWarnings("ALL")
public final class FragmentChildRefreshBinding implements ViewBinding {
    @NonNull
    private final StatefulLayout rootView;

    @NonNull
    public final XRecyclerView coinRecycler;

    @NonNull
    public final FrameLayout flFreshTop;

    /**
     * The same instance as rootView, offered as a public field because rootView is private and
     * getRoot is the only other access.
     */
    @NonNull
    public final StatefulLayout statefulLayout;

    private FragmentChildRefreshBinding(@NonNull StatefulLayout rootView,
            @NonNull XRecyclerView coinRecycler, @NonNull FrameLayout flFreshTop,
            @NonNull StatefulLayout statefulLayout) {
        this.rootView = rootView;
        this.coinRecycler = coinRecycler;
        this.flFreshTop = flFreshTop;
        this.statefulLayout = statefulLayout;
    }

    @Override
    @NonNull
    public StatefulLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_child_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildRefreshBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.coin_recycler;
            XRecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
            if (coinRecycler == null) {
                break missingId;
            }

            id = R.id.fl_fresh_top;
            FrameLayout flFreshTop = ViewBindings.findChildViewById(rootView, id);
            if (flFreshTop == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by id, because the child search does not
            // cover the root itself. Unlike the load-more binding, the cast comes after both
            // lookups, so a missing child is reported before a wrong root type raises
            // ClassCastException.
            StatefulLayout statefulLayout = (StatefulLayout) rootView;

            return new FragmentChildRefreshBinding((StatefulLayout) rootView, coinRecycler,
                    flFreshTop, statefulLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
