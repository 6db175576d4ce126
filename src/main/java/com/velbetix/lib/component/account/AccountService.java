/*
 * Declares the account module's entry points, reached through the component router because it
 * extends IComponentService. Callers use it to open login, registration, web, security,
 * identity-verification and settings screens, and to get the home and account drawer Fragments.
 * Results that arrive later come back through callbacks: showCommonVerifyDialog reports to a
 * success BiConsumer or a failure Consumer, and initGeetest hands a string map to its listener.
 * setEyeClose and setEyeOpen return Rx Observables that the caller subscribes to. The LOCK_TYPE_*
 * constants give each lock-screen password mode its own int value, from 0 to 3.
 */
package com.velbetix.lib.component.account;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.velbetix.lib.common.component.router.IComponentService;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.utils.ShenCeUtils;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Desc 账号模块对外暴露的接口
 */
public interface AccountService extends IComponentService {


    // 设置密码密码设置
    int LOCK_TYPE_SET = 0;
    //锁屏密码关闭
    int LOCK_TYPE_CLOSE = 1;
    //锁屏更新
    int LOCK_TYPE_UPDATE = 2;
    //锁屏登录
    int LOCK_TYPE_LOGIN = 3;

    /**
     * 跳转到 WEB 页面
     */
    void startWebActivity(Context context, String url);
    /**
     * Same as the one-argument overload, plus a page title.
     */
    void startWebActivity(Context context, String url, String title);
    /**
     * Adds an isShare flag on top of the titled overload.
     */
    void startWebActivity(Context context, String url, String title, boolean isShare);
    /**
     * Returns the Fragment shown in the account drawer; callers host it themselves.
     */
    Fragment getAccountDrawerFragment();
    /**
     * 跳转到首页
     */
    Fragment getHomeFragment();

    /**
     * 提示强制绑定谷歌验证码的对话框
     */
    void forceBindGoogle(FragmentActivity activity);

    /**
     * 跳转到登录页面
     */
    void startLogin(Context context);

    /**
     * Overload that also passes an account string to the login screen.
     */
    void startLogin(Context context, String account);

    /**
     * Takes only a url and no Context or Activity, unlike the other screen-opening calls.
     */
    void openDrawerAppSharePop(String url);


    /**
     * 验证安全项
     */
    void verifySecurityItems(Context context);

    /**
     * 判断当前页的activity是否是登录页
     */
    boolean isLoginPage(Context context);

    /**
     * 跳转到设置页面
     */
    void startSetActivity(Context context);

    /**
     * 跳转到安全中心
     */
    void startSafeActivity(Context context);

    /**
     * 设置登录密码
     */
    void showDialogSetLoginPwd(Context context);

    /**
     * 前往邀请好友页2
     */

    void startInviteFriendActivity2(Context context, String inviteCode);




//    新闻弹窗
    void openNewsDialog(Fragment fragment, int checkId);


    /**
     * 发送红包章程界面
     */
    void startSendRedActivity(Context context);

    /**
     * 跳转到 注册页面
     */
    void startRegister(Context context);

    /**
     * Registration overload that passes the email-or-not choice, the account, the login password
     * and the invite code to the register screen.
     */
    void startRegister(Context context, boolean isEmail, String account, String loginPwd, String inviteCode);

    /**
     * 跳转到 忘记密码页面
     */
    void startRestPwdActivity(Context context);

    /**
     * 跳转初始化登录SDK
     */
    void initLoginServer(Activity activity);

    /**
     * 新币上新活动页面
     */
    void startNewestActivitiesActivity(Context context);

    /**
     * 活期攻略页面
     */
    void startSolutionActivity(Context context);


    /**
     * The ShenCeUtils.TrackPage argument names the calling page for tracking.
     */
    void startCustomerService(FragmentActivity activity, ShenCeUtils.TrackPage page);


    /**
     * 跳转到 实名认证
     */
    void realNameStepAll(Context context);

    /**
     * 跳转到 核实身份开始流程页面
     */
    void startVerifyStepOneActivity(Context context);

    /**
     * 跳转到 核实身份审核中
     */
    void startVerifyingActivity(Context context);

    /**
     * 跳转到 核实身份审核失败
     */
    void startVerifyFailedActivity(Context context, String data);

    /**
     * 跳转到 核实身份选择
     */
    void startVerifyIdentifyChooseActivity(Context context);

    /**
     * 切换app视觉中心
     */
    void startColorSettingsActivity(Context context);

    /**
     * 跳转到 实名认证审核不过
     */
    void startRealNameFailedActivity(Context context, String data);

    /**
     * 验证身份弹框处理
     */
    void showCommonVerifyDialog(Activity activity, boolean password, boolean google, boolean sms, LoginParams map, BiConsumer<String, Integer> successCallback, Consumer<String> failCallback);

    /**
     * 跳转到 二次验证界面
     */
    void startAlertActivity(Context context, String loginPwd, String google);




/**
 * Nothing is returned; the result arrives as a String-to-String map through dataListener.
 */
void initGeetest(Context context, Consumer<Map<String, String>> dataListener);

    /**
     * The caller supplies the requestCode that it will match the returned result against.
     */
    void startForResultSetActivity(Activity activity, int requestCode);

    /**
     * 设置眼睛密文
     */
    Observable<BaseModelBeanV3<JsonElement>> setEyeClose(Context context);

    /**
     * 设置眼睛明文
     */
    Observable<BaseModelBeanV3<JsonElement>> setEyeOpen(Context context);
}
