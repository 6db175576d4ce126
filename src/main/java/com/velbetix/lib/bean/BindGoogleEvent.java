package com.velbetix.lib.bean;

/**
 * Posted when a security item was bound: type 0 Google authenticator, 1 phone.
 */
public class BindGoogleEvent {
    public final int type;

    public BindGoogleEvent() {
        this(0);
    }

    public BindGoogleEvent(int type) {
        this.type = type;
    }
}
