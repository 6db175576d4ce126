/*
 * Shows a privacy dialog whose tv_privacy text gets two clickable, theme-coloured, non-underlined
 * links, and passes the user's agree or disagree tap to a listener. initView binds the views,
 * sends both button taps to onClick and then calls setUrlColor. setUrlColor finds the two ranges
 * by the quote marks of the current language, builds the spannable through getSpannableString and
 * adds the second link span itself. The dialog never dismisses itself, so the caller decides what
 * happens after the choice, and without a listener set through setOnConfirmListener the taps do
 * nothing.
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velbetix.app.R
import com.velbetix.lib.common.dialog.BaseDialog
import com.velbetix.lib.component.Router
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.zendesk.WebUrl

/**
 * Privacy dialog whose text carries two clickable links; the user agrees or disagrees.
 */
class PrivacyPolicyDialog2 :BaseDialog(),View.OnClickListener{

    interface OnConfirmListener{
        fun onConfirm(isAgree:Boolean)
    }

    private lateinit var tvPrivacy: TextView
    private lateinit var tvAgree: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvDisAgree: TextView
    private var onConfirmListener: OnConfirmListener? = null

    /**
     * Locates the two link ranges in the text by the quote marks of the current language.
     */
    private fun setUrlColor() {
        // If a mark is missing, indexOf gives -1, setSpan throws and the exception is caught here,
        // so the text stays plain and has no links.
        try {
            val privacyStr = tvPrivacy.text.toString()
            var start=0
            var end=0

            var start2=0
            var end2=0
            if (LanguageUtils.isLangCn() || LanguageUtils.isLangCnHant()) {
                start= privacyStr.indexOf("《", 0)
                // The +1 is needed because span ends are exclusive and the closing mark must be
                // inside the link: for a text like a《b》 with 《 at 1 and 》 at 3, end is 4 and the
                // link covers 《b》.
                end= privacyStr.indexOf("》", 0)+1

                // Searching from start+1 skips the first opening mark, so this finds the second
                // title.
                start2=privacyStr.indexOf("《", start+1)
                // The second link runs to the end of the text, so any characters after the second
                // title are part of that link too.
                end2=privacyStr.length
            }else if(LanguageUtils.isLangKo()){
                start = privacyStr.indexOf("《", 0)
                end = privacyStr.indexOf("》", 0)+1

                start2 = privacyStr.indexOf("《", start + 1)
                end2 = privacyStr.indexOf("》", end + 1)+1
            }else if(LanguageUtils.isLangJA()){
                start = privacyStr.indexOf("「", 0)
                end = privacyStr.indexOf("」", start + 1)+1

                // Searching from end, just past the first closing mark, ensures the second pair is
                // found after the first.
                start2 = privacyStr.indexOf("「", end)
                end2 = privacyStr.indexOf("」", start2 + 1)+1
            }
            else {
                // The opening and closing marks are the same character here, so each search starts
                // just past the previous hit and the four apostrophes pair up in order: the first
                // two bound the first link and the last two bound the second.
                start = privacyStr.indexOf("\'", 0)
                end = privacyStr.indexOf("\'", start + 1)+1

                start2 = privacyStr.indexOf("\'", end)
                end2 = privacyStr.indexOf("\'", start2 + 1)+1
            }
            val termUrl = WebUrl.getZendeskUrl("/articles/4662556551966")
            var spannableString = getSpannableString(privacyStr, start, end, termUrl)
            val privateUrl = WebUrl.getZendeskUrl("/articles/4733818896670")
            spannableString.setSpan(CustomClickSpan(requireActivity(), privateUrl), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrivacy.text = spannableString
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        } catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Wraps the whole text and adds a click span over the start to end range that opens url.
     */
    private fun getSpannableString(privacyStr: String, start: Int, end: Int, url:String):SpannableString{
        val spannableString = SpannableString(privacyStr)
        spannableString.setSpan(CustomClickSpan(requireActivity(),url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val redColor = ContextCompat.getColor(requireActivity(), R.color.theme)
        spannableString.setSpan(ForegroundColorSpan(redColor), start, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    class CustomClickSpan(val context: Context, val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.getAccountService().startWebActivity(context,url,"",false)
        }

        /**
         * super sets the default link colour and underline; both are then replaced with the theme
         * colour and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.theme)
            ds.isUnderlineText = false
        }
    }
    override fun initView(v: View) {
        setCancel(false)
        tvPrivacy = v.findViewById(R.id.tv_privacy)
        tvAgree = v.findViewById(R.id.tv_agree)
        tvDisAgree = v.findViewById(R.id.tv_disagree)
        tvAgree.setOnClickListener(this)
        tvDisAgree.setOnClickListener(this)
        setUrlColor()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_privacy_policy2
    }

    /**
     * Only the two buttons are matched, by view reference; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when(v){
            tvAgree->{
                onConfirmListener?.onConfirm(true)
            }
            tvDisAgree->{
                onConfirmListener?.onConfirm(false)
            }
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener){
        this.onConfirmListener=onConfirmListener
    }
}
