/*
 * A QR capture screen built on CaptureFragment that adds a close button. Tapping the button
 * finishes the host activity.
 */
package com.velbetix.fund.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velbetix.fund.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class ScanQRFragment extends CaptureFragment {
    private View view;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view.findViewById(R.id.closeImageView).setOnClickListener((v)->{
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the root from the base class. Android calls onCreateView before onActivityCreated,
        // so view is set when the close button is looked up.
        view= super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
