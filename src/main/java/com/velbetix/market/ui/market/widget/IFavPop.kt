/*
 * Defines the actions of the long-press favorites popup and how it is shown at a touch point.
 */
package com.velbetix.market.ui.market.widget

import android.view.View
import com.velbetix.lib.model.MarketBean

interface IFavPop {
    /**
     * 改变自选
     */
    fun changeFav(isFav: Boolean)
    /**
     * 置顶
     */
    fun topping()

    fun editAlert()

    /**
     * 修改笔记
     */
    fun editNote()

    /**
     * isTop tells whether the pair is already pinned.
     */
    fun show(data: MarketBean.ResultBean, isTop:Boolean, view: View, x: Int, y: Int)
}
