/*
 * Shows a help screen for verification problems with two actions: one copies a fixed link text to
 * the clipboard, and the other opens the online service screen. Other code opens it through start.
 * The base activity drives it through bindView, getLayoutId and initViews, and initViews relies on
 * the views that bindView looked up.
 */
package com.velbetix.account.widget.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.ui.accountdrawer.OnlineService;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.utils.CopyUtils;
import com.velbetix.lib.utils.ShenCeUtils;

/**
 * 验证解决方案
 */
public  class VerifySolutionActivity extends RxBaseActivity{

    private TextView onlineServiceTextView;
    private TextView tv_copy_telegram_cn;

    /**
     * Starts the activity with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifySolutionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        onlineServiceTextView = v(R.id.onlineServiceTextView);
        tv_copy_telegram_cn = v(R.id.tv_copy_telegram_cn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bac_activity_verify_solution;
    }

    /**
     * Left empty, so this screen loads no data and sets up no toolbar of its own.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Copies the fixed link text through CopyUtils, using the base class's mContext.
        tv_copy_telegram_cn.setOnClickListener(v -> {
            CopyUtils.copy(mContext, "https://t.me/");
        });
        onlineServiceTextView.setOnClickListener(v->{
            // Opens online service from this activity and passes
            // ShenCeUtils.TrackPage.UNKNOWN_PAGE as the source page.
            OnlineService.startOnlineService(this, ShenCeUtils.TrackPage.UNKNOWN_PAGE);
        });
    }
}
