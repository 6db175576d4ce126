package com.velbetix.lib.utils.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/**
 * Lets a bottom sheet close by a tap on its dismiss view, or by dragging its content down: the
 * content follows the finger and closes once dragged past a quarter of its height, else springs
 * back.
 */
object BottomDialogSlideDismissHelper {
    @JvmStatic
    fun enableSlideDismiss(dialog: Dialog, root: View, dismissView: View?) =
        enable(root, dismissView) { dialog.dismiss() }

    @JvmStatic
    fun enableSlideDismiss(popupWindow: PopupWindow, root: View, dismissView: View?) =
        enable(root, dismissView) { popupWindow.dismiss() }

    /** For an activity shown as a bottom sheet: dismissing finishes it. */
    @JvmStatic
    fun enableSlideDismiss(activity: Activity, root: View, dismissView: View?) =
        enable(root, dismissView) { activity.finish() }

    @SuppressLint("ClickableViewAccessibility")
    private fun enable(root: View, dismissView: View?, dismiss: () -> Unit) {
        dismissView?.setOnClickListener { dismiss() }
        var downY = 0f
        root.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = event.rawY
                MotionEvent.ACTION_MOVE -> v.translationY = (event.rawY - downY).coerceAtLeast(0f)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    if (v.translationY > v.height / 4f) {
                        v.translationY = 0f
                        dismiss()
                    } else {
                        v.animate().translationY(0f).start()
                    }
            }
            true
        }
    }
}
