/*
 * Builds an email verification panel: an email field with a clear icon, a send-code label that
 * doubles as a 60-second countdown, and a next button that forwards the trimmed field text to a
 * callback. The host registers both listeners, calls setEmail to fill the notice texts, calls
 * startTimer once a code has been sent, and calls stopTimer to reset the label. A send click only
 * notifies the listener; starting the countdown is left to the host.
 */
package com.velbetix.account.widget.verify

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.utils.SpannableStringUtil

class LoginVerifyDialogContentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context!!, attrs, defStyleAttr) {
    private lateinit var edit_email: AutoCompleteTextView
    private lateinit var iv_clear: ImageView
    private lateinit var tv_send_code: TextView
    private lateinit var tv_email_verify_code_has_been_send: TextView
    private lateinit var tv_not_receive_verify_code_notify: TextView
    private lateinit var btn_next: View
    /**
     * Lateinit, so setOnGetAuthCodeCallback must run before next is clicked, otherwise the click
     * throws.
     */
    private lateinit var onGetAuthCodeCallback: BaseCallback<String>
    private var onSendClickListener: OnSendClickListener? = null
    /**
     * Created on the first startTimer call and reused by later calls.
     */
    private var mTimer: CountDownTimer? = null
    private val mUnit = "s"
    /**
     * Total countdown of 60 000 ms, counted down in ticks of the 1000 ms interval below.
     */
    private val duration = (60 * 1000).toLong()
    private val interval: Long = 1000

    fun interface OnSendClickListener {
        fun sendClick()
    }

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_login_verify_dialog_content, this)
        orientation = VERTICAL
        edit_email = findViewById(R.id.edit_email)
        iv_clear = findViewById(R.id.iv_clear)
        tv_send_code = findViewById(R.id.tv_send_code)
        tv_email_verify_code_has_been_send = findViewById(R.id.tv_email_verify_code_has_been_send)
        tv_not_receive_verify_code_notify = findViewById(R.id.tv_not_receive_verify_code_notify)
        btn_next = findViewById(R.id.btn_next)
        btn_next.setOnClickListener {
            onGetAuthCodeCallback.callback(
                edit_email.text.toString().trim()
            )
        }
        tv_send_code.setOnClickListener {
            // With no listener set, the click does nothing, and it never starts the timer itself.
            if (onSendClickListener != null) {
                onSendClickListener!!.sendClick()
            }
        }
        edit_email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // TextUtils.isEmpty is true for null or zero length. Whitespace-only text counts
                // as non-empty and enables next, yet the callback then gets an empty string after
                // trimming.
                if (TextUtils.isEmpty(s)) {
                    btn_next.isEnabled = false
                    iv_clear.visibility = GONE
                } else {
                    btn_next.isEnabled = true
                    iv_clear.visibility = VISIBLE
                }
            }
        })
        // Clearing fires afterTextChanged with empty text, which disables next and hides this
        // icon.
        iv_clear.setOnClickListener { edit_email.text.clear() }
    }

    /**
     * The email is passed to replaceTextColor with the theme colour together with the sent-notice
     * string; the second text does not use the email.
     */
    fun setEmail(email: String) {
        tv_email_verify_code_has_been_send.text =
            SpannableStringUtil.replaceTextColor(context, context.getString(R.string.bac_email_verify_code_has_been_sent), email, R.color.theme)
        tv_not_receive_verify_code_notify.text =
            SpannableStringUtil.replaceTextColor(context, R.string.bac_not_receive_verify_code_notify, R.string.bac_junk_inbox, R.color.theme)
    }

    fun setOnGetAuthCodeCallback(callback: BaseCallback<String>) {
        onGetAuthCodeCallback = callback
    }

    fun setOnSendClickListener(onSendClickListener: OnSendClickListener) {
        this.onSendClickListener = onSendClickListener
    }

    fun startTimer() {
        // Calling start on the reused timer restarts the full 60 seconds, even if a countdown is
        // still running.
        if (mTimer == null) {
            mTimer = object : CountDownTimer(duration, interval) {
                override fun onFinish() {
                    tv_send_code.setText(R.string.bac_resend_verify_code)
                    tv_send_code.isEnabled = true
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 59 400 ms left shows "59s".
                    tv_send_code.text = (millisUntilFinished / 1000).toString() + mUnit
                }
            }
        }
        mTimer!!.start()
        // Stays disabled during the countdown; onFinish or stopTimer enables it again.
        tv_send_code.isEnabled = false
        tv_email_verify_code_has_been_send.visibility = VISIBLE
    }

    fun stopTimer() {
        tv_send_code.isEnabled = true
        // onFinish is called directly to show the resend text before cancel drops the pending
        // ticks; if no timer was ever created, the label is only enabled and its text is left
        // unchanged.
        mTimer?.run {
            onFinish()
            cancel()
        }
    }
}
