/*
 * A sort bar view with four tappable labels (coin name, deal amount, price and 24h change), each
 * backed by a SortBean that cycles through unsorted, descending and ascending states. initView
 * inflates the layout, binds the labels, routes their clicks to this view, lets subclasses bind
 * extra buttons, then resets every bean through orderMap. onClick finds the bean for the tapped
 * label, resets the previously active bean when a different one is tapped, advances the tapped
 * bean and reports its order and direction to mOrderCallback. setPriceAndChangeMergeStyle switches
 * the price and change labels to a compact joined look without the rank icon.
 */
package com.velbetix.lib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.velbetix.lib.R
import com.velbetix.lib.utils.SortHelper.MarketOrder

open class MarketSortBar : LinearLayout, View.OnClickListener {

    /**
     * Receives the active order, which is null once the tapped column has cycled back to unsorted,
     * and whether it is descending.
     */
    var mOrderCallback: ((MarketOrder?, Boolean) -> Unit)? = null

    internal lateinit var nameSortRbtn: TextView
    internal lateinit var amountSortRbtn: TextView
    private lateinit var priceSortRbtn: TextView
    internal lateinit var limitSortRbtn: TextView
    private lateinit var rg_price_and_change: View
    /**
     * The bean tapped most recently; onClick resets it before another bean becomes active.
     */
    private var mSortBean: SortBean? = null
    /**
     * Read by the price and change beans when drawing text; only setPriceAndChangeMergeStyle sets
     * it to true.
     */
    internal var isPriceAndChangeMergeStyle = false

    /**
     * One span instance shared by several labels; the drawable bounds are set to its intrinsic
     * size so the icon is drawn at full size.
     */
    internal val mRank: ImageSpan by lazy {
        ContextCompat.getDrawable(context, R.drawable.vector_rank)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }.let {
            ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
        }

    }

    /**
     * The name label's idle text keeps the trailing space but gets no rank icon.
     */
    open val mNameSortBean: SortBean by lazy {
        object : SortBean(
            nameSortRbtn, resources.getString(R.string.bcm_coin),
            MarketOrder.NAME
        ) {
            override fun clearText() {
                val text = buildString {
                    append(tvText)
                    append(" ")
                }
                val spanText = SpannableString(text)
                mRadioButton.isSelected = false
                mRadioButton.text = spanText
            }
        }
    }
    /**
     * The amount label's idle text is the bare label, with no trailing space and no icon.
     */
    open val mAmountSortBean: SortBean by lazy {
        object : SortBean(
            amountSortRbtn, resources.getString(R.string.bcm_deal_amount),
            MarketOrder.VALUE_AMOUNT
        ) {
            override fun clearText() {
                mRadioButton.isSelected = false
                mRadioButton.text = tvText
            }

        }
    }

    open val mPriceSortBean: SortBean by lazy {
        object : SortBean(priceSortRbtn, resources.getString(R.string.bcm_price), MarketOrder.LAST_PRICE) {
            override fun clearText() {
                mRadioButton.isSelected = false
                val text = buildString {
                    append(tvText)
                    append(" ")
                }
                val spanText = SpannableString(text)
                // In merge style the price label shows no icon when idle.
                if (!isPriceAndChangeMergeStyle) {
                    spanText.setSpan(mRank,
                        spanText.length - 1, spanText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                mRadioButton.text = spanText
            }

        }
    }

    /**
     * Also overrides updateText so the arrow states keep the slash prefix in merge style, e.g. a
     * label "X" in state 1 reads "/X↓".
     */
    open val mLimitSortBean: SortBean by lazy {
        object : SortBean(
            limitSortRbtn, resources.getString(R.string.bcm_24h_change),
            MarketOrder.UP_AND_DOWN
        ) {
            @SuppressLint("SetTextI18n")
            override fun clearText() {
                mRadioButton.isSelected = false
                if (isPriceAndChangeMergeStyle) {
                    mRadioButton.text = "/" + tvText
                } else {
                    val text = buildString {
                        append(tvText)
                        append(" ")
                    }
                    val spanText = SpannableString(text)
                    spanText.setSpan(mRank,
                        spanText.length - 1, spanText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    mRadioButton.text = spanText
                }

            }

            @SuppressLint("SetTextI18n")
            override fun updateText() {
                when (times) {
                    0 -> clearText()
                    1 -> {
                        mRadioButton.isSelected = true
                        mRadioButton.text =
                            if (isPriceAndChangeMergeStyle) "/" + tvText + "↓" else tvText + "↓"
                    }
                    2 -> {
                        mRadioButton.isSelected = true
                        mRadioButton.text =
                            if (isPriceAndChangeMergeStyle) "/" + tvText + "↑" else tvText + "↑"
                    }
                }
            }
        }
    }
    /**
     * The LinkedHashMap fixes the order name, amount, price, change; its first read creates all
     * four beans, which need the labels, so it must not be read before initView has bound them.
     */
    private val orderMap: Map<MarketOrder, SortBean> by lazy {
        val m = LinkedHashMap<MarketOrder, SortBean>()
        m[MarketOrder.NAME] = mNameSortBean
        m[MarketOrder.VALUE_AMOUNT] = mAmountSortBean
        m[MarketOrder.LAST_PRICE] = mPriceSortBean
        m[MarketOrder.UP_AND_DOWN] = mLimitSortBean
        m
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun changeWeightToWarp(view: View) {
        // The cast needs LinearLayout params; zero weight plus wrap_content makes the view take
        // only the width of its content.
        val params = view.layoutParams as LayoutParams
        params.weight = 0f
        params.width = LayoutParams.WRAP_CONTENT
        view.layoutParams = params
    }

    /**
     * An overriding layout must still contain the five ids looked up in initView.
     */
    @CallSuper
    open fun getInflateViewResID(): Int {
        return R.layout.bmk_include_sort_bar
    }

    @CallSuper
    open fun initOtherBtn(context: Context) {}

    /**
     * Runs from every constructor; the labels must be bound before initOtherBtn and before
     * orderMap is first read.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(getInflateViewResID(), this)
        amountSortRbtn = rootView.findViewById(R.id.amount_sort_rbtn)
        priceSortRbtn = rootView.findViewById(R.id.price_sort_rbtn)
        limitSortRbtn = rootView.findViewById(R.id.limit_sort_rbtn)
        nameSortRbtn = rootView.findViewById(R.id.name_sort_rbtn)
        rg_price_and_change = rootView.findViewById(R.id.rg_price_and_change)
        limitSortRbtn.setOnClickListener(this)
        priceSortRbtn.setOnClickListener(this)
        nameSortRbtn.setOnClickListener(this)
        amountSortRbtn.setOnClickListener(this)
        // Runs before the reset loop, so subclass buttons are bound before the idle text is drawn.
        initOtherBtn(context)
        // Sets each bean to state 0 and draws its idle text.
        for ((_, v) in orderMap) {
            v.clearState()
        }
    }

    /**
     * Tapping price three times in a row reports (LAST_PRICE, true), then (LAST_PRICE, false),
     * then (null, false).
     */
    override fun onClick(v: View) {
        val bean = when (v.id) {
            R.id.name_sort_rbtn -> orderMap[MarketOrder.NAME]
            R.id.amount_sort_rbtn -> orderMap[MarketOrder.VALUE_AMOUNT]
            R.id.price_sort_rbtn -> orderMap[MarketOrder.LAST_PRICE]
            R.id.limit_sort_rbtn -> orderMap[MarketOrder.UP_AND_DOWN]
            else -> onClickOtherBtn(v)
        }
        // Resetting the old bean means only the active column shows an arrow and a fresh column
        // always starts at descending.
        if (mSortBean != bean) {
            if (mSortBean != null) {
                mSortBean!!.clearState()
            }
            mSortBean = bean
        }
        mSortBean!!.clickOrder()
        if (mOrderCallback != null) {
            mOrderCallback?.invoke(mSortBean?.getOrder(), mSortBean!!.isDesc)
        }
    }

    @CallSuper
    open fun onClickOtherBtn(v: View): SortBean? {
        return null
    }

    /**
     * Only turns the merge style on; the two label resets redraw their idle text with the slash
     * and without the icon.
     */
    fun setPriceAndChangeMergeStyle() {
        isPriceAndChangeMergeStyle = true
        changeWeightToWarp(rg_price_and_change)
        changeWeightToWarp(priceSortRbtn)
        changeWeightToWarp(limitSortRbtn)
        orderMap[MarketOrder.LAST_PRICE]?.clearState()
        orderMap[MarketOrder.UP_AND_DOWN]?.clearState()
    }

    /**
     * Inner class, so each bean can use the bar's mRank span and merge flag.
     */
    open inner class SortBean(var mRadioButton: TextView, val tvText: String, private val mOrders: MarketOrder) {
        // 0 = unsorted, 1 = descending, 2 = ascending
        var times = 0

        fun clearState() {
            times = 0
            updateText()
        }

        open fun clearText() {
            val text = buildString {
                append(tvText)
                append(" ")
            }
            val spanText = SpannableString(text)
            mRadioButton.isSelected = false
            // The icon is drawn in place of the trailing space character.
            spanText.setSpan(mRank, spanText.length - 1, spanText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            mRadioButton.text = spanText
        }

        /**
         * From state 2 the increment gives 3, and 3 % 3 == 0 resets it, so the cycle is 0, 1, 2,
         * 0.
         */
        fun clickOrder() {
            times++
            if (times % 3 == 0) {
                times = 0
            }
            updateText()
        }

        /**
         * Ascending and unsorted both report false; getOrder tells them apart.
         */
        open val isDesc: Boolean
            get() = times == 1

        /**
         * Returning null in state 0 lets the callback tell that sorting is off.
         */
        open fun getOrder(): MarketOrder? {
            return if (times == 0) null else mOrders
        }

        @SuppressLint("SetTextI18n")
        open fun updateText() {
            when (times) {
                0 -> clearText()
                1 -> {
                    mRadioButton.isSelected = true
                    mRadioButton.text = "$tvText↓"
                }
                2 -> {
                    mRadioButton.isSelected = true
                    mRadioButton.text = "$tvText↑"
                }
            }
        }

    }


}
