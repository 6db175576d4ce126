/*
 * Guide-view Component for the auto-borrow hint: fixed anchor and fit position, no X offset, a Y
 * offset taken from bottomY, and an inflated layout whose first child spans 75% of screen width,
 * with the account-switch row calling listener.
 */
package com.velbetix.trade.spot.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.binioter.guideview.Component
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.velbetix.trade.R

class AutoBorrowBackComponent(
    val listener: View.OnClickListener,
    val bottomY: Int
) : Component {

    override fun getAnchor(): Int {
        return 1
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        // Screen middle minus bottomY in px, then converted to dp; e.g. height 2000 and bottomY
        // 800 give 200 px before conversion.
        return SizeUtils.px2dp((ScreenUtils.getScreenHeight()/2-bottomY).toFloat())
    }

    override fun getView(inflater: LayoutInflater?): View {
        val component = inflater?.inflate(R.layout.trade_auto_borrow_back_component, null) as ViewGroup
        // 设置提示框宽度为屏幕宽度75%
        val lp = component.getChildAt(0).layoutParams
        lp.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
        component.findViewById<View>(R.id.rl_account_switch).setOnClickListener(listener)
        return component
    }
}
