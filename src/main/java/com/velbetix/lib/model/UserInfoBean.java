/*
 * Holds a parsed server reply as plain Gson-mapped data. The result field is a list of ResultBeanX
 * entries. Each entry pairs a command name, read from the JSON key "cmd", with at most one
 * ResultBean user record, and that record carries a list of LoginedIpsBean login entries. Gson
 * fills the fields by reflection from matching JSON keys, so the getters and setters only read or
 * replace stored values and run no checks or conversions. No state is shared between instances and
 * no call order is needed. A key absent from the JSON leaves its field at the Java default of
 * null, 0 or 0.0.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoBean extends BaseModelBean {

    /**
     * Gson builds this list from a JSON array under the key "result". An empty array gives an
     * empty list. A missing key or a JSON null leaves the field null, so callers must check before
     * iterating.
     */
    private List<ResultBeanX> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean.
     */
    public List<ResultBeanX> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as is, with no copy and no null check.
     */
    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * Declared static so Gson can create instances on its own, with no enclosing UserInfoBean. One
     * element of the result array: a command name plus the record returned for it.
     */
    public static class ResultBeanX {

        /**
         * The annotation binds the JSON key "cmd" to this field. Renaming the Java field is
         * therefore harmless, but changing the string breaks the mapping and the value stays null.
         */
        @SerializedName("cmd")
        private String cmdX;
        /**
         * A nested object, not a list. A missing or null "result" key inside an entry leaves this
         * null while cmdX may still be set.
         */
        private ResultBean result;

        public String getCmdX() {
            return cmdX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setCmdX(String cmdX) {
            this.cmdX = cmdX;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat user record with one field per JSON key. The field names keep the JSON spelling,
         * underscores and mixed case included, because Gson matches keys to field names here
         * without any annotation. Renaming a field silently stops it from being filled.
         */
        public static class ResultBean {

            private String avatar;
            private String contact;
            /**
             * The int fields read JSON numbers, and a quoted number also parses. A JSON boolean or
             * non-numeric text in such a key makes parsing fail. A missing key leaves 0, which
             * cannot be told apart from a sent 0.
             */
            private int continue_lend;
            private int contract_level;
            private int contract_mining;
            private String country;
            private String country_code;
            private String createdAt;
            private String email;
            /**
             * Typed String while many neighbouring fields are int. Gson's string handling also
             * accepts a JSON number or boolean and stores its text, so either form parses here.
             */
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
            /**
             * String rather than int like the other open_ fields. Comparisons must use string
             * equality, not numeric checks.
             */
            private String open_contract;
            private int open_credit_account;
            private int open_credit_lend;
            private int pay_with_bix;
            private String phone;
            private String phone_visible;
            private String profileLang;
            private String real_name_deny;
            private String secure_modifiedAt;
            /**
             * Typed long, so values beyond the int range fit. A number with a fractional part or
             * too large for long fails parsing.
             */
            private long setting_flag;
            /**
             * Typed double, so a JSON integer such as 30 is stored as 30.0.
             */
            private double trade_pwd_period;
            private String user_desc;
            /**
             * Typed long, unlike the int id in LoginedIpsBean. This lets user ids larger than
             * 2147483647 parse.
             */
            private long user_id;
            private int user_level;
            private int user_type;
            /**
             * Gson fills this list with LoginedIpsBean objects built from each array element. It
             * stays null if the key is absent.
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
             * Hands out the stored list itself. Callers that edit it change this record too.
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
             * Stores the reference without copying. Later changes to the caller's list show up
             * here.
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
             * Declared static so Gson can instantiate it directly. Each instance is one element of
             * the logined_ips array, with fields named after its JSON keys.
             */
            public static class LoginedIpsBean {

                private String comment;
                private String createdAt;
                /**
                 * Typed int, so an id above 2147483647 in the JSON makes parsing fail. The user_id
                 * field beside it is long.
                 */
                private int id;
                private String ip_province;
                private String ip_province_en;
                private int type;
                private String updatedAt;
                /**
                 * Declared as Object, so Gson keeps whatever shape the JSON holds. A string
                 * becomes a String, a number a Double, an array a List and an object a Map. A JSON
                 * null stays null.
                 */
                private Object user_agent;
                /**
                 * Typed long, matching the user_id field of ResultBean.
                 */
                private long user_id;
                private String user_ip;

                public String getComment() {
                    return comment;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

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
                 * Callers get a plain Object and must test its runtime type before casting, since
                 * the field's declared type says nothing about its shape.
                 */
                public Object getUser_agent() {
                    return user_agent;
                }

                public long getUser_id() {
                    return user_id;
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

                /**
                 * Accepts any object. Nothing here restricts what a caller stores.
                 */
                public void setUser_agent(Object user_agent) {
                    this.user_agent = user_agent;
                }

                public void setUser_id(long user_id) {
                    this.user_id = user_id;
                }

                public void setUser_ip(String user_ip) {
                    this.user_ip = user_ip;
                }
            }
        }
    }
}
