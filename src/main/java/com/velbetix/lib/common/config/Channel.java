/*
 * Distribution channels, each with a numeric value. The name argument is not stored, so name()
 * returns the constant's identifier.
 */
package com.velbetix.lib.common.config;

public enum Channel {
    ktx_website("ktx_website", 4),
    ktx_google("ktx_google", 9),
    ;
    private int value;

    Channel(String name, int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
