/*
 * Maps a login reply: a message plus a list whose entries wrap the logged-in user's session and
 * account state. The innermost ResultBean adds two derived checks, isSignUp on createdAt and
 * isBindEmail on email. It is also Parcelable, so the session can be passed between Android
 * components. Its parcel code writes and reads the same fields in the same order, and only those
 * fields come back after unparceling.
 */
package com.velbetix.account.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.utils.DateUtils;

import java.util.List;

public  class LoginBean extends BaseModelBean {

    private String msg;
    /**
     * Null until set or parsed, so callers check it before indexing into it.
     */
    private List<ResultBeanX> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    public static class ResultBeanX {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean implements Parcelable{

            private String session_id;
            private String user_id;
            /**
             * The is_* fields are int flags kept as received; no getter here converts them to
             * boolean.
             */
            private int is_logned;
            private int is_totp;
            private int is_phone;
            private int is_trade_pwd;
            private String avatar;
            private String phone;
            private String email;
            private int is_open_lend;
            private int is_open_account;
            private int is_real_name;
            private String country_code;

            /**
             * Not part of the parcel sequence, so after unparceling it is null.
             */
            private String createdAt;

            // Registered within the last three minutes
            public boolean isSignUp(){
                // The result is compared with System.currentTimeMillis, so it is treated as epoch
                // milliseconds.
                long millisecond = DateUtils.getMillisecond(createdAt);
                // 3*60*1000 is 180000 ms. Created 100 s ago gives 100000 < 180000, so true;
                // created 200 s ago gives 200000, so false. A createdAt later than the device
                // clock makes the difference negative, which also returns true.
                return (System.currentTimeMillis()
                        -millisecond
                )
                        <3*60*1000;
            }

            /**
             * Int flags with no boolean helper; the spelling Verifiy is kept in the accessor
             * names.
             */
            private int needTotp;
            private int needEmailVerifiy;

            public int getNeedEmailVerifiy() {
                return needEmailVerifiy;
            }

            public int getNeedTotp() {
                return needTotp;
            }

            /**
             * TextUtils.isEmpty counts null as empty and TextUtils.equals is null-safe, so null,
             * an empty string and exactly "***" all give false. Any other text gives true.
             */
            public boolean isBindEmail(){
                return !TextUtils.isEmpty(email)&&!TextUtils.equals(email,"***");
            }

            public void setNeedEmailVerifiy(int needEmailVerifiy) {
                this.needEmailVerifiy = needEmailVerifiy;
            }

            public void setNeedTotp(int needTotp) {
                this.needTotp = needTotp;
            }

            public String getSession_id() {
                return session_id;
            }

            public void setSession_id(String session_id) {
                this.session_id = session_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getIs_logned() {
                return is_logned;
            }

            public void setIs_logned(int is_logned) {
                this.is_logned = is_logned;
            }

            public int getIs_totp() {
                return is_totp;
            }

            public void setIs_totp(int is_totp) {
                this.is_totp = is_totp;
            }

            public int getIs_phone() {
                return is_phone;
            }

            public void setIs_phone(int is_phone) {
                this.is_phone = is_phone;
            }

            public int getIs_trade_pwd() {
                return is_trade_pwd;
            }

            public void setIs_trade_pwd(int is_trade_pwd) {
                this.is_trade_pwd = is_trade_pwd;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getIs_open_account() {
                return is_open_account;
            }

            public void setIs_open_account(int is_open_account) {
                this.is_open_account = is_open_account;
            }

            public int getIs_real_name() {
                return is_real_name;
            }

            public void setIs_real_name(int is_real_name) {
                this.is_real_name = is_real_name;
            }

            public int getIs_open_lend() {
                return is_open_lend;
            }

            public void setIs_open_lend(int is_open_lend) {
                this.is_open_lend = is_open_lend;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.session_id);
                dest.writeString(this.user_id);
                dest.writeInt(this.is_logned);
                dest.writeInt(this.is_totp);
                dest.writeInt(this.is_phone);
                dest.writeInt(this.is_trade_pwd);
                dest.writeString(this.avatar);
                dest.writeString(this.phone);
                dest.writeString(this.email);
                dest.writeInt(this.is_open_lend);
                dest.writeInt(this.is_open_account);
                dest.writeInt(this.is_real_name);
                dest.writeInt(this.needTotp);
                dest.writeInt(this.needEmailVerifiy);
            }

            /**
             * Declared explicitly because the Parcel constructor would otherwise leave the class
             * with no no-argument constructor, so an empty bean can still be made with new
             * ResultBean().
             */
            public ResultBean() {
            }

            public ResultBean(Parcel in) {
                this.session_id = in.readString();
                this.user_id = in.readString();
                this.is_logned = in.readInt();
                this.is_totp = in.readInt();
                this.is_phone = in.readInt();
                this.is_trade_pwd = in.readInt();
                this.avatar = in.readString();
                this.phone = in.readString();
                this.email = in.readString();
                this.is_open_lend = in.readInt();
                this.is_open_account = in.readInt();
                this.is_real_name = in.readInt();
                this.needTotp = in.readInt();
                this.needEmailVerifiy = in.readInt();
            }

            /**
             * Android finds this public static field by the name CREATOR when unparceling; it
             * delegates to the Parcel constructor.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    return new ResultBean(source);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };
        }
    }
}
