/*
 * Builds a popup from the given layout at wrap-content size, wires its back, screen-alpha dismiss
 * and outside-touch handling in the base class, then calls initDatas and initView, which do
 * nothing here.
 */
package com.velbetix.lib.shared

import android.app.Activity
import android.view.ViewGroup

import com.velbetix.lib.pop.BasePopupWindow

class NewsNoticesGuidePop(
    activity: Activity,
    layoutId: Int
) : BasePopupWindow(activity) {
    init {
        builderPopupWindow(layoutId,
            ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackListener()
        setScreenAlphaDismissEvent()
        setOutSideTouch(true)
        initDatas()
        initView()
    }

     override fun initView() {
    }

    override fun initDatas() {

    }

}
