/*
 * Records a row's place in an expandable group list: the group index, the child index within the
 * group, the group's child count and the group item. isEnd and isEndSecond compare the child index
 * against the count and the item's expand flags to tell whether a row is the last one shown.
 * hasChild, hasExpand, isExpand and isEndSecond read mItem, so setContext, setmItem or the item
 * constructor must supply it before they are used.
 */
package com.velbetix.lib.widget.expand;

import com.velbetix.lib.common.utils.CollectionUtils;

public class ExpandGroupIndexEntity {

    private int mGroupIndex, mChildIndex, mChildCount;

    private ExpandGroupItemEntity mItem;

    public int getChildCount() {
        return mChildCount;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public int getChildIndex() {
        return mChildIndex;
    }

    public ExpandGroupItemEntity getmItem() {
        return mItem;
    }

    /**
     * 是不是有子项
     */
    public boolean hasChild() {
        return getmItem().hasChild();
    }

    public boolean hasExpand() {
        return getmItem().hasExpand();
    }

    /**
     * 是不是子项 的 最后一项
     * 正常展开的是 最后一个item, 不展开的是 索引为 1 的一项
     */
    public boolean isEnd() {
        // The middle test groups as (!isExpand() && mChildIndex == 1). For example, with a count
        // of 5, index 1 ends a collapsed group, while an expanded group ends only at index 4. A
        // group with no children counts as ended at any index.
        return mChildIndex == mChildCount - 1 || !isExpand() && mChildIndex == 1 || mChildCount == 0;
    }

    /**
     * 子 的 展开 是不是最后一项
     */
    public boolean isEndSecond() {
        // For example, with a count of 6 and 2 second-level children, an expanded group whose
        // second level is collapsed ends at index 3 (6 - 1 - 2). Index 5 ends the group in any
        // state.
        return mChildIndex == mChildCount - 1
                || isExpand()
                && !getmItem().ismExpandSecond()
                && mChildIndex == mChildCount - 1 - getmItem().getmChildListSecondCount();
    }

    public boolean isExpand() {
        return getmItem().isExpand();
    }

    public void setChildCount(int childCount) {
        this.mChildCount = childCount;
    }

    public void setChildIndex(int childIndex) {
        this.mChildIndex = childIndex;
    }

    public void setContext(int groupIndex, int childIndex, ExpandGroupItemEntity item) {
        this.mGroupIndex = groupIndex;
        this.mChildIndex = childIndex;
        this.mItem = item;
        // The count comes from the item's child list and falls back to 0 when CollectionUtils
        // reports the list as empty, which makes isEnd true.
        this.mChildCount = CollectionUtils.isEmpty(item.getChildList()) ? 0 : item.getChildList().size();
    }

    public void setGroupIndex(int groupIndex) {
        this.mGroupIndex = groupIndex;
    }

    public void setmItem(ExpandGroupItemEntity item) {
        this.mItem = item;
    }

    public ExpandGroupIndexEntity() {
    }

    public ExpandGroupIndexEntity(int groupIndex, int childIndex, ExpandGroupItemEntity item) {
        this.mGroupIndex = groupIndex;
        this.mChildIndex = childIndex;
        this.mItem = item;
        this.mChildCount = CollectionUtils.isEmpty(mItem.getChildList()) ? 0 : mItem.getChildList().size();
    }

    public ExpandGroupIndexEntity(int groupIndex, int childIndex, int childCount) {
        this.mGroupIndex = groupIndex;
        this.mChildIndex = childIndex;
        this.mChildCount = childCount;
    }
}
