/*
 * Binds the fragment_child_load_more layout to its views. The FrameLayout root doubles as the
 * flBack field, and an XRecyclerView and a MyRelativeLayout are found among its children. inflate
 * builds the tree, and bind checks the two children in order, throwing with the resource name of
 * the first one missing.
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
import com.velbetix.lib.widget.MyRelativeLayout;

@SuppressWarnings("ALL")
public final class FragmentChildLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView; it is taken from the root itself, so it is never searched for
     * by id.
     */
    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final XRecyclerView loadRecyclerView;

    @NonNull
    public final MyRelativeLayout nHomeTabMarketLayt;

    private FragmentChildLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBack,
            @NonNull XRecyclerView loadRecyclerView, @NonNull MyRelativeLayout nHomeTabMarketLayt) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.loadRecyclerView = loadRecyclerView;
        this.nHomeTabMarketLayt = nHomeTabMarketLayt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the root only borrows the parent's layout params.
        // A null parent combined with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_child_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildLoadMoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches only
            // below the root and never matches the root itself. This cast runs before any lookup,
            // so a root of another type fails with ClassCastException before any missing-child
            // check.
            FrameLayout flBack = (FrameLayout) rootView;

            id = R.id.load_recycler_view;
            XRecyclerView loadRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (loadRecyclerView == null) {
                break missingId;
            }

            id = R.id.n_home_tab_market_layt;
            MyRelativeLayout nHomeTabMarketLayt = ViewBindings.findChildViewById(rootView, id);
            if (nHomeTabMarketLayt == null) {
                break missingId;
            }

            return new FragmentChildLoadMoreBinding((FrameLayout) rootView, flBack, loadRecyclerView,
                    nHomeTabMarketLayt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
