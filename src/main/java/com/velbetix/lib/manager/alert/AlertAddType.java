/*
 * Alert directions; each flag is the text stored in the type column.
 */
package com.velbetix.lib.manager.alert;

public enum AlertAddType {
    Up("0"),Down("1");

    public String getFlag() {
        return flag;
    }
    String flag;

    AlertAddType(String flag) {
        this.flag = flag;
    }

}
