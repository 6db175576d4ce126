/*
 * Opens Zendesk messaging for customer service, but only when the IM web function switch is on;
 * otherwise it shows a short "not working" toast.
 */
package com.velbetix.account.ui.accountdrawer;

import android.app.Activity;

import com.velbetix.account.R;
import com.velbetix.account.manager.ZendeskManager;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.utils.ShenCeUtils;

public class OnlineService {

    public static void startOnlineService(Activity context,ShenCeUtils.TrackPage trackPage) {
        if (!FunctionSwitchManager.Companion.getInstance().isIMWebFunctionOpen()){
            ToastUtils.showShort(context.getString(R.string.bcm_function_not_work));
            return;
        }
        // The page view is tracked only after the switch check passes, so a blocked attempt
        // records nothing.
        ShenCeUtils.trackPageShow(trackPage, ShenCeUtils.TrackPage.CUSTOMER_SERVICE_PAGE);
        ZendeskManager.INSTANCE.showMessaging(context);
    }

}
