/*
 * Adds a close control to the library's QR capture fragment. The view built by the parent class is
 * kept, so that once the activity is created, the close image in it can finish the host activity.
 */
package com.velbetix.account.ui.bixhome.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velbetix.account.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class ScanLoginFragment extends CaptureFragment {
    private View view;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view field is set in onCreateView, which the fragment lifecycle always runs before
        // onActivityCreated, so it is available here.
        view.findViewById(R.id.closeImageView).setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
