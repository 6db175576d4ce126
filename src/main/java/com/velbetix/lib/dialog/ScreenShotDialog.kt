/*
 * Shows a small thumbnail of the current window at the right edge of the screen, without dimming
 * behind it. initView captures the window and sizes the thumbnail. show starts a 4-second
 * auto-dismiss timer, and dismiss tears down the timer and animators through close. Tapping the
 * thumbnail opens the share popup, while dragging more than 100 px dismisses it. thumbnalH doubles
 * as a flag, where 0 means no thumbnail is currently captured.
 */
package com.velbetix.lib.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialog
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.ScreenShotsUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.widget.share.ShareScreenShotPop
import kotlin.math.abs

class ScreenShotDialog : BaseDialog() {
    /**
     * Created in show and cleared in close, it holds only the pending auto-dismiss callback.
     */
    private var handler: Handler? = null
    private var thumbnalW = 72f
    /**
     * Set to 100 only after a successful capture and reset to 0 in close, and show re-captures
     * only while it is non-zero.
     */
    private var thumbnalH = 0f
    private lateinit var iv: ImageView
    private lateinit var root: LinearLayout
    private var xAnim: ObjectAnimator? = null
    private var yAnim: ObjectAnimator? = null

    override fun layoutId(): Int {
        return R.layout.dialog_screen_shot
    }

    /**
     * Uses the state-loss-tolerant dismissal so the delayed timer or the touch handler can call it
     * even after state has been saved, then releases the timer and animators.
     */
    override fun dismiss() {
        LogUtils.d(TAG, "dismiss: ==")
        super.dismissAllowingStateLoss()
        close()
    }

    private fun close() {
        // Removing all callbacks stops a pending auto-dismiss from firing after an earlier
        // dismissal.
        handler?.removeCallbacksAndMessages(null)
        thumbnalH = 0f
        handler = null
        if (xAnim != null) {
            xAnim!!.cancel()
            xAnim = null
        }
        if (yAnim != null) {
            yAnim!!.cancel()
            yAnim = null
        }
    }

    override fun initView(v: View) {
        setDimEnabled(false)
        setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        iv = v.findViewById(R.id.iv_screen_shot)
        root = v.findViewById(R.id.ll_screen_shot)
        showBitmap()
        root.setOnClickListener { showPop() }
        setWH(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        disposeTouch()
    }

    /**
     * 显示缩略图
     */
    @SuppressLint("CheckResult")
    private fun showBitmap() {
        var bitmap: Bitmap? = null
        // With no attached activity the bitmap stays null and the dialog dismisses itself.
        if (activity != null) {
            bitmap = ScreenShotsUtils.getBitmapByCurrentWindow(activity!!)
            if (bitmap != null) thumbnalH = 100f
        }
        if (bitmap == null) {
            dismiss()
            return
        }
        if (thumbnalH == 0f) return
        // The thumbnail is fixed at 72dp by 100dp, converted to pixels for the activity.
        iv.layoutParams.width = ScreenUtils.dp2Px(activity!!, thumbnalW).toInt()
        iv.layoutParams.height = ScreenUtils.dp2Px(activity!!, thumbnalH).toInt()
        iv.setImageBitmap(bitmap)
        LogUtils.d(TAG, "showBitmap: w-%d h-%d", root.measuredWidth, root.measuredHeight)
        setWH(root.measuredWidth, root.measuredHeight)
    }

    override fun show(manager: FragmentManager) {
        super.show(manager)
        // After 4000 ms the callback calls dismiss, which also clears this handler.
        handler = Handler()
        handler!!.postDelayed({ dismiss() }, 4000)
        if (thumbnalH == 0f) return
        showBitmap()
    }

    private fun showPop() {
        if (activity == null) return
        // Dismisses itself right after opening the popup, so only the popup remains.
        val dlg = ShareScreenShotPop(activity!!)
        dlg.show()
        dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disposeTouch() {
        // Returning false leaves the event to the view's own handling, so the click listener that
        // opens the share popup still fires.
        root.setOnTouchListener(object : View.OnTouchListener {
            var dx = 0f
            var dy = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dx = event.x
                        dy = event.y
                    }

                    // Either axis counts, so a touch down at x=10 that moves to x=115 gives 105 >
                    // 100 px and dismisses.
                    MotionEvent.ACTION_MOVE -> if (abs(dx - event.x) > 100
                        || abs(dy - event.y) > 100
                    ) {
                        dismiss()
                    }

                    MotionEvent.ACTION_UP -> {
                        dx = 0f
                        dy = 0f
                    }

                    else -> {}
                }
                return false
            }
        })
    }

    /**
     * Grows root from half to full size on both axes over 600 ms, and the animators are kept so
     * close can cancel them.
     */
    private fun showAnim() {
        xAnim = ObjectAnimator.ofFloat(root, "scaleX", 0.5f, 1f)
        xAnim!!.duration = 600
        yAnim = ObjectAnimator.ofFloat(root, "scaleY", 0.5f, 1f)
        yAnim!!.duration = 600
        xAnim!!.start()
        yAnim!!.start()
    }
}
