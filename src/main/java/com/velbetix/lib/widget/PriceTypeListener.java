package com.velbetix.lib.widget;

/**
 * Shared behaviour of BottomChooseDialog items that carry no icon of their own.
 */
public interface PriceTypeListener {

    /**
     * The icon of an item without one: "", which BottomChooseDialog shows as no icon.
     */
    static String getIcon(BottomChooseDialog.IBean bean) {
        return "";
    }
}
