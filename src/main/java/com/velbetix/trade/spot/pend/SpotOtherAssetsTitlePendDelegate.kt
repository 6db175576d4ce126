/*
 * Draws the static header placed between the summary row and the other-coin rows. The layout binds
 * no data, so convert does nothing, and SpotOtherAssetsTitleBean is an empty marker whose type
 * alone selects this delegate.
 */
package com.velbetix.trade.spot.pend

import com.velbetix.lib.model.ListItemBean
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * ================================================
 * 现货其它资产标题
 * ================================================
 */
class SpotOtherAssetsTitlePendDelegate : ItemViewDelegate<Any> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_item_spot_other_assets_title_pend
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is SpotOtherAssetsTitleBean
    }

    override fun convert(holder: ViewHolder?, t: Any?, position: Int) {
    }

    class SpotOtherAssetsTitleBean : ListItemBean()
}
