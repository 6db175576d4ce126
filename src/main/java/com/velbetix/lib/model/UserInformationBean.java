/*
 * Maps a user-information reply to a single ResultBean record, unlike UserInfoBean in this
 * document, which maps a list of command-tagged records. The record's fields mirror that class's
 * ResultBean and add other_device_login and rookie_guide. Its login entries have no user_id field.
 * Gson fills every field by reflection from JSON keys of the same name, except rookieGuide, which
 * is bound through an annotation. The only logic is toString, which builds one debug string from
 * most of the record's fields. Nothing is shared between instances and no call order applies.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取用户信息
 */
public class UserInformationBean extends BaseModelBean {

    /**
     * A single object under the JSON key "result", not a list. A missing key or a JSON null leaves
     * it null, so callers must check before reading the record.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static so Gson can create it on its own. Field names keep the JSON spelling with
     * underscores, because Gson matches keys to field names; renaming one without an annotation
     * stops it from being filled.
     */
    public static class ResultBean {

        private String avatar;
        private String contact;
        private int continue_lend;
        private int contract_level;
        private int contract_mining;
        private String country;
        private String country_code;
        private String createdAt;
        private String email;
        private String email_verify;
        private String email_visible;
        private String invite_code;
        private String ip_province;
        private int is_active;
        private int is_bind_phone;
        private int is_bind_totp;
        private int is_ktxcore;
        private int is_lock;
        private int is_login_need_totp;
        private int is_real_name;
        private int is_trade_pwd;
        private String last_login_time;
        private String login_ip_address;
        private String nick_name;
        private int no_pwd;
        private int open_asset_product;
        private int open_bonds;
        private String open_contract;
        private int open_credit_account;
        private int open_credit_lend;
        /**
         * Absent from the matching record in UserInfoBean. A reply parsed there drops this key,
         * while here it is read as an int and defaults to 0 when missing.
         */
        private int other_device_login;
        private int pay_with_bix;
        private String phone;
        private String phone_visible;
        private String profileLang;
        private String real_name_deny;
        /**
         * The annotation maps the JSON key "rookie_guide" to the camel-case field name. Only the
         * string matters for parsing.
         */
        @SerializedName("rookie_guide")
        private String rookieGuide;
        private String secure_modifiedAt;
        /**
         * Typed long, so values past the int range fit. A fractional or oversized number fails
         * parsing.
         */
        private long setting_flag;
        /**
         * Typed double, so an integer such as 30 in the JSON is held as 30.0. toString prints it
         * in that form.
         */
        private double trade_pwd_period;
        private String user_desc;
        /**
         * Typed long, so user ids larger than 2147483647 parse without overflow.
         */
        private long user_id;
        private int user_level;
        private int user_type;
        /**
         * Filled with LoginedIpsBean objects from the JSON array. An empty array gives an empty
         * list, and an absent key gives null.
         */
        private List<LoginedIpsBean> logined_ips;

        public String getAvatar() {
            return avatar;
        }

        public String getContact() {
            return contact;
        }

        public int getContinue_lend() {
            return continue_lend;
        }

        public int getContract_level() {
            return contract_level;
        }

        public int getContract_mining() {
            return contract_mining;
        }

        public String getCountry() {
            return country;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail_verify() {
            return email_verify;
        }

        public String getEmail_visible() {
            return email_visible;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getIp_province() {
            return ip_province;
        }

        public int getIs_active() {
            return is_active;
        }

        public int getIs_bind_phone() {
            return is_bind_phone;
        }

        public int getIs_bind_totp() {
            return is_bind_totp;
        }

        public int getIs_ktxcore() {
            return is_ktxcore;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getIs_login_need_totp() {
            return is_login_need_totp;
        }

        public int getIs_real_name() {
            return is_real_name;
        }

        public int getIs_trade_pwd() {
            return is_trade_pwd;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public String getLogin_ip_address() {
            return login_ip_address;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getNo_pwd() {
            return no_pwd;
        }

        public int getOpen_asset_product() {
            return open_asset_product;
        }

        public int getOpen_bonds() {
            return open_bonds;
        }

        public String getOpen_contract() {
            return open_contract;
        }

        public int getOpen_credit_account() {
            return open_credit_account;
        }

        public int getOpen_credit_lend() {
            return open_credit_lend;
        }

        public int getOther_device_login() {
            return other_device_login;
        }

        public int getPay_with_bix() {
            return pay_with_bix;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_visible() {
            return phone_visible;
        }

        public String getProfileLang() {
            return profileLang;
        }

        public String getReal_name_deny() {
            return real_name_deny;
        }

        /**
         * Returns the text mapped from the JSON key "rookie_guide", or null when that key was not
         * sent.
         */
        public String getRookieGuide() {
            return rookieGuide;
        }

        public String getSecure_modifiedAt() {
            return secure_modifiedAt;
        }

        public long getSetting_flag() {
            return setting_flag;
        }

        public double getTrade_pwd_period() {
            return trade_pwd_period;
        }

        public String getUser_desc() {
            return user_desc;
        }

        public long getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getUser_type() {
            return user_type;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits through it change this
         * record.
         */
        public List<LoginedIpsBean> getLogined_ips() {
            return logined_ips;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContinue_lend(int continue_lend) {
            this.continue_lend = continue_lend;
        }

        public void setContract_level(int contract_level) {
            this.contract_level = contract_level;
        }

        public void setContract_mining(int contract_mining) {
            this.contract_mining = contract_mining;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmail_verify(String email_verify) {
            this.email_verify = email_verify;
        }

        public void setEmail_visible(String email_visible) {
            this.email_visible = email_visible;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setIp_province(String ip_province) {
            this.ip_province = ip_province;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public void setIs_bind_phone(int is_bind_phone) {
            this.is_bind_phone = is_bind_phone;
        }

        public void setIs_bind_totp(int is_bind_totp) {
            this.is_bind_totp = is_bind_totp;
        }

        public void setIs_ktxcore(int is_ktxcore) {
            this.is_ktxcore = is_ktxcore;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public void setIs_login_need_totp(int is_login_need_totp) {
            this.is_login_need_totp = is_login_need_totp;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
        }

        public void setIs_trade_pwd(int is_trade_pwd) {
            this.is_trade_pwd = is_trade_pwd;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setLogin_ip_address(String login_ip_address) {
            this.login_ip_address = login_ip_address;
        }

        /**
         * Keeps the caller's list reference without copying or checking for null.
         */
        public void setLogined_ips(List<LoginedIpsBean> logined_ips) {
            this.logined_ips = logined_ips;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setNo_pwd(int no_pwd) {
            this.no_pwd = no_pwd;
        }

        public void setOpen_asset_product(int open_asset_product) {
            this.open_asset_product = open_asset_product;
        }

        public void setOpen_bonds(int open_bonds) {
            this.open_bonds = open_bonds;
        }

        public void setOpen_contract(String open_contract) {
            this.open_contract = open_contract;
        }

        public void setOpen_credit_account(int open_credit_account) {
            this.open_credit_account = open_credit_account;
        }

        public void setOpen_credit_lend(int open_credit_lend) {
            this.open_credit_lend = open_credit_lend;
        }

        public void setOther_device_login(int other_device_login) {
            this.other_device_login = other_device_login;
        }

        public void setPay_with_bix(int pay_with_bix) {
            this.pay_with_bix = pay_with_bix;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_visible(String phone_visible) {
            this.phone_visible = phone_visible;
        }

        public void setProfileLang(String profileLang) {
            this.profileLang = profileLang;
        }

        public void setReal_name_deny(String real_name_deny) {
            this.real_name_deny = real_name_deny;
        }

        public void setRookieGuide(String rookieGuide) {
            this.rookieGuide = rookieGuide;
        }

        public void setSecure_modifiedAt(String secure_modifiedAt) {
            this.secure_modifiedAt = secure_modifiedAt;
        }

        public void setSetting_flag(long setting_flag) {
            this.setting_flag = setting_flag;
        }

        public void setTrade_pwd_period(double trade_pwd_period) {
            this.trade_pwd_period = trade_pwd_period;
        }

        public void setUser_desc(String user_desc) {
            this.user_desc = user_desc;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        /**
         * Debug text built by string concatenation. Null fields print as "null". Some String
         * values are wrapped in single quotes and others, such as nick_name and avatar, are not.
         * Not every field appears: invite_code, setting_flag and user_level, among others, are
         * left out. logined_ips prints through List.toString, and since LoginedIpsBean does not
         * override toString, each entry shows only its class name and hash.
         */
        @Override
        public String toString() {
            // The output starts with the label "Coin{" as written, so log searches must look for
            // that label and not the class name.
            return "Coin{" +
                    "user_id=" + user_id +
                    ", user_type=" + user_type +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    ", ip_province='" + ip_province + '\'' +
                    ", last_login_time='" + last_login_time + '\'' +
                    ", login_ip_address='" + login_ip_address + '\'' +
                    ", is_lock=" + is_lock +
                    ", is_active=" + is_active +
                    ", createdAt='" + createdAt + '\'' +
                    ", is_bind_totp=" + is_bind_totp +
                    ", is_bind_phone=" + is_bind_phone +
                    ", is_trade_pwd=" + is_trade_pwd +
                    ", is_real_name=" + is_real_name +
                    ", real_name_deny='" + real_name_deny + '\'' +
                    ", is_login_need_totp=" + is_login_need_totp +
                    ", pay_with_bix=" + pay_with_bix +
                    ", open_credit_account=" + open_credit_account +
                    ", open_credit_lend=" + open_credit_lend +
                    ", continue_lend=" + continue_lend +
                    ", email_verify='" + email_verify + '\'' +
                    ", trade_pwd_period=" + trade_pwd_period +
                    ", logined_ips=" + logined_ips +
                    ", open_bonds=" + open_bonds +
                    ", country='" + country + '\'' +
                    ", open_contract='" + open_contract + '\'' +
                    ", rookieGuide='" + rookieGuide + '\'' +
                    ", contract_mining=" + contract_mining +
                    ", is_ktxcore=" + is_ktxcore +
                    ", open_asset_product=" + open_asset_product +
                    ", nick_name=" + nick_name +
                    ", user_desc=" + user_desc +
                    ", contact=" + contact +
                    ", avatar=" + avatar +
                    ", other_device_login=" + other_device_login +
                    '}';
        }

        /**
         * Declared static so Gson can instantiate it directly. Unlike the login entry in
         * UserInfoBean, it has no user_id field, so a "user_id" key in each array element is
         * skipped during parsing.
         */
        public static class LoginedIpsBean {

            private String comment;
            private String createdAt;
            private int id;
            private String ip_province;
            private String ip_province_en;
            private int type;
            private String updatedAt;
            /**
             * Declared as Object, so Gson stores a String, a Double, a List or a Map according to
             * the JSON value, or null for a JSON null.
             */
            private Object user_agent;
            private String user_ip;

            public String getComment() {
                return comment;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Typed int, so an id above 2147483647 in the JSON makes parsing fail.
             */
            public int getId() {
                return id;
            }

            public String getIp_province() {
                return ip_province;
            }

            public String getIp_province_en() {
                return ip_province_en;
            }

            public int getType() {
                return type;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * Callers must check the runtime type of the returned value before casting it.
             */
            public Object getUser_agent() {
                return user_agent;
            }

            public String getUser_ip() {
                return user_ip;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIp_province(String ip_province) {
                this.ip_province = ip_province;
            }

            public void setIp_province_en(String ip_province_en) {
                this.ip_province_en = ip_province_en;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUser_agent(Object user_agent) {
                this.user_agent = user_agent;
            }

            public void setUser_ip(String user_ip) {
                this.user_ip = user_ip;
            }
        }
    }
}
