/*
 * Cancelable dialog with a title, a message and one button that dismisses it. The init block sets
 * the layout, builds the dialog and caps its width. initData finds the three views and wires the
 * button. setContent, setTitle and setBtn return this for chaining and dereference those views
 * with !!, so they need initData to have run first.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils

class ForbidDialog(context: Context?) : BaseDialogUtils(context), View.OnClickListener {
    private var titleTv: TextView? = null
    private var contentTv: TextView? = null
    private var btn: TextView? = null
    override fun initData() {
        mDialog.setCancelable(true)
        titleTv = mRoot.findViewById(R.id.dialog_forbid_title)
        contentTv = mRoot.findViewById(R.id.dialog_forbid_content)
        btn = mRoot.findViewById(R.id.dialog_forbid_get_it)
        btn!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_forbid_get_it) {
            dismiss()
        }
    }

    fun setContent(content: String?):ForbidDialog  {
        contentTv!!.setText(content)
        return this
    }

    fun setTitle(title: String?):ForbidDialog {
        if (TextUtils.isEmpty(title)) {
            // An empty or null title hides the title view and enlarges the message to 17dp. A
            // non-empty title does not reset that size, so the 17dp stays after the title is shown
            // again.
            titleTv!!.setVisibility(View.GONE)
            contentTv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        } else {
            titleTv!!.setText(title)
            titleTv!!.setVisibility(View.VISIBLE)
        }
        return this
    }

    fun setBtn(btnContent: String?): ForbidDialog {
        btn!!.text =btnContent
        return this
    }

    init {
        setLayout(R.layout.dialog_forbid)
        initBuilder()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val dp40 = ScreenUtils.dp2px(context, 40f)
        val dp310 = ScreenUtils.dp2px(context, 310f)
        // Width is the smaller of 310dp and the screen width minus 40dp. A 360dp screen gives
        // 310dp, and a 320dp screen gives 280dp.
        val maxWidth = Math.min(dp310.toDouble(), (screenWidth - dp40).toDouble()).toInt()
        setWH(maxWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context?): ForbidDialog {
            return ForbidDialog(context)
        }

        /**
         * Accepts any BaseDialogUtils and does nothing for null.
         */
        fun dismissDialog(dialog: BaseDialogUtils?) {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }
}
