/*
 * A plain holder for six string values (id, title, track name, url, language and image source).
 * All six have getters, but only id, title and trackName have setters, so url, lang and imgsrc
 * stay null unless something writes the fields by other means.
 */
package com.velbetix.app.model;

public class FestAvtiveBean {


    private String id;
    private String title;
    private String trackName;
    private String url;
    private String lang;
    private String imgsrc;

    public String getId() {
        return id;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getLang() {
        return lang;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }
}
