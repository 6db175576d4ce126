/*
 * A mutable holder for a named item with an id, a content string and a start and expiry time. All
 * five values are kept as raw strings with no parsing or checks.
 */
package com.velbetix.app.model;

public class ServerUpdateBean {
    
    /**
     * The fields have package-private access, so code in the same package can read or write them
     * without the accessors.
     */
    String content;
    String expiredAt;
    String id;
    String name;
    String startAt;
    
    public String getContent() {
        return content;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }
}
