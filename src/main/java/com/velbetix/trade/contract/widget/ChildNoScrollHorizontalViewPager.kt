/*
 * A ViewPager that reports no scrollable child for any drag, so horizontal swipes page this pager
 * rather than scrolling nested views.
 */
package com.velbetix.trade.contract.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class ChildNoScrollHorizontalViewPager : ViewPager {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    public override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return false
    }
}
