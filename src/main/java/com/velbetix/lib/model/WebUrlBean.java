/*
 * Holds link data (image, url, language, type, timing, title and jump target) and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * same eleven strings in the same order, and CREATOR rebuilds instances through that constructor.
 * content, id, imgsrc, text, shareSrc and trackName are not written, so a rebuilt copy has them
 * null. isJump turns the string flag into a boolean.
 */
package com.velbetix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebUrlBean implements Parcelable {
    private String content;
    /**
     * id, name and trackName are transient, so Java serialization skips them, and so does Gson
     * with its default settings. name still travels through the Parcel.
     */
    private transient String id;
    private String imgUrl;
    private String imgsrc;
    private String is_jump;
    private String jump_url;
    private String jump_comment;
    private transient String name;
    private String lang;

    public WebUrlBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in WebUrlBean(Parcel) field for field. A new field
        // has to be added at the same position in both.
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
        dest.writeString(this.lang);
        dest.writeString(this.type);
        dest.writeString(this.startTime);
        dest.writeString(this.willBe);
        dest.writeString(this.title);
        dest.writeString(this.is_jump);
        dest.writeString(this.jump_url);
        dest.writeString(this.jump_comment);
        dest.writeString(this.name);
    }

    /**
     * Reads back in the exact write order; readString returns null for any field that was written
     * as null.
     */
    public WebUrlBean(Parcel in) {
        this.imgUrl = in.readString();
        this.url = in.readString();
        this.lang = in.readString();
        this.type = in.readString();
        this.startTime = in.readString();
        this.willBe = in.readString();
        this.title = in.readString();
        this.is_jump = in.readString();
        this.jump_url = in.readString();
        this.jump_comment = in.readString();
        this.name = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getJump_comment() {
        return jump_comment;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public Object getShareSrc() {
        return shareSrc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    private transient String trackName;

    public String getTrackName() {
        return trackName;
    }

    /**
     * These are ordinary instance fields even though they are declared below the methods. In the
     * Parcel, url is written second and type fourth.
     */
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWillBe() {
        return willBe;
    }

    /**
     * True only for the exact string "1"; null, "0", "true" or " 1" all give false.
     */
    public boolean isJump() {
        if ("1".equals(is_jump)) {
            return true;
        }
        return false;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setIs_jump(String is_jump) {
        this.is_jump = is_jump;
    }

    public void setJump_comment(String jump_comment) {
        this.jump_comment = jump_comment;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareSrc(Object shareSrc) {
        this.shareSrc = shareSrc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWillBe(String willBe) {
        this.willBe = willBe;
    }

    private Object shareSrc;

    private String startTime;
    private String text;
    private String title;
    private String willBe;

    /**
     * Required by Parcelable: Android looks up this static field to recreate instances, and
     * newArray supplies typed arrays for parcelled lists.
     */
    public static final Creator<WebUrlBean> CREATOR = new Creator<WebUrlBean>() {
        @Override
        public WebUrlBean createFromParcel(Parcel source) {
            return new WebUrlBean(source);
        }

        @Override
        public WebUrlBean[] newArray(int size) {
            return new WebUrlBean[size];
        }
    };
}
