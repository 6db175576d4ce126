/*
 * Implements AppService navigation. It reports whether the front activity shows the home page, and
 * builds intents that open the main screen, the splash screen or a restarted app. The one-argument
 * startMainActivity delegates with centerAnim false. restartApp clears the activity stack, starts
 * the splash screen in a new cleared task and then exits the app.
 */
package com.velbetix.app.applike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.utils.AppUtil;
import com.velbetix.lib.component.app.AppService;
import com.velbetix.lib.shared.SharedStatusUtils;

public class AppServiceImp implements AppService {

    /**
     * Extra key set to true on the intent built by startMainActivityAndOpenNewsDialog.
     */
    public final static String OPEN_NEWS_DIALOG = "open_news_dialog";

    @Override
    public boolean isInHomePage() {
        // Stays false when the front activity is null or is not a MainActivity.
        boolean inHomePage = false;
        Activity activity = BaseApplication.instance.getFrontActivity();
        if (activity instanceof MainActivity) {
            inHomePage = ((MainActivity) activity).isInBixHomePage();
        }
        return inHomePage;
    }

    @Override
    public void startCoinPairListForResult(Context context, String type, int REQUEST_COINPAIR, int RESULT_COINPAIR) {

    }

    @Override
    public void startMainActivity(Context context) {
        startMainActivity(context, false);
    }

    @Override
    public void startMainActivityAndOpenNewsDialog(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.getCls());
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP with SINGLE_TOP
        // reuses an existing main screen rather than adding another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(OPEN_NEWS_DIALOG, true);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    public void startStartPageActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * 当前主页重启，或者主页切换：centerAnim
     */
    @Override
    public void startMainActivity(Context content, boolean centerAnim) {
        // With centerAnim the shared profession flag is flipped and the launch always proceeds;
        // otherwise nothing happens when the main screen is already on top and the app is in the
        // foreground.
        if (centerAnim) {
            SharedStatusUtils.setProfession(!SharedStatusUtils.isProfession());
        } else if (ActivityStackHelper.getInstance().isTopActivity(MainActivity.getCls()) && !BaseApplication.instance.isAppBackground) {
            return;
        }
        Intent intent = new Intent(content, MainActivity.getCls());
        if (content instanceof Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("intent_code", centerAnim);
        content.startActivity(intent);
    }

    @Override
    public void restartApp(Context context) {
        ActivityStackHelper.getInstance().removeALLActivity();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        AppUtil.INSTANCE.exitApp();
    }
}
