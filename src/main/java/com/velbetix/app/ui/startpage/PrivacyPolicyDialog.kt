/*
 * Privacy policy consent dialog. initView looks up the views, wires the agree and disagree
 * buttons, and calls setUrlColor. setUrlColor finds two ranges in the policy text using markers
 * chosen by the app language and turns them into links to two help articles. Agree reports true to
 * the listener. Disagree dismisses this dialog and opens PrivacyPolicyDialog2, whose answer goes
 * to the same listener. A result is delivered only if setOnConfirmListener was called before the
 * click.
 */
package com.velbetix.app.ui.startpage

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbetix.app.R
import com.velbetix.lib.common.dialog.BaseDialog
import com.velbetix.lib.component.Router
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.zendesk.WebUrl

class PrivacyPolicyDialog() : BaseDialog(), View.OnClickListener {
    private var onConfirmListener: OnConfirmListener? = null
    private lateinit var tvAgree: TextView
    private lateinit var tvDisAgree: TextView
    private lateinit var tvPrivacy: TextView
    private lateinit var scrollView: ScrollView

    /**
     * Wraps content in a SpannableString with a CustomClickSpan over start until end. That span
     * draws its text in the theme color, with or without underline as requested.
     */
    private fun getSpannableString(
        content: String,
        start: Int,
        end: Int,
        url: String,
        hasUnderline: Boolean
    ) = SpannableString(content).apply {
        setSpan(CustomClickSpan(requireContext(), url, hasUnderline), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.theme)),
            start,
            start,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * Finds two text ranges by language-specific delimiters. Each end index is one past the
     * closing marker, so the markers are part of the link. If a marker is missing, indexOf gives
     * -1 and setSpan can throw; initView catches this and the text stays unlinked.
     */
    private fun setUrlColor() {
        val content = tvPrivacy.text.toString()
        var startIndex1 = 0
        var endIndex1 = 0
        var startIndex2 = 0
        var endIndex2 = 0
        when {
            // Chinese: the first link runs from the first 《 through the first 》, and the second
            // runs from the next 《 to the end of the text. For "A《x》B《y》" the ranges are 1 to 4
            // and 5 to 8.
            LanguageUtils.isLangCn() || LanguageUtils.isLangCnHant() -> {
                startIndex1 = content.indexOf("《", 0)
                endIndex1 = content.indexOf("》", 0) + 1
                startIndex2 = content.indexOf("《", startIndex1 + 1)
                endIndex2 = content.length
            }

            // Korean: the second link ends at the first 》 found from two characters past the first
            // closing 》.
            LanguageUtils.isLangKo() -> {
                startIndex1 = content.indexOf("《", 0)
                val index = content.indexOf("》", 0)
                startIndex2 = content.indexOf("《", startIndex1 + 1)
                endIndex2 = content.indexOf("》", index + 2) + 1
                endIndex1 = index + 1
            }

            // Japanese: two 「」 pairs, and the second opening is searched from just after the first
            // closing.
            LanguageUtils.isLangJA() -> {
                startIndex1 = content.indexOf("「", 0)
                endIndex1 = content.indexOf("」", startIndex1 + 1) + 1
                startIndex2 = content.indexOf("「", endIndex1)
                endIndex2 = content.indexOf("」", startIndex2 + 1) + 1
            }

            else -> {
                // Other languages: two pairs of single quotes. For "see 'a' and 'b'" the ranges
                // are 4 to 7 and 12 to 15.
                startIndex1 = content.indexOf("'", 0)
                endIndex1 = content.indexOf("'", startIndex1 + 1) + 1
                startIndex2 = content.indexOf("'", endIndex1)
                endIndex2 = content.indexOf("'", startIndex2 + 1) + 1
            }
        }
        val spannableString =
            getSpannableString(content, startIndex1, endIndex1, WebUrl.getZendeskUrl("/articles/4662556551966"), false)
        // The second link uses PrivacyPolicyDialog2's span with the activity as context and points
        // to a different article.
        spannableString.setSpan(
            PrivacyPolicyDialog2.CustomClickSpan(requireActivity(), WebUrl.getZendeskUrl("/articles/4733818896670")),
            startIndex2,
            endIndex2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrivacy.text = spannableString
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_privacy_policy
    }

    override fun initView(v: View) {
        setCancel(false)
        tvPrivacy = v.findViewById(R.id.tv_privacy)
        tvAgree = v.findViewById(R.id.tv_agree)
        tvDisAgree = v.findViewById(R.id.tv_disagree)
        scrollView = v.findViewById(R.id.scrollView)
        tvAgree.setOnClickListener(this)
        tvDisAgree.setOnClickListener(this)
        // A failure while building the links is only printed. The policy text then stays as plain
        // text and the dialog still works.
        try {
            setUrlColor()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v == tvAgree) {
            onConfirmListener?.onConfirm(true)
        } else if (v == tvDisAgree) {
            // This dialog is dismissed before the follow-up dialog is shown. If the activity is
            // null, no follow-up appears and no result is reported.
            dismiss()
            val dialog = PrivacyPolicyDialog2()
            dialog.setOnConfirmListener(object : PrivacyPolicyDialog2.OnConfirmListener {
                override fun onConfirm(isAgree: Boolean) {
                    dialog.dismiss()
                    // The follow-up dialog's choice is passed on unchanged as this dialog's
                    // result.
                    if (isAgree) {
                        onConfirmListener?.onConfirm(true)
                    } else {
                        onConfirmListener?.onConfirm(false)
                    }
                }
            })
            activity?.supportFragmentManager?.let { dialog.show(it) }
        }
    }

    /**
     * Link span that opens its url in a web page with an empty title. It draws in the theme color
     * and underlines only when hasUnderline is true.
     */
    class CustomClickSpan(
        val context: Context,
        val url: String,
        val hasUnderline: Boolean
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.getAccountService().startWebActivity(context, url, "", false)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.theme)
            ds.isUnderlineText = hasUnderline
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm(isAgree: Boolean)
    }
}
