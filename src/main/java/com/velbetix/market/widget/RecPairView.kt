/*
 * Shows one recommended trading pair as a checkable card with its label, latest price and percent
 * change. The pair fields are read from XML attributes during construction, then initView inflates
 * the layout, fills the label through setInfo and makes a click toggle the check mark and notify
 * the listener. Callers then feed market data into updatePrice, which writes the price with a
 * currency prefix and colours the price and percent by rise or fall. The getters expose the stored
 * pair fields, and getFavStatus turns the check state into a "1" or "0" flag.
 */
package com.velbetix.market.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkWidgetRecPairBinding
import java.math.BigDecimal
import org.apache.commons.lang.math.NumberUtils

/**
 * 推荐交易对列表
 */
class RecPairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 绑定到当前 View 本身
    private val binding by LazyViewBindingProperty { _: ViewGroup -> BmkWidgetRecPairBinding.bind(this) }
    /**
     * These start as non-null defaults and are overwritten only by attributes that are present;
     * initAttrs then turns any null back into an empty string, so initView's non-null assertions
     * hold.
     */
    private var mCoinSymbol: String? = ""
    private var mCurrencySymbol: String? = ""
    private var mCoinName: String? = ""
    private var mPairId: String? = "0"
    private var mPairName: String? = ""
    private var mOnCheckedChangeListener: BaseCallback<Boolean>? = null

    // 是否是选中的
    var isCheck = true
        /**
         * Starts checked, and only the view's own click handler flips it.
         */
        private set

    init {

        // Attributes must be read before initView, because setInfo there copies these fields into
        // the label views.
        initAttrs(attrs)
        initView()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val array = context.obtainStyledAttributes(attrs, R.styleable.BmkRecPairView)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            when (index) {

                R.styleable.BmkRecPairView_bmk_rec_coin_symbol -> mCoinSymbol =
                    array.getString(index)

                R.styleable.BmkRecPairView_bmk_rec_currency_symbol -> mCurrencySymbol =
                    array.getString(index)

                R.styleable.BmkRecPairView_bmk_rec_coin_name -> mCoinName =
                    array.getString(index)

                R.styleable.BmkRecPairView_bmk_rec_pair_id -> mPairId =
                    array.getString(index)

                R.styleable.BmkRecPairView_bmk_rec_pair_name -> mPairName =
                    array.getString(index)
            }
        }

        // TypedArray.getString can return null, and initView asserts non-null on every field, so
        // each null becomes an empty string here.
        mCoinSymbol = if (mCoinSymbol == null) "" else mCoinSymbol
        mCurrencySymbol = if (mCurrencySymbol == null) "" else mCurrencySymbol
        mCoinName = if (mCoinName == null) "" else mCoinName
        mPairId = if (mPairId == null) "" else mPairId
        mPairName = if (mPairName == null) "" else mPairName

        // Recycled only after every attribute has been copied out, since the array cannot be read
        // after recycling.
        array.recycle()

    }

    private fun initView() {
        // Inflating into this view must come before setInfo, because the lazy binding binds to
        // this view and needs the inflated children to exist.
        inflate(context, R.layout.bmk_widget_rec_pair, this)
        setInfo(mCoinSymbol!!, mCurrencySymbol!!, mCoinName!!, mPairId!!, mPairName!!)
        setOnClickListener {
            // 更换选中状态
            isCheck = !isCheck
            // The mark drawable is swapped before the listener runs, so the callback sees the icon
            // already matching the new isCheck value.
            binding.ivRecPairMark.setBackgroundResource(if (isCheck) R.drawable.ic_checked else R.drawable.ic_unchecked)
            mOnCheckedChangeListener?.callback(isCheck)
        }


    }

    private fun setInfo(
        symbol: String,
        currency: String,
        coinName: String,
        pairId: String,
        pairName: String,
    ) {
        mPairId = pairId
        mPairName = pairName
        mCoinSymbol = symbol
        mCurrencySymbol = currency
        mCoinName = coinName

        // For contract pairs, the currency is appended straight into the symbol view and the
        // currency view is left untouched; otherwise the two views show "symbol" and "/currency"
        // separately.
        if (ContractTokenPairUtils.isContractAll(symbol)) {
            binding.tvRecPairCoinSymbol.text=AliasManager.getAliasSymbol(symbol)+currency
        }else {
            binding.tvRecPairCoinSymbol.text = AliasManager.getAliasSymbol(symbol)
            binding.tvRecPairCurrencySymbol.text ="/$currency"
        }
        binding.tvRecPairCoinSymbol.visibility = VISIBLE

    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: BaseCallback<Boolean>) {
        this.mOnCheckedChangeListener = onCheckedChangeListener
    }

    fun getCoinSymbol(): String? {
        return mCoinSymbol
    }

    fun getCurrencySymbol(): String? {
        return mCurrencySymbol
    }

    fun getPairId(): String? {
        return mPairId
    }

    fun getPairName(): String? {
        return mPairName
    }

    /**
     * Gives "1" while checked and "0" otherwise, so a card left as built reports "1".
     */
    fun getFavStatus(): String {
        return if (isCheck) "1" else "0"
    }

    fun setBgGray() {
        binding.root.setBackgroundResource(R.drawable.shape_bg_gray_r8)
    }

    fun setBgPage() {
        binding.root.setBackgroundResource(R.drawable.shape_bg_page_radius_8)
    }

    @SuppressLint("SetTextI18n")
    fun updatePrice(data: MarketBean.ResultBean?) {
        if (null == data) return
        val lastRote = data.lastRote
        // Non-numeric input such as null or text leaves the price and colours from the previous
        // update on screen.
        if (!NumberUtils.isNumber(lastRote)) return
        val bdPrice = BigDecimal(lastRote)
        // Recognised codes become symbols; any other code is shown as the code itself in front of
        // the number.
        var currencyStr = CurrencyUtils.getName()
        if (TextUtils.equals("CNY", currencyStr)) {
            currencyStr = "¥"
        } else if (TextUtils.equals("USD", currencyStr)) {
            currencyStr = "$"
        } else if (TextUtils.equals("KRW", currencyStr)) {
            currencyStr = "₩"
        } else if (TextUtils.equals("IDR", currencyStr)) {
            currencyStr = "Rp"
        } else if (TextUtils.equals("EUR", currencyStr)) {
            currencyStr = "€"
        } else if (TextUtils.equals("AED", currencyStr)) {
            currencyStr = "د.إ"
        } else if (TextUtils.equals("JPY", currencyStr)) {
            currencyStr = "¥"
        } else if (TextUtils.equals("TRY", currencyStr)) {
            currencyStr = "₺"
        }
        // Prices below 1 keep 4 decimals and others keep 2: 0.5 compares as -1 against ONE and
        // gets 4, while 1.0 compares as 0 and gets 2.
        binding.tvPrice.text = SpannableStringBuilder(currencyStr).append(
            NumberFormatUtils.formatSmallPrice(
                NumberFormatUtils.thousandNoZero(bdPrice,
                    if (bdPrice.compareTo(BigDecimal.ONE) == -1) 4 else 2)
            )
        )
        // Resetting colorStatus on the bean itself means any later render of the same bean also
        // shows the neutral colour once 3000 ms have passed since upTime.
        if (SystemClock.elapsedRealtime() - data.upTime > 3000) {
            //变色超过3秒还原
            data.colorStatus = 0
        }
        // 1 means rise and 0 means neutral; any other value, such as -1, falls through to the fall
        // colour.
        if (data.colorStatus == 1) {
            binding.tvPrice.setTextColor(KResManager.tcRiseColor)
        } else if (data.colorStatus == 0) {
            binding.tvPrice.setTextColor(resources.getColor(R.color.strong))
        } else {
            binding.tvPrice.setTextColor(KResManager.tcFallColor)
        }
        binding.tvPercent.text = data.percent
        val flagStr = data.percent
        // Any value containing "-" is treated as a fall; everything else, including zero, gets the
        // rise colour.
        if (flagStr.contains("-")) {
            binding.tvPercent.setTextColor(KResManager.tcFallColor)
        } else {
            binding.tvPercent.setTextColor(KResManager.tcRiseColor)
        }
    }
}
