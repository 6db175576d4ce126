/*
 * A hint dialog built on BaseDialog: getLayoutId names its layout, and initData finds the OK text
 * in it and makes that text close the dialog.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbetix.lib.R;
import com.velbetix.lib.dialog.BaseDialog;

public class MarginRateHintDialog extends BaseDialog {

    TextView dialogMarginRateHintOkTv;

    public MarginRateHintDialog(Context context) {
        super(context);
    }

    public MarginRateHintDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_margin_rate_hint;
    }

    @Override
    public void initData() {
        dialogMarginRateHintOkTv = mView.findViewById(R.id.dialog_margin_rate_hint_ok_tv);
        dialogMarginRateHintOkTv.setOnClickListener(this::onClick);
    }

    /**
     * Returns early when isShow() is false, so dismissDialog runs only while the dialog is
     * reported as showing.
     */
    public void onClick(View view){
        if(!isShow()) return;
        dismissDialog();
    }
}
