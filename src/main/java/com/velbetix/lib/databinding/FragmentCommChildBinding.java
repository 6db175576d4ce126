/*
 * Binds the fragment_comm_child layout: a RelativeLayout root holding a plain RecyclerView named
 * coinRecycler and a FrameLayout named flBottomMenu. inflate builds the tree from the layout and
 * passes it to bind. bind finds both children by id or throws with the name of the first one
 * missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("ALL")
public final class FragmentCommChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView coinRecycler;

    @NonNull
    public final FrameLayout flBottomMenu;

    private FragmentCommChildBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView coinRecycler, @NonNull FrameLayout flBottomMenu) {
        this.rootView = rootView;
        this.coinRecycler = coinRecycler;
        this.flBottomMenu = flBottomMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_comm_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommChildBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // coin_recycler is checked before fl_bottom_menu, so if both are absent the message names
        // only coin_recycler.
        missingId: {
            id = R.id.coin_recycler;
            RecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
            if (coinRecycler == null) {
                break missingId;
            }

            id = R.id.fl_bottom_menu;
            FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (flBottomMenu == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a RelativeLayout throws
            // ClassCastException only after both children were found.
            return new FragmentCommChildBinding((RelativeLayout) rootView, coinRecycler,
                    flBottomMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
