/*
 * Shows a notice dialog three quarters of the screen wide, with a button that closes it and a
 * checkbox that writes a per-user preference. The layout is set before initBuilder runs in the
 * constructor.
 */
package com.velbetix.trade.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.trade.R;

/**
 * 限价订单通知
 */
public class LimitPriceNotifyDialog extends BaseDialogUtils {

    public LimitPriceNotifyDialog(Context context) {
        super(context);
        setLayout(R.layout.dialog_limit_price_notify);
        initBuilder();
    }


    @Override
    public void initData() {
        // Width is multiplied before dividing, so a 1080 px screen gives 3240 / 4 = 810 px; the
        // height matches the parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((ScreenUtils.getScreenWidth(mContext) * 3) / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.setLayoutParams(params);
        TextView oneGetIt = mRoot.findViewById(R.id.dialog_one_get_it);
        oneGetIt.setOnClickListener(v -> dismiss());
        CheckBox notShowCheckbox = mRoot.findViewById(R.id.notShowCheckbox);
        // The stored value is the inverse of the box: ticking it saves false, and unticking it
        // saves true.
        notShowCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> SharedUserUtils.setIsStopProfitLossLimitPriceNotify(mContext, !isChecked));
    }


}
