/*
 * A dialog with a title, two text bodies and confirm and cancel buttons, sized in its init block.
 * initData finds the views, and the chainable setters then fill them in. show() hides the title
 * and the second body when their text is empty. Either button dismisses the dialog before calling
 * cancel or ok on mCallBack.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils

/**
 * 两个按钮的dialog,支持标题
 *
 */
open class TwoBtnDialog(context: Context?) : BaseDialogUtils(context), View.OnClickListener {
    /**
     * All five stay null until initData assigns them, and every setter below dereferences them
     * with !!, so calling one earlier throws NullPointerException.
     */
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var tvContent2: TextView? = null
    var tvOk: TextView? = null
    var tvCancel: TextView? = null

    override fun initData() {
        tvTitle = mRoot.findViewById<TextView>(R.id.tv_dialog_two_title)
        tvContent = mRoot.findViewById<TextView>(R.id.tv_dialog_two_content)
        tvContent2 = mRoot.findViewById<TextView>(R.id.tv_dialog_two_content2)
        tvOk = mRoot.findViewById<TextView>(R.id.tv_dialog_two_confirm)
        tvCancel = mRoot.findViewById<TextView>(R.id.tv_dialog_two_cancel)
        tvOk!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
    }

    /**
     * Dismisses first, then notifies mCallBack only if one is set; clicks on any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_dialog_two_cancel) {
            dismiss()
            if (null != mCallBack) {
                mCallBack!!.cancel()
            }
        } else if (v.id == R.id.tv_dialog_two_confirm) {
            dismiss()
            if (null != mCallBack) {
                mCallBack!!.ok()
            }
        }
    }

    /**
     * show() never toggles this first body by its text, so an empty first body stays visible
     * unless it is hidden here.
     */
    fun setContentVisible(showContent: Boolean): TwoBtnDialog {
        tvContent!!.visibility = if (showContent) View.VISIBLE else View.GONE
        return this@TwoBtnDialog
    }

    fun setTitle(title: String?): TwoBtnDialog {
        tvTitle!!.text = title
        return this@TwoBtnDialog
    }

    /**
     * setCompoundDrawables draws the icon above the text only if the drawable already has its
     * bounds set.
     */
    fun setTitle(title: String?, drawable: Drawable?): TwoBtnDialog {
        tvTitle!!.setCompoundDrawables(null, drawable, null, null)
        tvTitle!!.text = title
        return this@TwoBtnDialog
    }
    fun setContent(content: String?): TwoBtnDialog {
        tvContent!!.text = content
        return this@TwoBtnDialog
    }

    fun setContentMovementMethod(movement: MovementMethod?): TwoBtnDialog {
        tvContent!!.movementMethod = movement
        return this@TwoBtnDialog
    }

    fun setContentGravity(gravity: Int): TwoBtnDialog {
        tvContent!!.gravity = gravity
        return this@TwoBtnDialog
    }

    fun setContent(content: CharSequence?): TwoBtnDialog {
        tvContent!!.text = content
        return this@TwoBtnDialog
    }

    fun setContent2(content2: CharSequence?): TwoBtnDialog {
        tvContent2!!.text = content2
        return this@TwoBtnDialog
    }

    /**
     * LinkMovementMethod makes clickable spans in the second body respond to taps, and the
     * transparent highlight stops the tapped link from being shaded.
     */
    fun setContent2MovementMethod(): TwoBtnDialog {
        tvContent2!!.highlightColor = Color.TRANSPARENT
        tvContent2!!.movementMethod = LinkMovementMethod.getInstance()
        return this@TwoBtnDialog
    }

    fun setContent2Gravity(gravity: Int): TwoBtnDialog {
        tvContent2!!.gravity = gravity
        return this@TwoBtnDialog
    }

    fun setConfirmText(txt: String?): TwoBtnDialog {
        tvOk!!.text = txt
        return this@TwoBtnDialog
    }

    fun setCancelText(txt: String?): TwoBtnDialog {
        tvCancel!!.text = txt
        return this@TwoBtnDialog
    }

    /**
     * Visibility is decided from the text present when show is called, so setting the title or
     * second body afterwards does not bring back a view that is already gone.
     */
    override fun show() {
        if (TextUtils.isEmpty(tvTitle!!.text)) {
            tvTitle!!.visibility = View.GONE
        } else {
            tvTitle!!.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(tvContent2!!.text)) {
            tvContent2!!.visibility = View.GONE
        } else {
            tvContent2!!.visibility = View.VISIBLE
        }
        super.show()
    }

    init {
        setLayout( R.layout.dialog_two_btn)
        initBuilder()
        // Width is the screen width minus 40dp, capped at 310dp. For example, a 1080px screen at
        // density 3 gives 1080 - 120 = 960 and a cap of 930, so the dialog is 930px wide.
        val width: Int = ScreenUtils.getScreenWidth(context)
        val padding: Int = ScreenUtils.dp2px(context, 40f)
        val viewWidth: Int = width - padding
        val maxWidth: Int = ScreenUtils.dp2px(context, 310f)
        val realWidth: Int = Math.min(maxWidth.toDouble(), viewWidth.toDouble()).toInt()
        setWH(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
