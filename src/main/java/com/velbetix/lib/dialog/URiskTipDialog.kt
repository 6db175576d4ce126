/*
 * A single-button notice that shows two amounts, each with USDT appended. It is sized in init the
 * same way as TwoBtnDialog, and its OK button only dismisses it.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import kotlin.math.min

class URiskTipDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    /**
     * These two views are looked up from mRoot on first access, not in initData.
     */
    val tvMargin: TextView by lazy { mRoot.findViewById<TextView>(R.id.tv_maintain) }
    val tvBalance: TextView by lazy { mRoot.findViewById<TextView>(R.id.tv_balance) }
    /**
     * Assigned in initData, so calling setBtnTxt before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnOk:TextView
    init {

        setLayout(R.layout.u_risk_tip_dialog)
        initBuilder()
        val width = ScreenUtils.getScreenWidth(context)
        val padding = ScreenUtils.dp2px(context,40f)
        val viewWidth = width - padding
        val maxWidth = ScreenUtils.dp2px(context,310f)
        val realWidth = min(maxWidth.toDouble(), viewWidth.toDouble()).toInt()
        setWH(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun initData() {
        btnOk = mRoot.findViewById(R.id.tv_ok)
        btnOk.setOnClickListener(this)
    }


    fun setBtnTxt(txt: String) {
        btnOk.text = txt
    }

    /**
     * For example, maintain "12.5" shows "12.5 USDT". Both texts are set before show() so they are
     * in place when the dialog appears.
     */
    fun show(maintain:String,balance:String){
        tvMargin.text = "$maintain USDT"
        tvBalance.text = "$balance USDT"
        show()

    }



    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                dismiss()
            }
        }
    }
}
