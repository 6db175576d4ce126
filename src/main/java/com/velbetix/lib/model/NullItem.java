package com.velbetix.lib.model;

/**
 * Placeholder row of an empty list; NullDelegate shows mTip when it is set.
 */
public class NullItem {
    public String mTip;
}
