/*
 * Item delegate for the phishing-hint row of the safety list. It claims items of type
 * PHISHING_HINT, inflates item_safety_phishing_hint and binds no data.
 */
package com.velbetix.account.ui.safety.delegate

import com.velbetix.account.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 防钓鱼码
 */
class PhishingHintDelegate : ItemViewDelegate<SafetyItemData?> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_safety_phishing_hint// 对应的item布局
    }

    override fun isForViewType(item: SafetyItemData?, position: Int): Boolean {
        // A null item compares null with the enum, so it returns false.
        return item?.getItemType() == ItemTypeEnum.PHISHING_HINT // 当返回true时，会调用convert方法来绑定数据
    }

    override fun convert(
        holder: ViewHolder?,
        t: SafetyItemData?,
        position: Int
    ) {

    }
}
