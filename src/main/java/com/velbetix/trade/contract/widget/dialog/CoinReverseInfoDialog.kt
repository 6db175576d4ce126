/*
 * Shows a popup with a title, optional body text and one OK button, its width capped. The init
 * block inflates reverse_c_tip_dialog and sizes the window, initData binds the button, and show
 * fills both texts before displaying. Tapping OK runs onConfirm, if set, and then dismisses.
 */
package com.velbetix.trade.contract.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.trade.R

open class CoinReverseInfoDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    val tvTitle: TextView by lazy { mRoot.findViewById(com.velbetix.lib.R.id.tv_title) }
    val tvContent: TextView by lazy { mRoot.findViewById(com.velbetix.lib.R.id.tv_content) }

    /**
     * Assigned in initData, so setBtnTxt works only after that has run.
     */
    lateinit var btnOk: TextView
    var onConfirm: (() -> Unit)? = null

    override fun initData() {
        btnOk = mRoot.findViewById(com.velbetix.lib.R.id.tv_ok)
        btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == com.velbetix.lib.R.id.tv_ok) {
            this.onConfirm?.invoke()
            dismiss()
        }
    }

    init {
        setLayout(R.layout.reverse_c_tip_dialog)
        initBuilder()
        // Width is min(310dp, screen width minus 40dp). With 310dp = 930px and 40dp = 120px, a
        // 1080px screen gives 930px and a 1000px screen gives 880px.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val dp2px = ScreenUtils.dp2px(context, 40F)
        val w = Math.min(ScreenUtils.dp2px(context, 310F).toDouble(), (screenWidth - dp2px).toDouble()).toInt()
        setWH(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setBtnTxt(txt: String) {
        btnOk.text = txt
    }

    fun show(title: String, content: String): Boolean {
        return show("", title, content)
    }

    fun show(type: String?, title: String, content: String): Boolean {
        tvTitle.setText(title)
        tvContent.setText(content)
        // Null or empty content hides the body, so only the title shows.
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
        }
        show()
        return true
    }
}
