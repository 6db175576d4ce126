/*
 * Dialog that shows a server notice with a title, a body text and an optional button that opens a
 * web page. The init block sets the layout and a capped width. initData looks up the buttons,
 * wires their clicks and saves the original cancel label. show assigns mUrl and mBean, so it
 * relies on initData having already set tvOk and tvCancel. show then switches between a one-button
 * and a two-button layout and records a page-show event. The later click handling and
 * getTrackParam read the mUrl and mBean that show stored.
 */
package com.velbetix.app.manager.update

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbetix.app.R
import com.velbetix.app.model.ServerUpdateBean
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.utils.ShenCeUtils
import java.util.HashMap
import kotlin.math.min

class ServerUpdateTipDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    lateinit var tvOk: TextView
    lateinit var tvCancel: TextView
    /**
     * Saves the cancel label from the layout, so show can restore it after an earlier call without
     * a url replaced it with "got it".
     */
    private var cancelText: CharSequence? = null

    val tvTitle by lazy { mRoot.findViewById<TextView>(R.id.tv_title) }
    val tvContent by lazy { mRoot.findViewById<TextView>(R.id.tv_content) }
    val lineDiv by lazy { mRoot.findViewById<View>(R.id.line_div) }

    var mUrl: String? = null
    var mBean:ServerUpdateBean? = null

    /**
     * Runs only when the cancel button is clicked, just before the dialog is dismissed.
     */
    var onConfirm: (() -> Unit)? = null

    init {
        setLayout(R.layout.server_update_tip_dialog)
        initBuilder()
        // Width is min(310dp, screen width minus 40dp). At a density of 2 on a 720px screen, the
        // margin is 80 and the cap is 620. Screen minus margin gives 640, so the width is 620px;
        // narrower screens get screen minus margin instead.
        val screenWidth: Int = ScreenUtils.getScreenWidth(context)
        val margin = ScreenUtils.dp2px(context, 40f)
        val maxWidth = ScreenUtils.dp2px(context, 310f)
        val with =
            min(maxWidth.toDouble(), (screenWidth - margin).toDouble()).toInt()
        setWH(with, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData() {
        tvOk = mRoot.findViewById<TextView>(R.id.tv_ok)
        tvCancel = mRoot.findViewById<TextView>(R.id.tv_cancel)
        cancelText = tvCancel.text
        tvOk.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                // Opens the stored mUrl with the notice title. This can only happen when the url
                // was non-empty, because show hides this button otherwise.
                Router.getAccountService()
                    .startWebActivity(mContext, mUrl, mContext.getString(R.string.bcm_notice), false)
                dismiss()
                ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.POPUP_PAGE, getTrackParam())
            }

            R.id.tv_cancel -> {
                onConfirm?.invoke()
                dismiss()
            }

            else -> {}
        }
    }

    fun show(
        url: String?,
        bean: ServerUpdateBean,
        content: String
    ): Boolean {
        mUrl = url
        mBean = bean
        // With an empty or null url, the link button and its divider are hidden. The cancel button
        // is then the only action, relabeled as "got it".
        if (TextUtils.isEmpty(url)) {
            tvOk.setVisibility(View.GONE)
            lineDiv.setVisibility(View.GONE)
            tvCancel.text = mContext.getString(R.string.bcm_got_it)
        } else {
            tvOk.setVisibility(View.VISIBLE)
            lineDiv.setVisibility(View.VISIBLE)
            // Restores the label saved in initData, undoing any earlier no-url relabel.
            tvCancel.text = cancelText
        }
        tvTitle.text = bean.name
        tvContent.text = content
        show()
        ShenCeUtils.trackPageShow(ShenCeUtils.TrackPage.POPUP_PAGE, getTrackParam())
        // Always returns true once the dialog has been shown.
        return true
    }


    /**
     * Fields taken from mBean are null if show has not been called yet. popup_type is always
     * "important".
     */
    private fun getTrackParam(): HashMap<String, Any?> {
        val param = HashMap<String, Any?>()
        param["popup_id"] = mBean?.id
        param["popup_type"] = "important"
        param["popup_title"] = mBean?.name
        param["to_user_id"] = AccountManager.getInstance().getAccountUserID()
        param["popup_starttiem"] = mBean?.startAt
        param["popup_endtiem"] = mBean?.expiredAt
        return param
    }

}
