/*
 * Row model for the safety settings list. It holds a type that selects the row's delegate, a
 * title, a status text with its colour, a divider flag, a bound state and an optional map of extra
 * values. clone makes a shallow copy, so the copy shares the same strings and bundle map as the
 * source.
 */
package com.velbetix.account.ui.safety.delegate;

import java.util.Map;

public class SafetyItemData implements Cloneable {
    /**
     * The divider is shown unless it is turned off.
     */
    private boolean isShowLine = true;

    private String title;
    private String status;
    private int statusColor;
    /**
     * Null after the no-argument constructor until setItemType is called; delegates compare it
     * with enum values to claim the row.
     */
    private ItemTypeEnum itemType;

    /**
     * Starts as true for every new row.
     */
    boolean isBind = true;//判断当前绑定还是解除绑定的状态

    public SafetyItemData(ItemTypeEnum itemType) {
        this.itemType = itemType;
    }

    public SafetyItemData() {
    }

    public Map<String, Object> getBundle() {
        return bundle;
    }

    public void setBundle(Map<String, Object> bundle) {
        this.bundle = bundle;
    }

    /**
     * Extra values for the row; null until setBundle is called.
     */
    private Map<String, Object> bundle;

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public ItemTypeEnum getItemType() {
        return itemType;
    }

    public void setItemType(ItemTypeEnum itemType) {
        this.itemType = itemType;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }


    @Override
    public SafetyItemData clone() {
        SafetyItemData data = null;
        try {
            // Shallow copy: the bundle map is shared, not duplicated, so changing it through one
            // row changes it for the other.
            data = (SafetyItemData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable; if it were, the same
            // instance would be returned instead of a copy.
            return this;
        }
        return data;
    }
}
