/*
 * Binds one row of a market ticker list inside a multi-type RecyclerView adapter, handling only
 * MarketBean.ResultBean items that are not new coins. convert reads the bean and fills the symbol
 * pair, coin icon, 24h fiat volume, last price, fiat price, percent change, favorite mark and edit
 * highlight. The owner sets shared state through setters before rows are bound: the touch listener
 * attached to every row, the isUser flag that turns favorite marking off, and the position of the
 * row being edited for favorites. Because views are recycled, each bind writes every visual state
 * explicitly rather than relying on defaults.
 */
package com.velbetix.market.ui.market.v2

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.math.BigDecimal
import java.math.RoundingMode

import org.apache.commons.lang.math.NumberUtils

/**
 * The context is used for strings, resources and Glide requests.
 */
class MarketDelegate(private val mContext: Context) : ItemViewDelegate<Any> {

    private var onTouch: View.OnTouchListener? = null
    private var isUser = false


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_market
    }

    override fun isForViewType(
        item: Any,
        position: Int
    ): Boolean {
        // New coins are excluded here, so their rows are left to another delegate registered on
        // the same adapter.
        return item is MarketBean.ResultBean && !item.isNewCoin
    }

    /**
     * Shortens a 24h volume by language. In Chinese mode, values of at least 10^8 are divided by
     * 10^8 with the 亿 suffix, and values of at least 10^4 are divided by 10^4 with the 万 suffix.
     * In other languages, the thresholds are 10^4 (K, divided by 1000), 10^6 (M) and 10^9 (B).
     * Every division truncates to 2 decimals with RoundingMode.DOWN, for example 123456789 gives
     * 1.23亿 in Chinese mode and 123.45M otherwise. Zero or negative values give "0".
     */
    public fun get24VolFormat(vol24: BigDecimal): String {
        try {
            if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                return if (vol24.compareTo(BigDecimal(100000000)) >= 0) {

                    return "${
                        vol24.divide(BigDecimal(100000000), 2, RoundingMode.DOWN).toPlainString()
                    }亿"
                } else if (vol24.compareTo(BigDecimal(10000)) >= 0) {
                    return "${
                        vol24.divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString()
                    }万"
                } else if (vol24 <= BigDecimal.ZERO) {
                    "0"
                } else {
                    vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                }
            } else {
                return if (vol24.compareTo(BigDecimal(10000)) < 0) {
                    if (vol24 <= BigDecimal.ZERO) {
                        "0"
                    } else {
                        vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    }
                } else if (vol24.compareTo(BigDecimal(1000000)) < 0) {
                    "${vol24.divide(BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString()}K"
                } else if (vol24.compareTo(BigDecimal(1000000000)) < 0) {
                    "${vol24.divide(BigDecimal(1000000), 2, RoundingMode.DOWN).toPlainString()}M"
                } else {
                    "${vol24.divide(BigDecimal(1000000000), 2, RoundingMode.DOWN).toPlainString()}B"
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Reached only when one of the caught exceptions was thrown, so callers then get an empty
        // string.
        return ""
    }


    private fun isContract(pair_type: Int): Boolean {
        // Only pair_type 4 counts as a contract; it decides how the last price is formatted in
        // convert.
        return 4 == pair_type
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is MarketBean.ResultBean) {
            return
        }
        // The same listener, possibly null, is set on every row, so a row never keeps a listener
        // from an earlier bind.
        holder.convertView.setOnTouchListener(onTouch)
        // The row's tag holds the bound bean, letting code that receives only the view, such as
        // the touch listener, find the item.
        holder.getConvertView().setTag(data); holder.setVisible(R.id.rl_coin_logo, false)

        val product = IProduct.getInstance(data.pair_type)
        //基础币种
        val coinSymbol = AliasManager.getAliasSymbol(data.coin_symbol)!!
        //法币
        val currencySymbol = data.currency_symbol
        //币种名称
        val symbol = product.getItemSymbol(coinSymbol, currencySymbol)
        //主币
        holder.getView<TextView>(R.id.item_home_child_coin_main).text = symbol
        //次币
        holder.setText(R.id.item_home_child_coin_vice, product.getItemCurrency(data.currency_symbol))
        //币图标
        val pair = data.slashPair
        val iconUrl = product.getCoinIconUrl(pair)

        //选中的法币单位
        var currencyUnit  =CurrencyUtils.getName()
        // Maps the selected fiat code to a display sign, and codes not listed stay as their text.
        // For example, USD becomes "$", while both CNY and JPY become "¥".
        if (!TextUtils.equals("CNY", currencyUnit)) {
           if (TextUtils.equals("USD", currencyUnit)) {
                currencyUnit = "$"
            } else if (TextUtils.equals("KRW", currencyUnit)) {
                currencyUnit = "₩"
            }else if (TextUtils.equals("IDR", currencyUnit)) {
                currencyUnit = "Rp"
            }else if (TextUtils.equals("EUR", currencyUnit)) {
                currencyUnit = "€"
            }else if (TextUtils.equals("AED", currencyUnit)) {
                currencyUnit = "د.إ"
            }
            else if (TextUtils.equals("JPY", currencyUnit)) {
                currencyUnit = "¥"
            }else if (TextUtils.equals("TRY", currencyUnit)) {
                currencyUnit = "₺"
            }
        } else {
            currencyUnit = "¥"
        }
        //法币24h成交总额
        val vol24h = data.big24HAmountForFiatCurrency
        // The volume is already in the chosen fiat currency, so the sign is put directly before
        // the shortened amount, for example "$" + "2.50M".
        holder.setText(
            R.id.item_home_child_amount,
            mContext.getString(R.string.bcm_vol_24h) + " " + currencyUnit + get24VolFormat(vol24h!!)
        )

        //价格
        val last: String = if (isContract(data.pair_type)) {
            // Contract prices only have trailing zeros removed. Other pairs are padded or cut to
            // the product's price digits for that coin and currency.
            NumberFormatUtils.clearZero(data.last)
        } else {
            val priceDigits = IProduct.getInstance(data.pair_type)
                .getPriceDigits(
                    data.coin_symbol,
                    data.currency_symbol
                )
            NumberFormatUtils.formatDecimalWithZero(
                data.last,
                priceDigits
            )
        }
        holder.getView<TextView>(R.id.item_home_child_price_coin)
            .text = NumberFormatUtils.formatSmallPrice(last)


        //加载图片
        Glide.with(mContext).load(iconUrl)
            .placeholder(mContext.resources.getDrawable(R.drawable.vector_token_placeholder))
            .into(holder.getView<ImageView>(R.id.item_home_child_coin_logo))
        // The rise or fall colour lasts 3000 ms after upTime. After that, colorStatus on the bean
        // itself is reset to 0, so later binds also show the neutral colour.
        if (SystemClock.elapsedRealtime() - data.upTime > 3000) {
            data.colorStatus = 0
        }
        // colorStatus 1 means rise and 0 means neutral. Any other value falls through to the fall
        // colour.
        if (data.colorStatus == 1) {
            holder.setTextColor(R.id.item_home_child_price_coin, KResManager.getTcRiseColor())
        } else if (data.colorStatus == 0) {
            holder.setTextColor(
                R.id.item_home_child_price_coin,
                mContext.resources.getColor(com.velbetix.market.R.color.tc_primary)
            )
        } else {
            holder.setTextColor(R.id.item_home_child_price_coin, KResManager.getTcFallColor())
        }

        //法币
        val rate = data.lastRote
        // The fiat price is written only when lastRote parses as a number; otherwise this text
        // view is cleared on this bind.
        if (NumberUtils.isNumber(rate)) {
            val num = BigDecimal(rate)
            val spannableString =
                SpannableStringBuilder(currencyUnit)
            val price =
                NumberFormatUtils.thousandNoZero(num, if (num.compareTo(BigDecimal.ONE) == -1) 4 else 2)
            val priceWithCurrencySign: CharSequence =
                spannableString.append(NumberFormatUtils.formatSmallPrice(price))

            holder.getView<TextView>(R.id.item_home_child_price_currency)
                .setText(priceWithCurrencySign)
        } else {
            holder.getView<TextView>(R.id.item_home_child_price_currency).text = ""
        }

        //涨跌幅
        holder.setText(R.id.item_home_child_percent, data.percent)
        val percent=data.percent
        // Any minus sign in the percent text selects the down background; all other text,
        // including an empty string, gets the up background.
        if (percent.contains("-")) {
            holder.setBackgroundRes(R.id.item_home_child_percent, KResManager.getMarkerBtnDown())
        } else {
            holder.setBackgroundRes(R.id.item_home_child_percent, KResManager.getMarkerBtnUp())
        }

        // When isUser is true, the favorite icon is not touched, so it keeps whatever state the
        // recycled view had.
        if (!isUser) {
            if (FavoriteLocalUtils.getInstance().isFavorite(data.coin_symbol, data.currency_symbol)) {
                holder.getView<View>(R.id.favorites_iv).visibility = View.VISIBLE
                holder.setImageResource(R.id.favorites_iv, R.drawable.vector_favorite)
            } else {
                holder.getView<View>(R.id.favorites_iv).visibility = View.INVISIBLE
            }
        }

        //判断是否需要高亮当前处于编辑状态的Item项
        if (position == inEditFavoriteStatusItemPosition) {
            holder.getConvertView().isSelected = true
        } else {
            holder.getConvertView().isSelected = false
        }
    }

    /**
     * 字体大小
     */
    fun ViewHolder.setTextSize(viewId: Int, unit: Int, size: Float) {
        // Declared as a member extension, so it can only be called where this delegate is in
        // scope.
        getView<TextView>(viewId).setTextSize(unit, size)
    }

    fun setUser(user: Boolean) {
        isUser = user
    }

    fun getOnTouch(): View.OnTouchListener? {
        return onTouch
    }

    fun setOnTouch(onTouch: View.OnTouchListener?) {
        this.onTouch = onTouch
    }

    fun isUser(): Boolean {
        return isUser
    }

    fun getMContext(): Context {
        return mContext
    }

    //编辑状态的Position
    private var inEditFavoriteStatusItemPosition = -1

    fun getInEditFavoriteStatusItemPosition(): Int {
        return inEditFavoriteStatusItemPosition
    }

    fun setInEditFavoriteStatusItemPosition(inEditFavoriteStatusItemPosition: Int) {
        this.inEditFavoriteStatusItemPosition = inEditFavoriteStatusItemPosition
    }
}
