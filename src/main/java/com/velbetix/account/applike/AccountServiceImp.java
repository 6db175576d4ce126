/*
 * Gives the rest of the app the account feature through the AccountService interface, mostly by
 * forwarding each call to a screen's start helper, a new fragment or a manager. AccountLike
 * creates one instance and registers it with the router, so the single field, geetStartTime, is
 * shared by every initGeetest call on that instance. initGeetest runs a verification flow only
 * when the feature switch is on and reports its load result with that start time. realNameStepAll
 * picks a verification screen from the account's status, and showCommonVerifyDialog wraps the
 * caller's callbacks so the dialog is dismissed before either one runs.
 */
package com.velbetix.account.applike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonElement;
import com.velbetix.account.manager.GT3GeetestManagerV2;
import com.velbetix.account.ui.account.SensitiveInfoManager;
import com.velbetix.account.ui.accountdrawer.AccountDrawerFragment;
import com.velbetix.account.ui.accountdrawer.KYCSucceedActivity;
import com.velbetix.account.ui.accountdrawer.OnlineService;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog;
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity;
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog;
import com.velbetix.account.ui.invitefriend.v2.InviteFriendActivity2;
import com.velbetix.account.ui.kyc.KYCFailedActivity;
import com.velbetix.account.ui.kyc.KYCReviewingActivity;
import com.velbetix.account.ui.kyc.KYCStep1Activity;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.news.NewsActivity;
import com.velbetix.account.ui.register.RegisterActivity;
import com.velbetix.account.ui.restpwd.RestPwdStep1Activity;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.account.ui.sendred.SendRedActivity;
import com.velbetix.account.ui.set.SettingActivity;
import com.velbetix.account.ui.unbindsafe.SecurityLossManager;
import com.velbetix.account.ui.webview.WebActivity;
import com.velbetix.account.widget.dialog.DrawerAppSharePop;
import com.velbetix.account.widget.verify.VerifySolutionActivity;
import com.velbetix.lib.apm.api.FuncTrackUtil;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.component.account.AccountService;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.UsesPermissionUtils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Map;

public class AccountServiceImp implements AccountService {

    /**
     * Time in milliseconds when the latest verification flow began; the load callbacks read it
     * when they report, so it must be set before startFlow.
     */
    private long geetStartTime;

    @Override
    public boolean isLoginPage(Context context) {
        // Asks the shared activity stack helper whether LoginActivity is present; the context
        // argument is not used.
        return ActivityStackHelper.getInstance().hasActivity(LoginActivity.class);
    }

    /**
     * Does nothing, so callers get no effect from it.
     */
    @Override
    public void initLoginServer(Activity context) {

    }

    @Override
    public void verifySecurityItems(Context context) {
        SecurityLossManager.INSTANCE.verifySecurityItems(context);
    }

    /**
     * With the switch on, the consumer receives the manager's map once the flow completes; with it
     * off, the consumer is called at once with an immutable empty map, so callers must accept an
     * empty result.
     */
    @Override
    public void initGeetest(Context context, Consumer<Map<String, String>> consumer) {
        if (FunctionSwitchManager.Companion.getInstance().isGeeTestFunctionOpen()) {
            GT3GeetestManagerV2 geetestManager = new GT3GeetestManagerV2(context);
            // A failed load is tracked with status 0 and the failure message, and a successful one
            // with status 1 and no message, both against the same path and start time.
            geetestManager.setLoadFail(s -> {
                FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName,null,0,s,geetStartTime,
                        "/v1/captcha/gt");
                return null;
            });
            geetestManager.setLoadSuccess((s) -> {
                FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName,null,1,null,geetStartTime,
                        "/v1/captcha/gt");
                return null;
            });
            // The map is read before onDestroy is called, so the consumer gets the values before
            // the manager is cleaned up.
            geetestManager.setListener(() -> {
                consumer.accept(geetestManager.getToServiceMap());
                geetestManager.onDestroy();
                return null;
            });
            // Set just before startFlow; a second call on this instance overwrites the time that
            // an earlier flow's callbacks will report.
            geetStartTime=System.currentTimeMillis();
            geetestManager.startFlow();
        } else {
            consumer.accept(Collections.emptyMap());
        }

    }

    @Override
    public void startRegister(Context context) {
        ActivityRouter.router(context, RegisterActivity.class);
    }

    @Override
    public void startRestPwdActivity(Context context) {
        ActivityRouter.router(context, RestPwdStep1Activity.class);
    }

    @Override
    public void startWebActivity(Context context, String url) {
        WebActivity.startActivity(context, url);
    }

    @Override
    public void startLogin(Context context) {
        LoginActivity.start(context);
    }

    @Override
    public void startInviteFriendActivity2(Context context, String url) {
        InviteFriendActivity2.start(context, url);
    }

    @Override
    public Fragment getHomeFragment() {
        return new HomeFragment();
    }

    @Override
    public void startCustomerService(FragmentActivity context, ShenCeUtils.TrackPage trackPage) {
        OnlineService.startOnlineService(context, trackPage);
    }

    @Override
    public Fragment getAccountDrawerFragment() {
        return new AccountDrawerFragment();
    }

    /**
     * Opens no screen at all when the permission check with code 12 fails.
     */
    @Override
    public void realNameStepAll(Context context) {
        // 进入页面查看权限
        if (!UsesPermissionUtils.checkAccountPermission(context, 12)) {
            return;
        }
        Account account = AccountManager.getInstance().getAccount();
        // Status 0 starts verification, 1 shows the review screen, 2 shows the failure page with
        // the stored deny reason, and 3 shows success; any other value opens nothing.
        switch (account.getIs_real_name()) {
            case 0: // KYC
                KYCStep1Activity.start(context);
                break;
            case 1: // waiting
                KYCReviewingActivity.start(context);
                break;
            case 2: //failed
                KYCFailedActivity.start(context, account.getReal_name_deny());
                break;
            case 3: //success
                KYCSucceedActivity.start(context);
                break;
        }
    }

    @Override
    public void startSetActivity(Context context) {
        // Builds the intent directly; startForResultSetActivity and startColorSettingsActivity
        // both lead to this same screen.
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void startNewestActivitiesActivity(Context context) {
        NewsActivity.Companion.start(context);
    }

    @Override
    public void startSafeActivity(Context context) {
        SafetySettingActivity.start(context);
    }

    @Override
    public void startLogin(Context context, String phone) {
        LoginActivity.start(context, phone);
    }

    @Override
    public void startRegister(Context context, boolean isPhone, String uid, String phone, String countryCode) {
        RegisterActivity.start(context, isPhone, uid, phone, countryCode);
    }

    @Override
    public void startSendRedActivity(Context context) {
        SendRedActivity.Companion.start(context);
    }

    /**
     * This method and the four verification starters below open the same screens that
     * realNameStepAll picks for statuses 1, 0 and 2, without checking the account's status or
     * permission.
     */
    @Override
    public void startVerifyingActivity(Context context) {
        KYCReviewingActivity.start(context);
    }

    @Override
    public void startVerifyIdentifyChooseActivity(Context context) {
        KYCStep1Activity.start(context);
    }

    @Override
    public void startVerifyFailedActivity(Context context, String reason) {
        KYCFailedActivity.start(context, reason);
    }

    /**
     * Does nothing, and type and title are ignored.
     */
    @Override
    public void startAlertActivity(Context context, String type, String title) {

    }

    @Override
    public void startRealNameFailedActivity(Context context, String reason) {
        KYCFailedActivity.start(context, reason);
    }

    @Override
    public void startVerifyStepOneActivity(Context context) {
        KYCStep1Activity.start(context);
    }

    @Override
    public void startWebActivity(Context context, String uri, String title) {
        WebActivity.startActivity(context, uri, title);
    }

    @Override
    public void startWebActivity(Context context, String uri, String title, boolean isFill) {
        WebActivity.startActivity(context, uri, title, isFill);
    }

    @Override
    public void startSolutionActivity(Context context) {
        VerifySolutionActivity.start(context);
    }

    /**
     * Returns the manager's observable unchanged, with no subscription or threading added here;
     * setEyeClose does the same.
     */
    @Override
    public Observable<BaseModelBeanV3<JsonElement>> setEyeOpen(Context context) {
        return SensitiveInfoManager.setEyeOpen(context);
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> setEyeClose(Context context) {
        return SensitiveInfoManager.setEyeClose(context);
    }

    @Override
    public void startForResultSetActivity(Activity context, int requestCode) {
        // Opens the same screen as startSetActivity, but the result is delivered to this
        // activity's onActivityResult with requestCode.
        context.startActivityForResult(new Intent(context, SettingActivity.class), requestCode);
    }

    @Override
    public void startColorSettingsActivity(Context context) {
        // Goes to the general settings screen, because no separate colour screen is opened here.
        startSetActivity(context);
    }

    @Override
    public void showDialogSetLoginPwd(Context context) {
        ChangeLoginPwdActivity.showDialogSetLoginPwd(context);
    }

    @Override
    public void forceBindGoogle(FragmentActivity activity) {
        // Creates no dialog while the static isShowing flag is set, so a repeated call during that
        // time adds no second dialog.
        if (!BindSafeBottomDialog.isShowing) {
            new BindSafeBottomDialog(activity).show();
        }
    }

    @Override
    public void openDrawerAppSharePop(String url) {
        // The popup is shown over whichever activity is on top when this is called, not an
        // activity passed in by the caller.
        new DrawerAppSharePop(ActivityUtils.getTopActivity(), url).show();
    }

    @Override
    public void openNewsDialog(Fragment fragment, int position) {
        // Any other fragment, including null, is ignored without error.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).openNewsDialog(position);
        }
    }

    /**
     * On success the callback gets the result string and the dialog's current type; on failure it
     * gets the message string.
     */
    @Override
    public void showCommonVerifyDialog(Activity context, boolean showSms, boolean showEmail, boolean showGoogle,
                                       LoginParams loginParams, BiConsumer<String, Integer> success,Consumer<String> failed) {
        CommonVerifyDialog verifyDialog = new CommonVerifyDialog(context);
        // Both listeners call dismiss first, so the caller's callback runs after the dialog has
        // been told to close.
        verifyDialog.setVerifySuccessListener(s -> {
            verifyDialog.dismiss();
            success.accept(s,verifyDialog.getCurrentType());
            return null;
        });
        verifyDialog.setVerifyFailureListener(s -> {
            verifyDialog.dismiss();
            failed.accept(s);
            return null;
        });
        // The listeners are attached before show, so a result arriving during show has a handler.
        verifyDialog.show(CommonVerifyDialog.FROM_DEFAULT,showSms,showEmail, showGoogle, loginParams);
    }

}
