/*
 * Shows a confirm tip with a title, optional content and an OK button. An optional checkbox stores
 * a per-key flag so that the tip for that key stops appearing. The constructor sets the layout and
 * width, and initData binds the OK button. show(type, title, content) checks the stored flag
 * through SharedStatusUtils before filling the views. onClick writes the flag and runs onConfirm.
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
import com.velbetix.lib.shared.SharedStatusUtils
import kotlin.math.min

class CommConfirmTipDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {
    lateinit var btnOk: TextView

    init {
        setLayout(R.layout.comm_confirm_tip_dialog)
        initBuilder()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val sideMargin = ScreenUtils.dp2px(context, 40f)
        val maxWidth = ScreenUtils.dp2px(context, 310f)
        // Width is the smaller of 310 dp and the screen width minus 40 dp. For example, at 3 px
        // per dp on a 1080 px screen, min(930, 960) gives 930 px.
        val width = min(maxWidth.toDouble(), (screenWidth - sideMargin).toDouble()).toInt()
        setWH(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val tvTitle: TextView by lazy { mRoot.findViewById(R.id.tv_title) }
    val tvContent: TextView by lazy { mRoot.findViewById(R.id.tv_content) }
    val cbIgnor: CheckBox by lazy { mRoot.findViewById(R.id.cb_ignor) }
    var onConfirm: (() -> Unit)? = null
    private var mKey: String? = null

    public override fun initData() {
        btnOk = mRoot.findViewById(R.id.tv_ok)
        btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.getId() == R.id.tv_ok) {
            if (cbIgnor.isChecked) {
                // Stores false under mKey, so the next show with the same key returns false
                // without displaying anything.
                SharedStatusUtils.setShowConfirmDialog(mContext, mKey, false)
            }
            if (onConfirm != null) {
                onConfirm!!.invoke()
            }
            dismiss()
        }
    }

    fun setBtnTxt(txt: String) {
        // btnOk is assigned in initData, so this works only after initData has run.
        btnOk.setText(txt)
    }

    fun show(title: String, content: String): Boolean {
        // An empty key hides the checkbox and skips the stored-flag check, so this overload always
        // shows the dialog and returns true.
        return show("", title, content)
    }

    /**
     * @param type 不再提示的配置key, 为空时不显示勾选框
     * @return 用户已选择不再提示时返回 false, 否则展示弹框并返回 true
     */
    fun show(type: String?, title: String, content: String): Boolean {
        mKey = type
        if (TextUtils.isEmpty(type)) {
            cbIgnor.visibility = View.GONE
        } else {
            if (!SharedStatusUtils.isShowConfirmDialog(mContext, mKey)) {
                //用户 不显示过此弹框
                return false
            }
            cbIgnor.setVisibility(View.VISIBLE)
            cbIgnor.setChecked(false)
        }
        tvTitle.setText(title)
        tvContent.setText(content)
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
        }
        show()
        return true
    }
}
