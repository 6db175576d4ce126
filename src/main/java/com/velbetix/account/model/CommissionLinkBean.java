/*
 * Carries one commission invite-link record and lets it pass between Android components as a
 * Parcelable. Fields are filled through setters or the Parcel constructor. getInviteLink turns the
 * stored code into a link through WebUrl, and mIsDefault reads the default flag. writeToParcel and
 * the Parcel constructor must handle the same fourteen fields in the same order, because a Parcel
 * is read back by position.
 */
package com.velbetix.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.lib.utils.zendesk.WebUrl;

public class CommissionLinkBean implements Parcelable {
    private String id;
    private String desc;
    private String user_id;
    private String code;

    public String getRegister_count() {
        return register_count;
    }

    public void setRegister_count(String register_count) {
        this.register_count = register_count;
    }

    private String register_count;

    public String getLv1_self_part() {
        return lv1_self_part;
    }

    public void setLv1_self_part(String lv1_self_part) {
        this.lv1_self_part = lv1_self_part;
    }

    public String getLv1_other_part() {
        return lv1_other_part;
    }

    public void setLv1_other_part(String lv1_other_part) {
        this.lv1_other_part = lv1_other_part;
    }

    private String lv1_self_part;
    private String lv1_other_part;
    /**
     * An int flag; mIsDefault is its boolean view.
     */
    private int is_default;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    private int level;
    private String createdAt;
    private String updatedAt;
    /**
     * back2 is declared before back1, and the parcel code keeps that order, writing and reading
     * back2 then back1. Any change to it must be mirrored on both sides.
     */
    private String back2;

    public String getBack1() {
        return back1;
    }

    public void setBack1(String back1) {
        this.back1 = back1;
    }

    private String back1;
    private String tempDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Built on each call from the current code rather than stored, so it follows later setCode
     * calls. The link format itself lives in WebUrl.
     */
    public String getInviteLink() {
        return WebUrl.getInviteLink(getCode());
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBack2() {
        return back2;
    }

    public void setBack2(String back2) {
        this.back2 = back2;
    }

    public String getTempDesc() {
        return tempDesc;
    }

    public void setTempDesc(String tempDesc) {
        this.tempDesc = tempDesc;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; only strings and ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.user_id);
        dest.writeString(this.code);
        dest.writeString(this.register_count);
        dest.writeString(this.lv1_self_part);
        dest.writeString(this.lv1_other_part);
        dest.writeInt(this.is_default);
        dest.writeInt(this.level);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.back2);
        dest.writeString(this.back1);
        dest.writeString(this.tempDesc);
    }

    /**
     * As the only declared constructor, it leaves the class without a no-argument constructor. It
     * reads the fields in the order writeToParcel wrote them.
     */
    public CommissionLinkBean(Parcel in) {
        this.id = in.readString();
        this.desc = in.readString();
        this.user_id = in.readString();
        this.code = in.readString();
        this.register_count = in.readString();
        this.lv1_self_part = in.readString();
        this.lv1_other_part = in.readString();
        this.is_default = in.readInt();
        this.level = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.back2 = in.readString();
        this.back1 = in.readString();
        this.tempDesc = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single instances
     * and typed arrays when unparceling.
     */
    public static final Creator<CommissionLinkBean> CREATOR = new Creator<CommissionLinkBean>() {
        @Override
        public CommissionLinkBean createFromParcel(Parcel source) {
            return new CommissionLinkBean(source);
        }

        @Override
        public CommissionLinkBean[] newArray(int size) {
            return new CommissionLinkBean[size];
        }
    };

    /**
     * True only when is_default is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean mIsDefault(){
        return is_default==1;
    }
}
