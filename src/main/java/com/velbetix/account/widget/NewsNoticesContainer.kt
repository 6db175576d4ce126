/*
 * A ViewFlipper that shows up to three notice titles in three TextViews, which are inflated from a
 * layout and bound by ButterKnife, and passes taps to a listener along with the matching list
 * item. setContentList stores the list that the click handlers later index into and fills the
 * slots. The overridden startFlipping refuses to run unless the stored list holds at least two
 * notices. The listener comes only from its setter, and until one is set, taps do nothing.
 */
package com.velbetix.account.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.velbetix.account.R
import com.velbetix.account.R2
import com.velbetix.account.model.PushItemBean
import com.velbetix.lib.utils.LanguageUtils
import kotlin.jvm.JvmField

class NewsNoticesContainer : ViewFlipper {
    @BindView(R2.id.news_notices_one)
    @JvmField
    var newsNoticesOne: TextView? = null

    @BindView(R2.id.news_notices_two)
    @JvmField
    var newsNoticesTwo: TextView? = null

    @BindView(R2.id.news_notices_three)
    @JvmField
    var newsNoticesThree: TextView? = null
    /**
     * Stored list shared by setContentList, startFlipping and the three click handlers.
     */
    private var noties: List<PushItemBean>? = null
    private var lang: String? = null
    private var onNewsNoticesItemClickListener: OnNewsNoticesItemClickListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val noticesContainerView = inflate(context, R.layout.news_notices_container, this)
        ButterKnife.bind(noticesContainerView)
    }

    /**
     * A null notice clears the slot. Otherwise the title of content_ is shown, and a null content_
     * or an unbound TextView throws from the non-null assertion.
     */
    private fun renderItemText(item: TextView?, itemNotice: PushItemBean?) {
        if (itemNotice == null) {
            item!!.text = ""
        } else {
            val content = itemNotice.content_!!
            item!!.text = content.title
        }
    }

    @OnClick(R2.id.news_notices_one)
    fun clickOne() {
        if (null == onNewsNoticesItemClickListener || noties == null) {
            return
        }
        if (noties!!.isEmpty()) {
            return
        }
        onNewsNoticesItemClickListener!!.nNewsNoticesItemClick(noties!![0])
    }

    @OnClick(R2.id.news_notices_three)
    fun clickThree() {
        if (null == onNewsNoticesItemClickListener || noties == null) {
            return
        }
        // Guards index 2: with a two-item list, a tap on the third slot is ignored rather than
        // going out of bounds.
        if (noties!!.size <= 2) {
            return
        }
        onNewsNoticesItemClickListener!!.nNewsNoticesItemClick(noties!![2])
    }

    @OnClick(R2.id.news_notices_two)
    fun clickTwo() {
        if (null == onNewsNoticesItemClickListener || noties == null) {
            return
        }
        // Guards index 1, so a one-item list ignores taps on the second slot.
        if (noties!!.size <= 1) {
            return
        }
        onNewsNoticesItemClickListener!!.nNewsNoticesItemClick(noties!![1])
    }

    fun setContentList(noties: List<PushItemBean>?) {
        this.noties = noties
        lang = LanguageUtils.getLanguageFlag()
        // A null or empty list stops flipping and blanks all three slots.
        if (noties == null || noties.isEmpty()) {
            stopFlipping()
            renderItemText(newsNoticesOne, null)
            renderItemText(newsNoticesTwo, null)
            renderItemText(newsNoticesThree, null)
            return
        }
        // One notice stops flipping, since there is nothing to rotate to. With more than three
        // notices, only the first three are shown.
        if (noties.size == 1) {
            renderItemText(newsNoticesOne, noties[0])
            stopFlipping()
        } else if (noties.size == 2) {
            renderItemText(newsNoticesOne, noties[0])
            renderItemText(newsNoticesTwo, noties[1])
            renderItemText(newsNoticesThree, null)
        } else {
            renderItemText(newsNoticesOne, noties[0])
            renderItemText(newsNoticesTwo, noties[1])
            renderItemText(newsNoticesThree, noties[2])
        }
    }

    fun setOnNewsNoticesItemClickListener(onNewsNoticesItemClickListener: OnNewsNoticesItemClickListener?) {
        this.onNewsNoticesItemClickListener = onNewsNoticesItemClickListener
    }

    override fun startFlipping() {
        // For example, a one-item list never flips, while a list of three calls the ViewFlipper
        // implementation.
        if (noties != null && !noties!!.isEmpty() && noties!!.size != 1) super.startFlipping()
    }

    interface OnNewsNoticesItemClickListener {
        fun nNewsNoticesItemClick(itemNotice: PushItemBean?)
    }
}
