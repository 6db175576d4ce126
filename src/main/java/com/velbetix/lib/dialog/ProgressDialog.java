/*
 * A loading dialog built on BaseDialogUtils with the dialog_tp_loading layout. The one-argument
 * constructor lets the back key cancel but not outside touches, and turns off background dimming.
 * The two-argument constructor leaves cancelling to setCancel with the given flag.
 */
package com.velbetix.lib.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.velbetix.lib.R;
import com.velbetix.lib.common.dialog.BaseDialogUtils;

public class ProgressDialog extends BaseDialogUtils {


    public ProgressDialog(Context activity) {
        super(activity);
        setLayout(R.layout.dialog_tp_loading);
        initBuilder();
        // Back cancels the dialog, but touches outside it do nothing.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // A dimAmount of 0 leaves the screen behind the loading view undimmed.
        params.dimAmount = 0;
        mDialog.getWindow().setAttributes(params);
    }

    public ProgressDialog(Context activity, boolean isHalf) {
        super(activity);
        setLayout(R.layout.dialog_tp_loading);
        initBuilder();
        setCancel(isHalf);
    }

    @Override
    public void initData() {

    }
}
