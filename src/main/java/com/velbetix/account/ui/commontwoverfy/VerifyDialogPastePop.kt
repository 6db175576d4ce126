/*
 * Shows a full-width strip holding a paste label and forwards taps on that label to a replaceable
 * callback.
 */
package com.velbetix.account.ui.commontwoverfy

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.velbetix.account.R
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.pop.BasePopupWindow

class VerifyDialogPastePop : BasePopupWindow {
    var root : View? = null
    /**
     * Starts as a no-op, so a tap before a caller assigns it does nothing.
     */
    var pasteListener : () -> Unit = {}

    constructor(activity: Activity) : super(activity) {
        // The 44 dp height is converted to pixels for this activity, so the strip scales with
        // screen density.
        builderPopupWindow(R.layout.pop_verify_dialog_paste, FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2Px(activity, 44F).toInt())
        initDatas()
        initView()
        setOutSideTouch(false)
    }

    override fun initDatas() {
    }

    override fun initView() {
        mRootView.findViewById<TextView>(R.id.paste_tv).setOnClickListener {
            pasteListener()
        }
    }

}
