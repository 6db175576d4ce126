/*
 * Models a user profile as a LitePal-persisted record, with server fields kept under their
 * snake_case names and many status flags stored as ints. Boolean helpers such as isBindPhone,
 * isBindGoogle, isOpenCreditAccount and inContractMining read a flag as set only when it equals 1,
 * while isOpenContract compares against the string "1". Display accessors fall back step by step:
 * getNick_name uses the bound email and then a phone value from StarTextUtils, and getUser_desc
 * uses a string resource from the application. Two static helpers map numeric levels independently
 * of any instance.
 */
package com.velbetix.lib.db;

import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.ui.StarTextUtils;

import org.litepal.crud.LitePalSupport;

/**
 * 用户信息
 */
public class Account extends LitePalSupport {

    private Long user_id;
    private String nick_name; //     用户昵称
    private String country;
    private String user_desc;

    private String email;
    private String email_verify;
    private String email_visible;
    private String phone;
    private String phone_visible;
    private String contact;
    private String country_code;
    private String login_ip_address;
    private String ip_province;
    private String createdAt;
    private String invite_code;
    private String profileLang;
    private String secure_modifiedAt;
    private int user_type;
    private String open_contract;//1:是开户,未开户其他值(0,1,null)
    private String real_name_deny;//实名认证提交拒绝理由
    private String avatar; //     用户头像
    private String rookieGuide;

    private String last_login_time;
    /**
     * The default of 0 makes isOpenProduct false until the server sets 1.
     */
    private int open_asset_product = 0;//资管产品上线功能开关（1：开 0：关）

    /**
     * Starts at 3, not 0, yet inContractMining stays false until the value becomes exactly 1.
     */
    private int contract_mining = 3;// 是否启用合约挖矿（1:已开启）

    private int no_pwd;//是否否密码借贷 1:是 0:不是

    private int open_bonds;//债券是否开通

    private int user_level; // 用户等级
    private int continue_lend;
    private int is_ktxcore;//是否是KTXCore用户
    private int contract_level;
    private long id;
    private long setting_flag;
    /**
     * These boxed flags default to 0; among their getters only getIs_bind_phone maps a stored null
     * to 0.
     */
    private Integer is_lock = 0; //是否被锁定（禁用）
    private Integer is_active = 0; //是否已激活
    private Integer is_bind_totp = 0; //用户是否绑定了totp
    private Integer is_bind_phone = 0; //用户是否绑定了手机
    private Integer is_trade_pwd = 0; //用户是否设置了交易密码
    private Integer is_real_name = 0; //用户是否完成实名验证
    private Integer is_login_need_totp = 0; //登录时是否需要totp验证
    private Integer pay_with_bix = 0; //用户是否用BIX抵扣币币交易费用
    private Integer open_credit_account = 0; //是否开通信用账户,0：否；1:是
    private int other_device_login = 0; //是否在异地登陆
    private double trade_pwd_period;
    private Integer open_credit_lend = 0; //是否开启信用账户借币功能,0：关闭；1:开启

    public int getOther_device_login() {
        return other_device_login;
    }

    public void setOther_device_login(int other_device_login) {
        this.other_device_login = other_device_login;
    }

    public double getTrade_pwd_period() {
        return trade_pwd_period;
    }

    public void setTrade_pwd_period(double trade_pwd_period) {
        this.trade_pwd_period = trade_pwd_period;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSetting_flag() {
        return setting_flag;
    }

    public void setSetting_flag(long setting_flag) {
        this.setting_flag = setting_flag;
    }

    // 按类型换算用户等级
    public static int level(int apiLevel, int userLevel) {
        switch (apiLevel) {
            case 1:
                return userLevel + 1;
            case 2:
                return userLevel % 9;
            case 3:
                return userLevel % 20;
        }
        return userLevel;
    }

    // 按等级区间返回等级类型
    public static int typeLevel(int userLevel) {
        if (userLevel <= 9)
            return 1;
        else if (userLevel <= 19)
            return 2;
        else if (userLevel <= 49)
            return 3;
        else
            return 4;
    }

    //    用户是否设置了交易密码
    public int getIs_trade_pwd() {
        return is_trade_pwd;
    }

    public void setIs_trade_pwd(int is_trade_pwd) {
        this.is_trade_pwd = is_trade_pwd;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * A non-empty nickname wins; otherwise a bound email is returned, else the phone passed
     * through StarTextUtils.getStarPhone. Use getNick_name_Origin for the stored value alone.
     */
    public String getNick_name() {
        if (nick_name != null && !nick_name.isEmpty()) {
            return nick_name;
        }

        if (isBindEmail()) {
            return getEmail();
        }
        return StarTextUtils.getStarPhone(getPhone());
    }

    public String getNick_name_Origin() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail_verify() {
        return email_verify;
    }

    public void setEmail_verify(String email_verify) {
        this.email_verify = email_verify;
    }

    public String getEmail_visible() {
        return email_visible;
    }

    public void setEmail_visible(String email_visible) {
        this.email_visible = email_visible;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone_visible() {
        return phone_visible;
    }

    public void setPhone_visible(String phone_visible) {
        this.phone_visible = phone_visible;
    }

    public String getLogin_ip_address() {
        return login_ip_address;
    }

    public void setLogin_ip_address(String login_ip_address) {
        this.login_ip_address = login_ip_address;
    }

    public String getIp_province() {
        return ip_province;
    }

    public void setIp_province(String ip_province) {
        this.ip_province = ip_province;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getProfileLang() {
        return profileLang;
    }

    public void setProfileLang(String profileLang) {
        this.profileLang = profileLang;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getIs_bind_phone() {
        // Treats a null flag as 0, so callers always receive a plain int.
        return is_bind_phone == null ? 0 : is_bind_phone;
    }

    // 是否绑定手机
    public boolean isBindPhone() {
        // Compares the boxed value to 1 by unboxing it, so only exactly 1 counts as bound.
        return is_bind_phone == 1;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public int getIs_bind_totp() {
        return is_bind_totp;
    }

    // 判断是否绑定了谷歌验证器
    public boolean isBindGoogle() {
        return is_bind_totp == 1;
    }

    public void setIs_bind_totp(int is_bind_totp) {
        this.is_bind_totp = is_bind_totp;
    }

    //是否实名认证
    public int getIs_real_name() {
        return is_real_name;
    }

    /**
     * 是否绑定了邮箱
     */
    public boolean isBindEmail() {
        // Any email counts as bound unless it is empty or the literal "***"; getNick_name and
        // getShowName depend on this test.
        return !TextUtils.isEmpty(email) && !TextUtils.equals(email, "***");
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    //是否用BIX抵扣币币交易费用
    public int getPay_with_bix() {
        return pay_with_bix;
    }

    public void setPay_with_bix(int pay_with_bix) {
        this.pay_with_bix = pay_with_bix;
    }

    //是否开通信用账户,0：否；1:是
    public int getOpen_credit_account() {
        return open_credit_account;
    }

    public void setOpen_credit_account(int open_credit_account) {
        this.open_credit_account = open_credit_account;
    }

    public String getSecure_modifiedAt() {
        return secure_modifiedAt;
    }

    public void setSecure_modifiedAt(String secure_modifiedAt) {
        this.secure_modifiedAt = secure_modifiedAt;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public boolean isChildAccount() {
        // A user_type of exactly 100 marks a child account; no getter exposes user_type directly.
        return user_type == 100;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    //是否开通信用账户
    public boolean isOpenCreditAccount() {
        return open_credit_account == 1;
    }

    public int getOpen_credit_lend() {
        return open_credit_lend;
    }

    public void setOpen_credit_lend(int open_credit_lend) {
        this.open_credit_lend = open_credit_lend;
    }

    //登录时是否需要totp验证
    public int getIs_login_need_totp() {
        return is_login_need_totp;
    }

    public void setIs_login_need_totp(int is_login_need_totp) {
        this.is_login_need_totp = is_login_need_totp;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isKTXCore() {
        return is_ktxcore == 1;
    }

    public int getIs_ktxcore() {
        return is_ktxcore;
    }

    public void setIs_ktxcore(int is_ktxcore) {
        this.is_ktxcore = is_ktxcore;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getContract_level() {
        return contract_level;
    }

    public void setContract_level(int contract_level) {
        this.contract_level = contract_level;
    }

    public int getContract_mining() {
        return contract_mining;
    }
    //是否启用合约挖矿
    public void setContract_mining(int contract_mining) {
        this.contract_mining = contract_mining;
    }

    //是否启用合约挖矿   1:已开启
    public boolean inContractMining() {
        // True only for exactly 1, so the default of 3 reads as not enabled.
        return contract_mining == 1;
    }

    /**
     * 是否是在其他设备登陆
     */
    public boolean isLoginedInOtherDevices() {
        // Only a value of 1 counts as a login on another device; 0 and any other value do not.
        return other_device_login == 1;
    }

    public int getUser_level() {
            return user_level;
        }

    public String getUser_desc() {
        if (user_desc != null && !user_desc.isEmpty()) {
            return user_desc;
        }
        // An empty or null description falls back to a localized hint, read through the
        // BaseApplication.instance context.
        return BaseApplication.instance.getString(R.string.user_desc_hint);
    }
    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUser_level(int userLevel) {
        this.user_level = userLevel;
    }

    public int getOpen_bonds() {
        return open_bonds;
    }

    public void setOpen_bonds(int open_bonds) {
        this.open_bonds = open_bonds;
    }

    public int getContinue_lend() {
        return continue_lend;
    }
    public void setContinue_lend(int continue_lend) {
        this.continue_lend = continue_lend;
    }

    public String getOpen_contract() {
        return open_contract;
    }

    public void setOpen_contract(String open_contract) {
        this.open_contract = open_contract;
    }

    public boolean isOpenContract(){
        // Only the exact string "1" means open; "0", null or any other value means not open, as
        // the field note says.
        return "1".equals(open_contract);
    }

    /**
     * Writes "1" or "0", so isOpenContract reads back the same boolean.
     */
    public void setOpenContract(boolean isOpen) {
        this.open_contract = isOpen ? "1" : "0";
    }

    public void setNo_pwd(int no_pwd) {
        this.no_pwd = no_pwd;
    }

    /**
     * Stores 1 or 0, so noPwd returns the boolean that was passed in.
     */
    public void setNo_pwd(boolean value) {
        no_pwd = value ? 1 : 0;
    }

    public boolean noPwd() {
        return no_pwd == 1;
    }

    public String getReal_name_deny() {
        return real_name_deny;
    }

    public void setReal_name_deny(String real_name_deny) {
        this.real_name_deny = real_name_deny;
    }

    public String getRookieGuide() {
        return rookieGuide;
    }

    public void setRookieGuide(String rookieGuide) {
        this.rookieGuide = rookieGuide;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * getNick_name already falls back to the email when it is bound, so this branch runs only when
     * both the nickname and the phone-based fallback come back empty. In that case it returns the
     * raw getPhone() value.
     */
    public String getShowName() {
        String showName = "";
        if (TextUtils.isEmpty(getNick_name())) {
            if (isBindEmail()) {
                showName = getEmail();
            } else {
                showName = getPhone();
            }
        } else {
            showName = getNick_name();
        }
        return showName;
    }

    public int getOpen_asset_product() {
        return open_asset_product;
    }

    public void setOpen_asset_product(int open_asset_product) {
        this.open_asset_product = open_asset_product;
    }

    /**
     * Only 1 turns the feature on, matching the 1/0 note on the field.
     */
    public boolean isOpenProduct() {
        return open_asset_product == 1;
    }
}
