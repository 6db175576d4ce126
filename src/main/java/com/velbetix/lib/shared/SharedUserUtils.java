/*
 * Keeps login values and per-feature flags in the private preferences file loginInfo, each behind
 * its own getter and setter. Most setters write with commit, which blocks until stored; a few use
 * apply, which updates memory at once and writes to disk later. Several keys get the current user
 * id appended so each account keeps its own value, while the rest are shared by every account on
 * the device. Getters fall back to a default that differs per key, and userExit clears the session
 * ids, the pay flag and the lock login status.
 */
package com.velbetix.lib.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.velbetix.lib.account.AccountProxy;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.cryptutils.Md5Utils;
import com.velbetix.lib.manager.AccountManager;

/**
 * Description:用户偏好设置
 */
public class SharedUserUtils {
    /**
     * Name of the single preferences file every method here uses, so all keys, including the phone
     * strings used for lock passwords, share one namespace.
     */
    private static final String KEY_LOGININFOR = "loginInfo";

    public static SharedPreferences getSharedPre(Context context) {
        return context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
    }

    public static Editor getEditor(Context context) {
        // Each call returns a new Editor; nothing is stored until it is committed or applied.
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        return shared_pre.edit();
    }

    /**
     * 保留sessionid到sp 获取sessionid
     */
    public static final String SESSION_ID_KEY = "session_id";

    public static void setSessionId(Context context, String vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // commit blocks the calling thread until the value is written.
        shared_pre.edit().putString(SESSION_ID_KEY, vol).commit();
    }

    public static String getSessionId(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Empty string when no session id was stored or after userExit.
        return shared_pre.getString(SESSION_ID_KEY, "");
    }

    /**
     * HTTPS 获取 sessionCookie
     */
    public static final String SESSION_HTTPS_ID_KEY = "session_https_id";

    public static void setSessionIdHTTPS(Context context, String vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Kept under a separate key from the plain session id; userExit clears both.
        shared_pre.edit().putString(SESSION_HTTPS_ID_KEY, vol).commit();
    }

    public static String getSessionIdHTTPS(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        return shared_pre.getString(SESSION_HTTPS_ID_KEY, "");
    }

    public static void putString(Context context, String key, String vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Generic string access into the same file; a key equal to one of the named constants,
        // such as session_id, overwrites that value.
        shared_pre.edit().putString(key, vol).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Missing keys read as an empty string.
        return shared_pre.getString(key, "");
    }

    public static void remove(Context context, String key) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        shared_pre.edit().remove(key).commit();
    }

    /**
     * 锁屏登录 记录登录成功状态
     */
    private static final String LOCK_LOGIN_STATUS = "lock_login_status";

    public static void setLockSuc(Context context, boolean vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        shared_pre.edit().putBoolean(LOCK_LOGIN_STATUS, vol).commit();
    }

    public static boolean isLockSuc(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Reads false when unset or after removeLockSuc.
        return shared_pre.getBoolean(LOCK_LOGIN_STATUS, false);
    }

    public static void removeLockSuc(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Also called by userExit.
        shared_pre.edit().remove(LOCK_LOGIN_STATUS).commit();
    }

    public static final String PAY_BIX = "pay_bix";
    private static final String IS_INVEST_SHOW = "IS_INVEST_SHOW";

    public static void showInvestAssets(Context context, boolean vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // apply updates the in-memory copy at once, so a following isShowInvestAssets sees the new
        // value before the disk write finishes.
        shared_pre.edit().putBoolean(IS_INVEST_SHOW, vol).apply();
    }

    public static boolean isShowInvestAssets(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Reads true when never set.
        return shared_pre.getBoolean(IS_INVEST_SHOW, true);
    }

    public static boolean isPayBix(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Reads true when unset, which is also the state userExit leaves it in, since it removes
        // this key.
        return shared_pre.getBoolean(PAY_BIX, true);
    }

    /**
     * 保存币种小数精度
     */
    private static final String FUND_WALLET_DECIMAL = "fund_wallet_decimal";

    public static void setPayBix(Context context, boolean vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        shared_pre.edit().putBoolean(PAY_BIX, vol).commit();
    }

    private static final String INVITE_BOX_CORE = "invite_box_core";

    private static final String QUICK_TRADE_HINT = "quick_trade_hint";

    public static boolean isMarginAutoBorrow(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        // The margin auto-borrow flag lives under the QUICK_TRADE_HINT key and reads true when
        // unset.
        return shared_pre.getBoolean(QUICK_TRADE_HINT, true);
    }

    public static void setMarginAutoBorrow(Context context, boolean vol) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putBoolean(QUICK_TRADE_HINT, vol).commit();
    }

    public static void setShowInviteBoxcore(Context context, boolean vol) {
        SharedPreferences.Editor edit = getEditor(context);
        // Written with commit and read back by isShowInviteBoxcore with a default of true.
        edit.putBoolean(INVITE_BOX_CORE, vol).commit();
    }

    public static boolean isShowInviteBoxcore(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        return shared_pre.getBoolean(INVITE_BOX_CORE, true);
    }

    public static void setFundDecimal(Context context, int vol) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putInt(FUND_WALLET_DECIMAL, vol).commit();

    }

    public static int getFundDecimal(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        // Falls back to 8 decimal places when no value has been saved.
        return shared_pre.getInt(FUND_WALLET_DECIMAL, 8);
    }

    /**
     * 设备在应用内修改的锁屏密码
     *
     * @param context
     * @param pwd
     */
    public static void setLockPwdEncryption(Context context, String phone, String pwd) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        Editor editor = shared_pre.edit();
        // The phone string itself is the key and the value is the MD5 hash of pwd, so getLockPwd
        // returns that hash and any check must hash the entered password with Md5Utils.md5 the
        // same way.
        editor.putString(phone, Md5Utils.md5(pwd)).commit();
    }

    /**
     * 保存锁屏登录密码
     *
     * @param phone
     * @param pwd
     */
    public static void setLockPwd(Context context, String phone, String pwd) {
        // Delegates, so the stored value is the hash as well.
        setLockPwdEncryption(context, phone, pwd);
    }

    /**
     * 获取锁屏登录控制密码
     */
    public static String getLockPwd(Context context, String phone) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Empty string when no password was saved for this phone.
        return shared_pre.getString(phone, "");
    }

    /**
     * 清除指定锁屏登录控制密码
     *
     * @param context
     * @param phone
     */
    public static void removeLockPwd(Context context, String phone) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Removes only this phone's entry; other phones keep theirs, and userExit does not touch
        // any of them.
        shared_pre.edit().remove(phone).commit();
    }

    private static final String IS_SHOW_TIP_BIND = "is_Show_Tip_Bind";

    public static boolean isShowTipBind(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        return shared_pre.getBoolean(IS_SHOW_TIP_BIND, true);
    }

    /**
     * 不再显示绑定提示
     *
     * @param context
     */
    public static void setShowTipBind(Context context) {
        SharedPreferences.Editor edit = getEditor(context);
        // Always writes false; nothing in this class sets the flag back to true.
        edit.putBoolean(IS_SHOW_TIP_BIND, false).commit();
    }

    /**
     * 内部划转提示
     */
    private static final String INTERNAL_TRANSFER_TIP = "internal_transfer_tip";

    public static boolean isShowTipInteral(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        // Reads true when unset.
        return shared_pre.getBoolean(INTERNAL_TRANSFER_TIP, true);
    }

    /**
     * 设置是否显示内部划转提示
     *
     * @param context
     * @param vol
     */
    public static void setShowTipInteral(Context context, boolean vol) {
        SharedPreferences.Editor edit = getEditor(context);
        // Uses commit, so the choice is stored before this returns.
        edit.putBoolean(INTERNAL_TRANSFER_TIP, vol).commit();
    }

    /**
     * 是否为C 指数盈利
     */
    private static final String CONTRACT_PROFIT_TYPE = "contract_profit_type";

    public static boolean isCProfitIndex(Context context) {
        SharedPreferences shared_pre = getSharedPre(context);
        // Reads true when unset.
        return shared_pre.getBoolean(CONTRACT_PROFIT_TYPE, true);
    }

    /**
     * 保存C 指数盈利状态
     *
     * @param vol
     */
    public static void setCProfitIndex(Context context, boolean vol) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(CONTRACT_PROFIT_TYPE, vol).commit();
    }

    private static final String SKIP_FOLLOW_TRADE_AGREEMENT = "skip_follow_trade_agreement";

    /**
     * 保存是否跳过跟单服务协议弹窗
     */
    public static void skipFollowTradeAgreement(boolean vol) {
        // Uses the application instance so no Context is needed; apply makes the disk write
        // asynchronous.
        getEditor(BaseApplication.instance).putBoolean(SKIP_FOLLOW_TRADE_AGREEMENT, vol).apply();
    }

    /**
     * 获取 是否跳过了解服务协议弹窗
     */
    public static boolean shouldSkipFollowTradeAgreement() {
        SharedPreferences shared_pre =
                getSharedPre(BaseApplication.instance);
        // Reads false until skipFollowTradeAgreement(true) is called.
        return shared_pre.getBoolean(SKIP_FOLLOW_TRADE_AGREEMENT, false);
    }

    private static final String SKIP_FOLLOW_BOT_AGREEMENT = "skip_follow_bot_agreement";

    /**
     * 获取 是否跳过了解服务协议弹窗
     */
    public static boolean shouldSkipFollowBotAgreement() {
        SharedPreferences shared_pre =
                getSharedPre(BaseApplication.instance);
        // Reads false when unset.
        return shared_pre.getBoolean(SKIP_FOLLOW_BOT_AGREEMENT, false);
    }

    public final static String IS_AGREED_OPEN_CONTRACT_TRADE_RISK_NOTICE = "is_agreed_open_contract_trade_risk_notice";

    /**
     * 保存C开通期货交易风险提示书 状态
     * @param vol
     */
    public static void setIsAgreedOpenContractTradeRiskNotice(boolean vol) {
        // The key is the constant followed by the current user id, so user id 42 gives
        // is_agreed_open_contract_trade_risk_notice42 and each account keeps its own answer;
        // AccountManager must hold an account, as the result of getAccount() is dereferenced.
        getEditor(BaseApplication.instance).putBoolean(IS_AGREED_OPEN_CONTRACT_TRADE_RISK_NOTICE + AccountManager.getInstance().getAccount().getUser_id(), vol).apply();
    }

    /**
     * 开通期货交易风险提示书状态
     */
    public static boolean isAgreedOpenContractTradeRiskNotice() {
        SharedPreferences shared_pre = getSharedPre(BaseApplication.instance);
        // Builds the same user-suffixed key as the setter, so the two must change together; false
        // when that user never agreed.
        return shared_pre.getBoolean(IS_AGREED_OPEN_CONTRACT_TRADE_RISK_NOTICE+AccountManager.getInstance().getAccount().getUser_id(), false);
    }
    /**
     * 清除登录态(自定义)
     */
    public static void userExit() {
        Editor edit = getEditor(BaseApplication.instance);
        // One commit removes the two session ids and the pay flag, which then reads true again;
        // the lock status is removed in a second commit. Per-user keys and lock passwords stay.
        edit.remove(SESSION_ID_KEY).remove(SESSION_HTTPS_ID_KEY).remove(PAY_BIX).commit();
        removeLockSuc(BaseApplication.instance);
    }


    private static final String HIDE_RECHARGE_DIALOG = "HIDE_RECHARGE_DIALOG";

    /**
     * 获取充币二次确认弹框隐藏状态
     *
     * @param context
     */
    public static boolean isHideRechargeConfirm(Context context) {
        // The user id from AccountProxy is appended to the key; a null id becomes the text null in
        // the key, so all calls made with a null id share one entry.
        String userId = new AccountProxy().getUserId();
        SharedPreferences shared_pre = getSharedPre(context);
        // Reads false when unset, so the confirmation is not hidden by default.
        return shared_pre.getBoolean(HIDE_RECHARGE_DIALOG + userId,false);
    }

    /**
     * 存储充币二次确认弹框隐藏状态
     *
     * @param condition
     */
    public static void setHideRechargeConfirm(Context context,Boolean condition) {
        String userId = new AccountProxy().getUserId();
        SharedPreferences.Editor editor = getEditor(context);
        // putBoolean takes a primitive, so the Boolean is unboxed and null throws
        // NullPointerException.
        editor.putBoolean(HIDE_RECHARGE_DIALOG + userId, condition).commit();
    }

    private static final String HIDE_WITHDRAW_DIALOG = "HIDE_WITHDRAW_DIALOG";

    /**
     * 获取提币二次确认弹框隐藏状态
     *
     * @param context
     */
    public static boolean isHideWithdrawConfirm(Context context) {
        String userId = new AccountProxy().getUserId();
        SharedPreferences shared_pre = getSharedPre(context);
        // Same per-user key scheme and false default as the recharge pair above.
        return shared_pre.getBoolean(HIDE_WITHDRAW_DIALOG + userId,false);
    }

    /**
     * 存储提币二次确认弹框隐藏状态
     *
     * @param condition
     */
    public static void setHideWithdrawConfirm(Context context,Boolean condition) {
        String userId = new AccountProxy().getUserId();
        SharedPreferences.Editor editor = getEditor(context);
        // Same null rule as setHideRechargeConfirm.
        editor.putBoolean(HIDE_WITHDRAW_DIALOG + userId, condition).commit();
    }

    public static final String IS_STOP_PROFIT_LOSS_LIMIT_PRICE_NOTIFY = "is_stop_profit_loss_limit_price_notify";
    /**
     * 保存单用户止盈止损的通知状态
     */
    public static void setIsStopProfitLossLimitPriceNotify(Context context,Boolean vol) {
        String userId = new AccountProxy().getUserId();
        SharedPreferences.Editor editor = getEditor(context);
        // Key is the constant plus the user id from AccountProxy, like the confirm flags.
        editor.putBoolean(IS_STOP_PROFIT_LOSS_LIMIT_PRICE_NOTIFY + userId, vol).commit();
    }

    /**
     * 获取单用户止盈止损的通知状态
     */
    public static boolean isStopProfitLossLimitPriceNotify(Context context) {
        String userId = new AccountProxy().getUserId();
        SharedPreferences shared_pre = getSharedPre(context);
        // Unlike the confirm flags, this reads true when unset.
        return shared_pre.getBoolean(IS_STOP_PROFIT_LOSS_LIMIT_PRICE_NOTIFY + userId,true);
    }

    private static final String IS_SHOW_MARGIN_PLAN_ALERT = "is_show_margin_plan_alert";

    /**
     * 是否显示 margin plan 提示
     */
    public static void setIsShowMarginPlanAlert(Context context,boolean vol) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Shared by all accounts, since no user id is in the key.
        shared_pre.edit().putBoolean(IS_SHOW_MARGIN_PLAN_ALERT, vol).commit();
    }
    public static boolean isShowMarginPlanAlert(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        return shared_pre.getBoolean(IS_SHOW_MARGIN_PLAN_ALERT, true);
    }

    /**
     * Public key that callers can pass to the generic isShowConfirmDialog and
     * setShowConfirmDialog.
     */
    public static final String CONTRACT_ORDER_BBO_PERCENT_CONFIRM = "contract_order_bbo_percent_confirm";

    /**
     * 指定二次确认弹框是否需要弹出
     *
     * @param context
     */
    public static boolean isShowConfirmDialog(Context context,String key) {
        SharedPreferences shared_pre = getSharedPre(context);
        // Any key reads true when unset; a key stored as a string, for example through putString,
        // makes getBoolean throw ClassCastException.
        return shared_pre.getBoolean(key, true);
    }

    /**
     * 存储指定二次确认弹框是否需要弹出
     *
     * @param condition
     */
    public static void setShowConfirmDialog(Context context,String key, Boolean condition) {
        SharedPreferences.Editor editor = getEditor(context);
        // A null condition throws NullPointerException when unboxed.
        editor.putBoolean(key, condition).commit();
    }

    /**
     * 合约（反向单）
     */
    private static final String CONTRACT_ORDER_REVERSE_CONFIRM = "contract_order_reverse_confirm";

    /**
     * 合约反向单二次确认弹框是否需要弹出
     *
     * @param context
     */
    public static boolean isShowReverseOrderConfirm(Context context) {
        SharedPreferences shared_pre = context.getSharedPreferences(KEY_LOGININFOR, Context.MODE_PRIVATE);
        // Reads true when unset and is shared by all accounts.
        return shared_pre.getBoolean(CONTRACT_ORDER_REVERSE_CONFIRM, true);
    }

    /**
     * 存储合约反向单二次确认弹框是否需要弹出
     *
     * @param condition
     */
    public static void setShowReverseOrderConfirm(Context context,Boolean condition) {
        SharedPreferences.Editor editor = getEditor(context);
        // Same null unboxing rule as setShowConfirmDialog.
        editor.putBoolean(CONTRACT_ORDER_REVERSE_CONFIRM, condition).commit();
    }

    private static final String IS_ANALYSIS_OPENED = "isAnalysisOpened";

    /**
     * 保存分析是否已打开
     * @param vol
     */
    public static void setAnalysisOpened(boolean vol) {
        // apply writes asynchronously; the in-memory value is updated at once.
        getEditor(BaseApplication.instance).putBoolean(IS_ANALYSIS_OPENED, vol).apply();
    }

    /**
     * 获取分析是否已打开
     */
    public static boolean isAnalysisOpen() {
        SharedPreferences shared_pre = getSharedPre(BaseApplication.instance);
        // Reads false until setAnalysisOpened(true) is called.
        return shared_pre.getBoolean(IS_ANALYSIS_OPENED, false);
    }
}
