/*
 * Builds a single-button notice dialog with a title, a main text and an optional second text that
 * may hold clickable links. Callers chain the setters, which return the dialog, then call show,
 * which hides the title and the second text when they are empty. Tapping the button dismisses
 * first and then calls mCallBack.ok if a callback is set.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils

class OneBtnDialog(context: Context?) : BaseDialogUtils(context), View.OnClickListener {
    private var titleTv: TextView? = null
    private var contentTv: TextView? = null
    private var contentTv2: TextView? = null
    private var btn: TextView? = null

    init {
        setLayout(R.layout.dialog_one_btn)
        initBuilder()
        val screenW = ScreenUtils.getScreenWidth(context)
        val dp40 = ScreenUtils.dp2px(context, 40f)
        val newScreenW = screenW - dp40
        // min(310dp, screen width minus 40dp); on a 1080px screen at density 3 that is min(930,
        // 960) = 930px.
        val w = Math.min(ScreenUtils.dp2px(context, 310f).toDouble(), newScreenW.toDouble()).toInt()
        setWH(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData() {
        // Root width is three quarters of the screen, e.g. 1080 * 3 / 4 = 810px; integer division
        // drops any remainder.
        val parms = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT)
        mRoot.layoutParams = parms
        titleTv = mRoot.findViewById(R.id.dialog_one_title)
        contentTv = mRoot.findViewById(R.id.dialog_one_content)
        contentTv2 = mRoot.findViewById(R.id.dialog_one_content2)
        btn = mRoot.findViewById(R.id.dialog_one_get_it)
        // The setters below dereference these views with !!, so they work only after initData has
        // run.
        btn!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_one_get_it) {
            dismiss()
            if (mCallBack != null) {
                mCallBack!!.ok()
            }
        }
    }

    fun setBtn(btnContent: String?): OneBtnDialog {
        this.btn!!.text = btnContent
        return this
    }

    fun setContent(content: String?): OneBtnDialog {
        contentTv!!.text = content
        return this
    }

    fun setContent2(content2: CharSequence?): OneBtnDialog {
        contentTv2!!.text = content2
        return this
    }

    fun setContent2Gravity(gravity: Int): OneBtnDialog {
        contentTv2!!.gravity = gravity
        return this
    }

    fun setContent2MovementMethod(): OneBtnDialog {
        contentTv2!!.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod lets clickable spans in content2 react to taps; the transparent
        // highlight keeps a tapped link from getting a coloured background.
        contentTv2!!.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentGravity(gravity: Int): OneBtnDialog {
        contentTv!!.gravity = gravity
        return this
    }

    fun setTitle(title: String?): OneBtnDialog {
        titleTv!!.text = title
        return this
    }

    override fun show() {
        // The main content view is not toggled here, so it keeps whatever visibility the layout
        // gives it.
        if (TextUtils.isEmpty(titleTv!!.text)) {
            titleTv!!.visibility = View.GONE
        } else {
            titleTv!!.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(contentTv2!!.text)) {
            contentTv2!!.visibility = View.GONE
        } else {
            contentTv2!!.visibility = View.VISIBLE
        }
        super.show()
    }
}
