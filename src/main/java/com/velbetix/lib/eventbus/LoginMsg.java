/*
 * Holds one logInfo string, null until setLogInfo assigns it.
 */
package com.velbetix.lib.eventbus;

public class LoginMsg {
    String logInfo;

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
