/*
 * Renders TWO_VERIFY_TITLE rows of the safety list with a fixed title layout; convert binds
 * nothing, so the row shows the layout as inflated.
 */
package com.velbetix.account.ui.safety.delegate;

import com.velbetix.account.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TwoVerifyTitleDelegate implements ItemViewDelegate<SafetyItemData> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_safety_two_verify_title;
    }

    @Override
    public boolean isForViewType(SafetyItemData item, int position) {
        // Chosen by item type alone; position is not consulted.
        return item.getItemType() == ItemTypeEnum.TWO_VERIFY_TITLE;
    }

    @Override
    public void convert(ViewHolder holder, SafetyItemData safetyItemData, final int position) {
    }
}
