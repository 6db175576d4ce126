/*
 * Shows a service-restriction notice when the app info reports a nonzero visit limit level. The
 * message embeds the user-agreement title as an underlined, theme-coloured link that opens a
 * help-centre article in a web page. Level 1 shows a two-button dialog only while isShowed is
 * false, then sets it; level 2 shows a one-button dialog from createDialogOne on every call; any
 * other nonzero level builds the text but shows nothing. Both customer-service buttons cast the
 * context to FragmentActivity, so callers must pass one for the button to work.
 */
package com.velbetix.lib.manager

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velbetix.lib.R
import com.velbetix.lib.bean.AppInfoBean
import com.velbetix.lib.component.Router
import com.velbetix.lib.utils.DialogUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.zendesk.WebUrl

object AppLimitLevelManager {

    /**
     * Set by the first level-1 dialog and never cleared here; being public, other code may reset
     * it to allow the dialog again.
     */
    var isShowed = false

    fun checkLimit(context: Context, visitLimit: AppInfoBean.ResultBean.VisitLimitBean?) {
        if (visitLimit == null) {
            return
        }

        val visitLevel = visitLimit.level
        // Level 0 means no restriction, so nothing is built or shown.
        if (visitLevel == 0) {
            return
        }

        // spannable content
        val user_agreement = context.getString(R.string.bcm_user_agreement)
        val str = context.getString(R.string.bcm_reject_user_ip_notice, visitLimit.getMsg(context), user_agreement)
        // Locates the agreement title inside the formatted message; if it starts at 40 and is 14
        // characters long, the link covers characters 40 up to 54.
        val index = str.indexOf(user_agreement)
        val end = index + user_agreement.length

        val spannable = SpannableString(str)
        val url_style = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.theme)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                val title: String = context.getString(R.string.bcm_user_agreement)
                val url = WebUrl.getZendeskUrl("/articles/4733818896670")
                Router.getAccountService().startWebActivity(context, url, title, false)
            }
        }
        // Inclusive start and exclusive end, so only the title's characters become the link.
        spannable.setSpan(url_style, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (visitLevel == 1) {
            if (isShowed) {
                return
            }
            isShowed = true

            DialogUtils
                    .cDialogTwo(context,
                            context.getString(R.string.bcm_stop_service_limit_area),
                            spannable,
                            context.getString(R.string.bcm_customer_service),
                            context.getString(R.string.bcm_cancel)) { v: View? ->
                        Router.getAccountService().startCustomerService(context as FragmentActivity, ShenCeUtils.TrackPage.UNKNOWN_PAGE)
                    }
            return
        }

        if (visitLevel == 2) {
            createDialogOne(
                    context,
                    context.getString(R.string.bcm_stop_service_limit_area),
                    spannable,
                    context.getString(R.string.bcm_customer_service)
            ) { v: View? ->
                Router.getAccountService().startCustomerService(context as FragmentActivity, ShenCeUtils.TrackPage.UNKNOWN_PAGE)
            }.show()
        }
    }

    /**
     * Builds the dialog without showing it, so the caller must call show; an empty title hides the
     * title view, an empty button label leaves the button text as inflated, and a null listener
     * attaches no click handler.
     */
    fun createDialogOne(context: Context?, title: String?, content: CharSequence?, bt: String?, listener: View.OnClickListener?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_c_normal_one, null, false)
        val mDialog = Dialog(context!!)
        DialogUtils.setCDialog(mDialog)
        mDialog.setContentView(view)
        val titleTv = view.findViewById<TextView>(R.id.dialog_title)
        val contentTv = view.findViewById<TextView>(R.id.dialog_content)
        val btTv = view.findViewById<TextView>(R.id.dialog_bt_ok)
        if (TextUtils.isEmpty(title)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.visibility = View.VISIBLE
            titleTv.setText(title)
        }
        // Needed so the ClickableSpan in the content reacts to taps.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.setText(content)
        if (!TextUtils.isEmpty(bt)) {
            btTv.setText(bt)
        }
        if (listener != null) {
            btTv.setOnClickListener(listener)
        }
        return mDialog
    }
}
