/*
 * Shows a code input with a next button: the button is enabled when the input reports the code
 * complete and disabled when it reports it incomplete. A click passes the trimmed input text to
 * the callback set through setOnGetAuthCodeCallback.
 */
package com.velbetix.account.widget.verify

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velbetix.account.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.widget.VerificationCodeInputView

class GoogleVerifyDialogContentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context!!, attrs, defStyleAttr) {
    private lateinit var btn_next: View
    private lateinit var verificationCodeInputView: VerificationCodeInputView
    private lateinit var onGetAuthCodeCallback: BaseCallback<String>

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_google_verify_dialog_content, this)
        orientation = VERTICAL
        btn_next = findViewById(R.id.btn_next)
        verificationCodeInputView = findViewById(R.id.inpute_view)
        btn_next.setOnClickListener {
            // The callback is lateinit, so a click before setOnGetAuthCodeCallback has run throws
            // UninitializedPropertyAccessException.
            onGetAuthCodeCallback.callback(verificationCodeInputView.text.toString().trim())
        }
        verificationCodeInputView.setOnPasswordListener(object :
            VerificationCodeInputView.PasswordListener {
            override fun onPasswordComplete() {
                btn_next.isEnabled = true
            }

            override fun onPasswordUnComplete() {
                btn_next.isEnabled = false
            }
        })

    }

    fun setOnGetAuthCodeCallback(callback: BaseCallback<String>) {
        onGetAuthCodeCallback = callback
    }
}
