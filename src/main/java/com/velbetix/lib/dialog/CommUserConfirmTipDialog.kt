/*
 * Shows a confirmation dialog with a title, optional content and an OK button, and can let the
 * user turn it off for good. show(type, ...) reads a per-key flag from SharedUserUtils and returns
 * false without showing once that flag is off; an empty key hides the checkbox and always shows.
 * Pressing OK writes the flag off when the checkbox is ticked, runs onConfirm, then dismisses.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.shared.SharedUserUtils

/**
 * 用户确认并且不再提示
 */
class CommUserConfirmTipDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    val tvTitle: TextView by lazy { mRoot.findViewById(R.id.tv_title) }
    val tvContent: TextView by lazy { mRoot.findViewById(R.id.tv_content) }
    /**
     * Ticking this before OK is what makes later show calls with the same key return false.
     */
    val cbIgnor: CheckBox by lazy { mRoot.findViewById(R.id.cb_ignor) }
    var mKey: String? = null
    lateinit var btnOk: TextView
    var onConfirm: (() -> Unit)? = null

    init {
        setLayout(R.layout.comm_confirm_tip_dialog)
        initBuilder()
        val screenW = ScreenUtils.getScreenWidth(context)
        val dp40 = ScreenUtils.dp2px(context, 40f)
        val newScreenW = screenW - dp40
        // Width is the smaller of 310dp and screen width minus 40dp: a 600px screen at density 2
        // gives min(620, 520) = 520px.
        val w = Math.min(ScreenUtils.dp2px(context, 310f).toDouble(), newScreenW.toDouble()).toInt()
        setWH(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData() {
        btnOk = mRoot.findViewById(R.id.tv_ok)
        btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_ok) {
            if (cbIgnor.isChecked) {
                SharedUserUtils.setShowConfirmDialog(mContext, mKey, false)
            }
            onConfirm?.invoke()
            dismiss()
        }
    }

    /**
     * Needs initData to have assigned btnOk first, or the lateinit access throws.
     */
    fun setBtnTxt(txt: String) {
        btnOk.text = txt
    }

    fun show(title: String, content: String): Boolean {
        // An empty key means dialogs shown through this overload can never be suppressed.
        return show("", title, content)
    }

    /**
     * return true表示可以显示，false表示不可再显示
     */
    fun show(type: String?, title: String, content: String): Boolean {
        mKey = type
        if (TextUtils.isEmpty(mKey)) {
            cbIgnor.visibility = View.GONE
        } else {
            if (!SharedUserUtils.isShowConfirmDialog(mContext, mKey)) {
                return false
            }
            cbIgnor.visibility = View.VISIBLE
            cbIgnor.isChecked = false
        }
        tvTitle.text = title
        tvContent.text = content
        // The content view is hidden when empty and shown otherwise.
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
        }
        show()
        return true
    }
}
