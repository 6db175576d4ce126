/*
 * Wraps the Account held by AccountManager and turns its fields into display strings and flags for
 * the UI. The constructor takes a snapshot of the current account, and refresh must be called to
 * see a newer one. getVerifyType, isEyeOpen and isRealName instead read AccountManager again on
 * each call. Only getNicknameDisplay, hasNickname and isLogin handle a null snapshot; the other
 * accessors expect a logged-in account.
 */
package com.velbetix.lib.account;

import android.text.TextUtils;

import com.velbetix.lib.db.Account;
import com.velbetix.lib.manager.AccountManager;

/*
 * 对Account方法再封装
 */
public class AccountProxy {

    /**
     * Snapshot from construction or the last refresh; null means no account, which isLogin reports
     * as logged out.
     */
    private Account account;

    public AccountProxy() {
        account = AccountManager.getInstance().getAccount();
    }

    /**
     * Fallback order: visible email, visible phone, raw email unless it is the literal "***", raw
     * phone, then "--". With both visible fields empty, email "***" and a non-empty phone, the
     * phone is returned.
     */
    public String getAccountDisplay(){
        String email_visible = account.getEmail_visible();
        if(!TextUtils.isEmpty(email_visible)){
            return email_visible;
        }

        String phone_visible = account.getPhone_visible();
        if(!TextUtils.isEmpty(phone_visible)){
            return phone_visible;
        }

        String email = account.getEmail();
        if (!TextUtils.isEmpty(email) && !TextUtils.equals(email, "***")) {
            return email;
        }
        if (!TextUtils.isEmpty(account.getPhone())) {
            return account.getPhone();
        }

        return "--";
    }

    public String getAvatar() {
        return account.getAvatar();
    }

    public String getCountryCode() {
        return account.getCountry_code();
    }

    /**
     * Prefers the visible email; when that is empty the raw email is returned as is, even if null
     * or empty.
     */
    public String getEmailDisplay() {
        return TextUtils.isEmpty(account.getEmail_visible()) ? account.getEmail() : account.getEmail_visible();
    }

    /**
     * Same fallback chain as getAccountDisplay, but nick_name_Origin is tried first and a missing
     * account gives "--".
     */
    public String getNicknameDisplay() {

        if(account == null)return "--";

        String nick_name_Origin = account.getNick_name_Origin();
        if (!TextUtils.isEmpty(nick_name_Origin)) {
            return nick_name_Origin;
        }

        String email_visible = account.getEmail_visible();
        if(!TextUtils.isEmpty(email_visible)){
            return email_visible;
        }

        String phone_visible = account.getPhone_visible();
        if(!TextUtils.isEmpty(phone_visible)){
            return phone_visible;
        }

        String email = account.getEmail();
        if(!TextUtils.isEmpty(email) && !TextUtils.equals(email, "***")){
            return email;
        }

        String phone = account.getPhone();
        if(!TextUtils.isEmpty(phone)){
            return phone;
        }

        return "--";
    }

    public Account getOrigin() {
        return account;
    }

    public String getPhoneDisplay() {
        return TextUtils.isEmpty (account.getPhone_visible ()) ? account.getPhone () : account.getPhone_visible ();
    }

    public String getUserId() {
        // Appending "" converts the id to its string form.
        return account.getUser_id() + "";
    }

    /**
     * 1: totp, 2:phone, 3:totp&phone
     * 身份验证类型：
     *  1为只有totp需要密码身份验证, 2为只有手机验证码需要密码身份验证, 3为totp与手机验证码都需要密码身份验证, 0为不需要密码身份验证
     * @return 验证类型
     */
    public int getVerifyType() {
        // Reads the live account, not the snapshot, so the result is current without refresh. Totp
        // bound without phone gives 1, phone without totp gives 2, both give 3, neither gives 0.
        Account account = AccountManager.getInstance().getAccount();
        if (account == null) {
            return 0;
        }
        boolean hasPhone = account.getIs_bind_phone() == 1;
        boolean hasTotp = account.getIs_bind_totp() == 1;
        if (hasTotp && !hasPhone){
            return 1;
        } else if (!hasTotp && hasPhone){
            return 2;
        } else if (hasTotp){
            return 3;
        }
        return 0;
    }

    public boolean hasNickname() {

        if(account == null)return false;

        return !TextUtils.isEmpty(account.getNick_name_Origin());
    }

    public boolean isBindEmail() {
        return account.isBindEmail();
    }

    public boolean isBindPhone() {
        return account.getIs_bind_phone() == 1;
    }

    public boolean isBindTotp() {
        return account.getIs_bind_totp() == 1;
    }

    /**
     * 是否显示邮箱或手机的眼睛按钮
     */
    public boolean isEyeOpen(){
        // Reads the live account; the result is true when either the visible email or the visible
        // phone is non-empty.
        Account account = AccountManager.getInstance().getAccount();
        if (account == null) {
            return false;
        }
        // 绑定邮箱
        if(!TextUtils.isEmpty(account.getEmail_visible())){
            return true;
        }
        return !TextUtils.isEmpty(account.getPhone_visible());
    }
    public boolean isLogin() {
        return account != null;
    }

    public boolean isRealName() {
        Account account = AccountManager.getInstance().getAccount();
        // Only an is_real_name value of 3 counts as verified; every other value, or no account,
        // gives false.
        return account != null && account.getIs_real_name() == 3;
    }

    public boolean noPwd() {
        return  account.noPwd();
    }

    /**
     * Replaces the snapshot so that the getters which use the field see AccountManager's current
     * account.
     */
    public void refresh() {
        account = AccountManager.getInstance().getAccount();
    }
}
