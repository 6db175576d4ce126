/*
 * Holds the same link data as WebUrlBean plus an optional Integer limit, and is Parcelable.
 * writeToParcel writes eleven strings, the Parcel constructor reads them back in that order, and
 * CREATOR rebuilds instances through the constructor. content, id, imgsrc, text, shareSrc and
 * limit are left out of the Parcel and come back null. Unlike WebUrlBean, none of its fields are
 * transient, so id and name also take part in Java or Gson serialization.
 */
package com.velbetix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebUrlComBean implements Parcelable {
    private String content;
    private String id;
    private String imgUrl;
    private String imgsrc;
    private String is_jump;
    private String jump_url;
    private String jump_comment;
    private String name;
    private String lang;

    /**
     * Boxed, so an absent value stays null instead of defaulting to 0; it is not parceled.
     */
    private Integer limit;

    public WebUrlComBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with WebUrlComBean(Parcel). Both lists must stay
        // aligned, because a Parcel is read by position and carries no field names.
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
     * Used by CREATOR. A field left out of writeToParcel must not be read here, or every later
     * read shifts by one.
     */
    public WebUrlComBean(Parcel in) {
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

    public Integer getLimit() {
        return limit;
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
     * Puts the constant first in the comparison, so a null is_jump returns false instead of
     * throwing.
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

    public void setLimit(Integer limit) {
        this.limit = limit;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWillBe(String willBe) {
        this.willBe = willBe;
    }

    /**
     * Declared after the accessors; placement does not affect initialization, and all of these
     * start null.
     */
    private String type;
    private String url;
    private Object shareSrc;

    private String startTime;
    private String text;
    private String title;
    private String willBe;

    /**
     * The Parcelable lookup point: createFromParcel delegates to the Parcel constructor, and
     * newArray allocates a sized array of nulls.
     */
    public static final Parcelable.Creator<WebUrlComBean> CREATOR = new Parcelable.Creator<WebUrlComBean>() {
        @Override
        public WebUrlComBean createFromParcel(Parcel source) {
            return new WebUrlComBean(source);
        }

        @Override
        public WebUrlComBean[] newArray(int size) {
            return new WebUrlComBean[size];
        }
    };
}
