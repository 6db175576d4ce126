/*
 * Country record with a code, English and Chinese names, and three identity-document fields used
 * for KYC, sent between Android components as a Parcelable. The document fields are stored as
 * strings but exposed as Integers. The getters map null or empty to 0, and the setters turn
 * numbers back into text by string concatenation. isUnsupported builds on those getters. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.velbetix.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velbetix.lib.base.BaseApplication;

public class CountryBean implements Parcelable {

    private String code;
    // 英文
    private String en;
    // 中文
    private String zh;

    /**
     * 护照
     * 0-不支持
     */
    private String passport;
    /**
     * 身份证
     * 0-不支持
     */
    private String id_card;
    /**
     * 驾驶证
     * 0-不支持
     */
    private String driver_license;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * shift values between fields.
     */
    public CountryBean(Parcel in) {
        code = in.readString();
        en = in.readString();
        zh = in.readString();
        passport = in.readString();
        id_card = in.readString();
        driver_license = in.readString();
    }

    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel in) {
            return new CountryBean(in);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    /**
     * language_type为0时显示中文，否则显示英文
     */
    public String getName() {
        // Any language_type other than LANGUAGE_CHINESE gives the English name.
        return BaseApplication.language_type==BaseApplication.LANGUAGE_CHINESE?zh:en;
    }

    public String getZh() {
        return zh;
    }

    public Integer getPassport() {
        // Null or empty gives 0. Any other non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(passport)? 0 : Integer.parseInt(passport);
    }

    public Integer getId_card() {
        return TextUtils.isEmpty(id_card)? 0 : Integer.parseInt(id_card);
    }

    public Integer getDriver_license() {
        return TextUtils.isEmpty(driver_license)? 0 : Integer.parseInt(driver_license);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setPassport(Integer passport) {
        // A null argument is stored as the text "null".
        this.passport = passport + "";
    }

    public void setId_card(Integer id_card) {
        this.id_card = id_card + "";
    }

    public void setDriver_license(Integer driver_license) {
        this.driver_license = driver_license + "";
    }

    /**
     * KYC上传，没有支持的证件类型
     */
    public boolean isUnsupported(){
        // True only when all three types resolve to 0. For example, passport "0", id_card "" and a
        // null driver_license all count as 0.
        return getPassport()==0 && getId_card()==0 && getDriver_license()==0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order must mirror the Parcel constructor.
        dest.writeString(code);
        dest.writeString(en);
        dest.writeString(zh);
        dest.writeString(passport);
        dest.writeString(id_card);
        dest.writeString(driver_license);
    }
}
