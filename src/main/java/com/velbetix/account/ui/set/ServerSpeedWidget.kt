/*
 * A FrameLayout showing one server as a radio button next to a latency label. The name and URL
 * come from XML attributes at construction and can be set later, and setting serverName also
 * relabels the button. testSpeed starts an asynchronous measurement and keeps its Disposable.
 * Detaching cancels a running test and remembers it, and the next attach starts it again.
 */
package com.velbetix.account.ui.set

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbetix.account.R
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.domain.HttpServerManager
import dev.b3nedikt.restring.getStringFromResources
import io.reactivex.disposables.Disposable

/**
 *
 * 用于显示服务器测速按钮
 *
 */

@SuppressLint("UseKtx")
class ServerSpeedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

    ) : FrameLayout(context, attrs) {

    var serverName: String? = null
        set(value) {
            field = value
            serverRadioButton?.text = value
        }

    var serverUrl: String? = null
    private var serverRadioButton: RadioButton? = null
    private var speedTextView: TextView

    /**
     * Holds the in-flight test so that a new test or a detach can cancel it.
     */
    private var speedTest: Disposable? = null
    /**
     * Set on detach only when a test was still running, and consumed by the next attach.
     */
    private var retestOnAttach = false

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ServerSpeedWidget)
        //服务器名称
        serverName = obtainStyledAttributes.getStringFromResources(R.styleable.ServerSpeedWidget_name)
        //server
        serverUrl = obtainStyledAttributes.getStringFromResources(R.styleable.ServerSpeedWidget_server)

        obtainStyledAttributes.recycle()
        inflate(context, R.layout.bac_widget_speed_server, this)

        serverRadioButton = findViewById(R.id.serverRadioButton)
        speedTextView = findViewById(R.id.speedTextView)
        serverRadioButton?.text = serverName
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    fun testSpeed() {
        // Without a URL nothing runs, and the label keeps its previous text.
        if (TextUtils.isEmpty(serverUrl)) return
        speedTextView.setTextColor(ContextCompat.getColor(context, R.color.tc_tertiary))
        speedTextView.setText(R.string.bac_speed_testing)
        // Cancels an earlier run so its late result cannot overwrite this one.
        speedTest?.dispose()
        // retry(3) resubscribes after up to three errors, so "timeout" appears only after four
        // failed attempts.
        speedTest = HttpServerManager.getInstance().testSpeedAsync(serverUrl).retry(3).subscribe(
            {
                //成功
                speedTextView.setText("" + it + "ms")
                speedTextView.setTextColor(KResManager.getTcRiseColor())
            }, {
                //失败
                speedTextView.setText("timeout")
                speedTextView.setTextColor(KResManager.getTcFallColor())
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (retestOnAttach) {
            // The flag is cleared before restarting, so one detach leads to at most one retest.
            retestOnAttach = false
            testSpeed()
        }
    }

    override fun onDetachedFromWindow() {
        // A test that had not finished runs again when the widget is attached again.
        retestOnAttach = speedTest?.isDisposed == false
        speedTest?.dispose()
        speedTest = null
        super.onDetachedFromWindow()
    }
}
