package com.velbetix.lib.widget.expand;

import java.util.List;

/**
 * A group row of an expandable list: its own data (parent) and its child rows. Collapsed, a group
 * shows only its first two children.
 */
public class ExpandGroupItemEntity<P, C> {

    private P parent;
    private List<C> childList;
    private boolean expand;
    private boolean mExpandSecond;
    private int mChildListSecondCount;

    public P getParent() {
        return parent;
    }

    public void setParent(P parent) {
        this.parent = parent;
    }

    public List<C> getChildList() {
        return childList;
    }

    public void setChildList(List<C> childList) {
        this.childList = childList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Toggles between expanded and collapsed.
     */
    public void setExpand() {
        expand = !expand;
    }

    public boolean hasChild() {
        return childList != null && !childList.isEmpty();
    }

    /**
     * True when collapsing hides something, i.e. there are more than two children.
     */
    public boolean hasExpand() {
        return childList != null && childList.size() > 2;
    }

    public boolean ismExpandSecond() {
        return mExpandSecond;
    }

    public int getmChildListSecondCount() {
        return mChildListSecondCount;
    }
}
