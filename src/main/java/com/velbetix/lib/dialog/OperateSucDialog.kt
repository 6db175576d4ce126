/*
 * Shows a short success notice with a title and an optional message that can close itself after a
 * delay. timingShow schedules a java.util.Timer task that posts timingDismiss onto the main
 * looper, because the timer runs on its own thread, and then shows the dialog. timingDismiss runs
 * the dismiss listener, closes the dialog and cancels the timer.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import java.util.Timer
import java.util.TimerTask

class OperateSucDialog : BaseDialogUtils {

    val TAG = "OperateSucDialog"
    var hintTitle: String = ""
    var hintMsg: String = ""

    /**
     * 单位为ms
     */
    private val defaultTime: Long = 2000
    private var dismissListener: () -> Unit = {}
    private var timer: Timer? = null
    private var task: TimerTask? = null

    constructor(
        context: Context, hintTitle: String = context.getString(R.string.bcm_operate_suc)
    ) : super(context) {
        this.hintTitle = hintTitle
        setLayout(R.layout.dialog_operate_suc)
        initBuilder()
    }

    constructor(
        context: Context, hintTitle: String = context.getString(R.string.bcm_operate_suc), hintMsg: String = ""
    ) : super(context) {
        this.hintTitle = hintTitle
        this.hintMsg = hintMsg
        setLayout(R.layout.dialog_operate_suc)
        initBuilder()
    }

    override fun initData() {
        // An empty title keeps the text from the layout; the message view is made visible only
        // when hintMsg has text.
        if (!TextUtils.isEmpty(hintTitle)) {
            mRoot.findViewById<TextView>(R.id.tv_dialog_operate_suc).text = hintTitle
        }
        if (hintMsg.isNotEmpty()) {
            mRoot.findViewById<TextView>(R.id.tv_dialog_operate_suc_msg).text = hintMsg
            mRoot.findViewById<TextView>(R.id.tv_dialog_operate_suc_msg).visibility = View.VISIBLE
        }
    }

    fun setDismissListener(l: () -> Unit): OperateSucDialog {
        dismissListener = l
        return this
    }

    /**
     * When called directly before the delay ends, cancelling the timer keeps a task that has not
     * yet started from running later.
     */
    fun timingDismiss() {
        // When reached through the task, this is posted to the main thread, and the listener fires
        // before the dialog closes.
        dismissListener.invoke()
        super.dismiss()
        timer?.cancel()
    }

    fun timingShow() {
        timingShow(defaultTime)
    }

    fun timingShow(millTime: Long) {
        // Delays under 500ms are raised to 500: 200 becomes 500, 3000 stays 3000.
        val t = if (millTime < 500L) 500L else millTime
        if (timer == null) {
            timer = Timer()
        } else {
            timer!!.cancel()
            // a cancelled Timer cannot schedule again
            timer = Timer()
        }
        val newTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { timingDismiss() }
            }
        }
        task = newTask
        timer?.schedule(newTask, t)
        show()
    }

}
