/*
 * Base for share popups that slide in from the bottom. The init block builds the window from the
 * subclass layout, at screen width and the height property, then sets up back handling, dismissal
 * dimming, soft input and the animation. After that it wires the cancel and share buttons on the
 * subclass's ShareBottomView. Because these overridden members run inside the base constructor,
 * subclass properties are not yet initialized when they are called.
 */
package com.velbetix.lib.widget.share

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.velbetix.lib.R
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.pop.BasePopupWindow

abstract class BaseSharePop(activity: Activity) : BasePopupWindow(activity) {
    private var mShareBottomView: ShareBottomView? = null

    init {
        builderPopupWindow(getLayout(), width, height)
        setBackListener()
        setScreenAlphaDismissEvent()
        setSoftInput()
        setAnimation(R.style.BottomTransAnimStyle)
        initDatas()
        initViews()
        setOutSideTouch(true)
    }

    override fun initDatas() {}

    /**
     * A null bottom view, or a missing button, is skipped, so that button simply does nothing.
     */
    fun initViews() {
        mShareBottomView = initShareBottomView()
        if (mShareBottomView != null) {
            val cancel = mShareBottomView!!.findViewById<View>(R.id.tv_cancel)
            cancel?.setOnClickListener { v: View? -> dismmis() }
        }
        if (mShareBottomView != null) {
            val share = mShareBottomView!!.findViewById<View>(R.id.tv_share)
            // share() runs before dismmis(), so the subclass can still read the popup's views
            // while it shares.
            share?.setOnClickListener { v: View? ->
                share()
                dismmis()
            }
        }
    }

    abstract fun getLayout(): Int
    abstract fun initShareBottomView(): ShareBottomView?
    abstract fun share()

    private val width: Int
        private get() = ScreenUtils.getScreenWidth(mActivity)

    /**
     * Read during the base init, so an override must not depend on subclass state; the default
     * fills the parent's height.
     */
    open val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
}
