/*
 * Implements AccountService with no account behavior at all. Each method does one of three things:
 * it does nothing, it shows the short toast "没有添加AccountService" (AccountService not added), or it
 * returns a fixed placeholder. The fragment getters return a new empty Fragment, isLoginPage
 * returns false, and the two eye-toggle methods return null after the toast. Callback arguments
 * are never invoked, so code waiting on them gets no answer. Code that uses the returned
 * Observables has to check for null before chaining.
 */
package com.velbetix.lib.component.account;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.utils.ShenCeUtils;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The Context and Activity arguments are never used here; every toast goes through
 * BaseApplication.instance instead.
 */
public class EmptyAccountService implements AccountService {
    @Override
    public boolean isLoginPage(Context context) {
        // With false, no page is ever treated as the login page.
        return false;
    }

    @Override
    public Fragment getHomeFragment() {
        // A new Fragment with no view of its own is built on each call, so callers get a usable
        // object instead of null.
        Fragment fragment = new Fragment();
        // The toast is shown on each request, not once.
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
        return fragment;
    }

    /**
     * Behaves like getHomeFragment: a new blank Fragment plus a toast.
     */
    @Override
    public Fragment getAccountDrawerFragment() {
        Fragment fragment = new Fragment();
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
        return fragment;
    }

    /**
     * Silent: no toast, unlike most navigation methods here.
     */
    @Override
    public void forceBindGoogle(FragmentActivity activity) {

    }

    /**
     * The url is ignored.
     */
    @Override
    public void openDrawerAppSharePop(String url) {

    }

    /**
     * All three startWebActivity overloads do the same thing and ignore the url, title and share
     * flag.
     */
    @Override
    public void startWebActivity(Context context, String url) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startWebActivity(Context context, String url, String title) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startWebActivity(Context context, String url, String title, boolean isShare) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void verifySecurityItems(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startLogin(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startLogin(Context context, String account) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }


    @Override
    public void startSetActivity(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startSafeActivity(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    /**
     * Like the methods below it through startSolutionActivity, this does nothing and gives no
     * toast, so the call leaves no trace.
     */
    @Override
    public void showDialogSetLoginPwd(Context context) {

    }

    @Override
    public void startInviteFriendActivity2(Context context, String inviteCode) {

    }



    @Override
    public void startRegister(Context context, boolean isEmail, String account, String loginPwd, String inviteCode) {

    }
    @Override
    public void startSendRedActivity(Context context) {

    }

    @Override
    public void startRegister(Context context) {

    }

    @Override
    public void startRestPwdActivity(Context context) {

    }

    @Override
    public void initLoginServer(Activity activity) {

    }

    @Override
    public void startNewestActivitiesActivity(Context context) {

    }

    @Override
    public void startSolutionActivity(Context context) {

    }

    /**
     * The fragment and checkId are ignored; only the toast appears.
     */
    @Override
    public void openNewsDialog(Fragment fragment, int checkId) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }


    /**
     * The tracking page is not recorded.
     */
    @Override
    public void startCustomerService(FragmentActivity activity, ShenCeUtils.TrackPage trackPage) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void realNameStepAll(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startVerifyStepOneActivity(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startVerifyingActivity(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startVerifyFailedActivity(Context context, String data) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startVerifyIdentifyChooseActivity(Context context) {

    }

    @Override
    public void startColorSettingsActivity(Context context) {

    }

    @Override
    public void startRealNameFailedActivity(Context context, String data) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void showCommonVerifyDialog(Activity activity, boolean password, boolean google, boolean sms, LoginParams map, BiConsumer<String, Integer> successCallback, Consumer<String> failCallback) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public void startAlertActivity(Context context, String loginPwd, String google) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }


    /**
     * dataListener is never called, so no map is ever delivered.
     */
    @Override
    public void initGeetest(Context context, Consumer<Map<String, String>> dataListener) {

    }

    @Override
    public void startForResultSetActivity(Activity activity, int requestCode) {
        // No Activity is started, so no result ever comes back for this requestCode.
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> setEyeClose(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
        // null is returned after the toast; calling any Observable operator on it throws
        // NullPointerException.
        return null;
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> setEyeOpen(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加AccountService");
        // Same as setEyeClose: a toast, then null.
        return null;
    }
}
