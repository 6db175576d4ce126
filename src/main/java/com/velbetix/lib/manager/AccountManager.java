/*
 * Keeps the signed-in user's account as a single LitePal row and mirrors it in a cached Account
 * that the rest of the app reads through the singleton. Every write (save, update, delete) ends by
 * calling initAccount, which rereads the first row, refreshes the cache and posts the user id and
 * HTTPS session id to APIBooster on the main thread. Settings are bit flags in setting_flag,
 * tested and changed with OR, AND and XOR masks. exit() tears the session down in a fixed order:
 * it reads the user id before the row is deleted, then clears stored sessions, the push alias,
 * Google sign-in and favorites, and broadcasts logout messages.
 */
package com.velbetix.lib.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.ipc.transfer.AccountInfo;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.eventbus.AccountEventMsg;
import com.velbetix.lib.eventbus.LoginMsg;
import com.velbetix.lib.eventbus.MainEventMsg;
import com.velbetix.lib.manager.alert.AlertPriceManager;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.observer.observer.base.SubjectFactory;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.shared.SpManager;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.PushUtils;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * description 账户管理
 */
public class AccountManager {
    /**
     * Bit 15 of setting_flag, value 32768; the shift is done on an int and then widened to long,
     * which is exact for shifts below 31.
     */
    static public long SETTING_TYPE_PRICE_PROTECT = 1 << 15;

    /**
     * Bit 17, value 131072; isAgentAccount tests this bit.
     */
    static public long SETTING_TYPE_AGENT_ACCOUNT = 1 << 17;//代理商，1<<17，二进制左移

    /**
     * All 64 bits set; closeSetting XORs a type into it to build a mask that keeps every other
     * bit.
     */
    static public long SETTING_TYPE_ALL = -1;

    private static final String TAG = "AccountManager";
    /**
     * True until initAccount finds a stored account; exit() returns early while it is true, so
     * teardown runs once per login and a second exit() call does nothing.
     */
    private boolean isExit = true;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AccountManager mAccountManager;
    /**
     * Cache of the first Account row; null means logged out. Only initAccount assigns it.
     */
    private Account mAccount;
    public static AccountManager getInstance() {
        if (mAccountManager == null) {
            synchronized (AccountManager.class) {
                if (mAccountManager == null) {
                    mAccountManager = new AccountManager();
                }
            }
        }
        return mAccountManager;
    }


    /**
     * Loads any persisted account on first use, so isLogin is already correct right after the
     * first getInstance call.
     */
    private AccountManager() {
        initAccount();
    }

    /**
     * 保存或者更新账户信息
     */
    public void saveOrUpdateAccount(UserInformationBean.ResultBean resultBean) {
        // Clearing the table first keeps at most one account row, which is what findFirst in
        // initAccount relies on.
        LitePal.deleteAll(Account.class);
        Account account = new Account();
        account.setCreatedAt(resultBean.getCreatedAt());
        account.setSecure_modifiedAt(resultBean.getSecure_modifiedAt());
        account.setEmail(resultBean.getEmail());
        account.setIp_province(resultBean.getIp_province());
        account.setIs_active(resultBean.getIs_active());
        account.setIs_real_name(resultBean.getIs_real_name());
        account.setIs_bind_totp(resultBean.getIs_bind_totp());
        account.setIs_bind_phone(resultBean.getIs_bind_phone());
        account.setIs_lock(resultBean.getIs_lock());
        account.setIs_login_need_totp(resultBean.getIs_login_need_totp());
        account.setIs_trade_pwd(resultBean.getIs_trade_pwd());
        account.setLast_login_time(resultBean.getLast_login_time());
        account.setPhone(resultBean.getPhone());
        account.setUser_id(resultBean.getUser_id());
        account.setInvite_code(resultBean.getInvite_code());
        account.setReal_name_deny(resultBean.getReal_name_deny());
        account.setPay_with_bix(resultBean.getPay_with_bix());
        account.setOpen_credit_account(resultBean.getOpen_credit_account());
        account.setOpen_credit_lend(resultBean.getOpen_credit_lend());
        account.setOpen_contract(resultBean.getOpen_contract());
        account.setEmail_verify(resultBean.getEmail_verify());
        account.setUser_type(resultBean.getUser_type());
        account.setCountry(resultBean.getCountry());
        account.setCountry_code(resultBean.getCountry_code());
        account.setIs_ktxcore(resultBean.getIs_ktxcore());
        account.setRookieGuide(resultBean.getRookieGuide());
        account.setOpen_asset_product(resultBean.getOpen_asset_product());
        account.setUser_level(resultBean.getUser_level());
        account.setContract_level(resultBean.getContract_level());
        account.setNick_name(resultBean.getNick_name());
        account.setProfileLang(resultBean.getProfileLang());
        account.setUser_desc(resultBean.getUser_desc());
        account.setContact(resultBean.getContact());
        account.setAvatar(resultBean.getAvatar());
        account.setNo_pwd(resultBean.getNo_pwd());
        account.setSetting_flag(resultBean.getSetting_flag());
        account.setOther_device_login(resultBean.getOther_device_login());

        // A zero from the server is recorded through setToDefault instead of the setter; the same
        // pattern follows for trade_pwd_period, open_bonds, contract_mining and
        // other_device_login, the last of which was also set unconditionally above.
        if (resultBean.getContinue_lend() == 0) {
            account.setToDefault("continue_lend");
        } else {
            account.setContinue_lend(resultBean.getContinue_lend());
        }
        if (resultBean.getTrade_pwd_period() == 0) {
            account.setToDefault("trade_pwd_period");
        } else {
            account.setTrade_pwd_period(resultBean.getTrade_pwd_period());
        }

        if (resultBean.getOpen_bonds() == 0) {
            account.setToDefault("open_bonds");
        } else {
            account.setOpen_bonds(resultBean.getOpen_bonds());
        }

        if (resultBean.getContract_mining() == 0) {
            account.setToDefault("contract_mining");
        } else {
            account.setContract_mining(resultBean.getContract_mining());
        }

        if (resultBean.getOther_device_login() == 0) {
            account.setToDefault("other_device_login");
        } else {
            account.setOther_device_login(resultBean.getOther_device_login());
        }

        account.setEmail_visible(resultBean.getEmail_visible());
        account.setPhone_visible(resultBean.getPhone_visible());

        // Saving and then rereading makes mAccount the new row and pushes its id to APIBooster.
        account.save();
        initAccount();
    }

    public void addAccount(Account info) {
        if (info != null) {
            // A null info skips the save but still refreshes the cache.
            info.save();
        }
        initAccount();
    }

    public void deleteAccount(Account info) {
        info.delete();
        initAccount();
    }

    public void updateAccount(Account info, long id) {
        // LitePal writes info's fields to the row with that id; the cache is reloaded afterwards
        // so getAccount reflects the database.
        info.update(id);
        initAccount();
    }

    public void updateAccount(Account info) {
        if (info != null) {
            info.update(info.getId());
        }
        initAccount();
    }

    public void deleteAllAccount() {
        // Empties the table; initAccount then finds nothing, sets mAccount to null and sends empty
        // account info to APIBooster.
        LitePal.deleteAll(Account.class);
        initAccount();
    }

    public boolean isLogin() {
        // Reads only the cache, so the result reflects the database as of the last initAccount
        // call.
        return mAccount != null;
    }

    public Account getAccount() {
        return mAccount;
    }

    /**
     * 获取最新的账户信息(都是从数据库获取)
     *
     * @return account
     */
    public Account getNewAccount() {
        initAccount();
        return mAccount;
    }

    public boolean isAgentAccount() {
        return isOpenSetting(SETTING_TYPE_AGENT_ACCOUNT);
    }

    public boolean isOpenSetting(long type) {
        // Nonzero when any bit of type is set in the flag. For example, setting_flag 163840
        // (131072 | 32768) makes both the agent and the price-protect checks true. Always false
        // when logged out.
        return getAccount() != null && (type & getAccount().getSetting_flag()) != 0;
    }

    public void openSetting(long type) {
        Account account = getAccount();
        if (account != null) {
            long setting_flag = account.getSetting_flag();
            // OR sets the requested bits and leaves the others as they were; updateAccount then
            // persists the change and reloads the cache.
            setting_flag = setting_flag | type;
            account.setSetting_flag(setting_flag);
            updateAccount(account);
        }
    }

    public void closeSetting(long type) {
        long setting_flag = SETTING_TYPE_ALL;
        // Example: type 131072 gives a mask with only bit 17 cleared, so a flag of 163840 AND the
        // mask leaves 32768.
        setting_flag = setting_flag ^ type;
        Account account = getAccount();
        if (account != null) {
            long before = account.getSetting_flag();
            before = before & setting_flag;
            account.setSetting_flag(before);
            // LitePal's update skips fields still at their default value unless setToDefault names
            // them, so a flag cleared to 0 needs this call to reach the table.
            if (before == 0) {
                account.setToDefault("setting_flag");
            }
            updateAccount(account);
        }
    }

    /**
     * 初始化账户信息
     */
    private void initAccount() {
        try {
            // If the query throws SQLiteException, mAccount keeps its previous value and
            // APIBooster is not notified.
            mAccount = LitePal.findFirst(Account.class);
            // isExit is only cleared here; a missing account leaves it as it was.
            if(isLogin()){
                isExit = false;
            }
            // Posted to the main handler so that APIBooster is updated on the main thread whatever
            // thread did the database write. The info is built when the task runs, not when it is
            // posted.
            HandlerManager.getMainHandler().post(() -> APIBooster.getInstance().onAccountInfoChanged(getAPIBoosterAccountInfo()));
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public String getAccountUserID(){
        String accountUserID = "";
        if(mAccount != null ){
            Long userID = mAccount.getUser_id();
            // A null or zero user id counts as absent; for example, 12345 becomes "12345", while 0
            // gives "".
            if(userID != null && userID != 0){
                accountUserID = userID+"";
            }
        }
        return accountUserID;
    }

    public AccountInfo getAPIBoosterAccountInfo(){
        String account = getAccountUserID();
        String sessionId =  SharedUserUtils.getSessionIdHTTPS(BaseApplication.instance);
        // Either all three pieces are present or both strings are empty, so APIBooster never gets
        // an id without a session.
        if(mAccount == null || TextUtils.isEmpty(account) || TextUtils.isEmpty(sessionId))
            return new AccountInfo("","");
        return new AccountInfo(account,sessionId);
    }

    /**
     * 退出登录，重置登录后的一些变量数据
     */
    public void exit() {
        if(isExit){
            return;
        }
        isExit = true;
        // Read before deleteAllAccount below, which nulls the cache; the user id keys the stored
        // lock password.
        Account account = AccountManager.getInstance().getAccount();
        if (account != null) {
            SharedUserUtils.removeLockPwd(BaseApplication.instance, account.getUser_id() + "");
        }
        // After this, isLogin is false, so observers reacting to the LoginMsg posted below, such
        // as BaseManager.subResult, take their logged-out path.
        AccountManager.getInstance().deleteAllAccount();
        SharedUserUtils.userExit();
        PushUtils.delAlias(BaseApplication.instance);
        NewsUnreadManager.INSTANCE.request();
        googleLogout();
        MainEventMsg mainEventMsg = new MainEventMsg();
        mainEventMsg.setIndex(1);
        mainEventMsg.setSwich(3);
        mainEventMsg.setBuy(true);
        mainEventMsg.setForm("AccountFragment logout");
        // Notifies refresh-transaction listeners with a fixed index/swich/buy combination, tagged
        // with its source.
        SubjectFactory.getRefreshTransSub().postMsg(mainEventMsg);
        Context context = BaseApplication.instance;
        SubjectFactory.getLoginSub().postMsg(new LoginMsg());
        AlertPriceManager.getInstance().loginOut(context);
        EventBus.getDefault().post(new AccountEventMsg());
        // Session ids stored under the last login name are blanked, and the user map is then
        // written back.
        String userName = SharedStatusUtils.getLoginAccount(context);
        SpManager.INSTANCE.addSessionIdFromUserName(userName, "");
        SpManager.INSTANCE.addSessionHttpsIdFromUserName(userName, "");
        SpManager.INSTANCE.saveSpUserJson();

        /**
         * 清除所有关注币对数据
         */
        FavoriteLocalUtils.getInstance().cancelAllFavoriteCoin();
        // Runs after all favorite coins are cancelled, so the sync and reload that follow see the
        // emptied state.
        FavoriteLocalUtils.getInstance().syncLocalToFavorite();
        FavoriteLocalUtils.getInstance().reloadFavoriteCoinData();

        // Resets each in-this-login-period confirmation flag to true, so the next session shows
        // those prompts again.
        SharedStatusUtils.setShowSpotOrderConfirmInThisLoginPeriod(BaseApplication.instance,true);
        SharedStatusUtils.setShowCOrderConfirmInThisLoginPeriod(BaseApplication.instance,true);
        SharedStatusUtils.setShowFlashCloseConfirmInThisLoginPeriod(BaseApplication.instance,true);
        SharedStatusUtils.setShowClosePositionConfirmInThisLoginPeriod(BaseApplication.instance,true);
        SharedStatusUtils.setShowPriceAlertInThisLoginPeriod(BaseApplication.instance,true);

    }

    //退出google登录
    private static void googleLogout() {
        // Builds sign-in options and signs the client out; any exception is swallowed, so logout
        // continues even if the Google sign-in call fails.
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(BaseApplication.instance, gso);
            mGoogleSignInClient.signOut();
        } catch (Exception e) {
        }
    }

}
