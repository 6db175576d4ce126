/*
 * Renders SPACE rows of the safety list with a fixed spacer layout; convert binds nothing, so the
 * row looks exactly as the layout was inflated.
 */
package com.velbetix.account.ui.safety.delegate;

import com.velbetix.account.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SpaceItemDelegate implements ItemViewDelegate<SafetyItemData> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_safety_space;
    }

    @Override
    public boolean isForViewType(SafetyItemData item, int position) {
        // Matches on item type alone; position is ignored.
        return item.getItemType() == ItemTypeEnum.SPACE;
    }

    @Override
    public void convert(ViewHolder holder, SafetyItemData safetyItemData, final int position) {
    }
}
